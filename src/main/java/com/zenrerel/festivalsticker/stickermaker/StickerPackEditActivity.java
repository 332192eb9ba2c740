/*
 * Shows a sticker pack taken from StickerPackRegistry in a grid where stickers are added, with the
 * same banner and interstitial setup as the pack name screen. Tapping any grid item opens the
 * gallery; the picked image is decoded into the static pending_bitmap and EraseActivity is
 * started. When that returns OK the bitmap is written as a numbered WebP under the app files
 * directory and appended to the pack, then the activity finishes and restarts with its own intent
 * so the grid is rebuilt. setCurrentSpan changes the grid column count, and openDetailsIfPending
 * moves to CreateStickerPackDetailsActivity once pendingAdd is 1.
 */
package com.zenrerel.festivalsticker.stickermaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.h;
import com.facebook.ads.l;
import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import e.c.b.b.a.d_2;
import e.c.b.b.a.e_2;
import e.c.b.b.a.f_2;
import e.c.b.b.a.i;
import e.c.b.b.g.StickerPackHelper;
import app.sticker.core.ads.AdConfig;
import app.packdetails.listeners.ItemClickListener;
import app.packdetails.listeners.StickerPackRegistry;
import app.packdetails.listeners.StickerEditAdapter;
import app.packdetails.listeners.StickerPackScrollListener;
import app.packdetails.listeners.StickerPackLayoutListener;
import app.packdetails.listeners.StickerPackFinishClickListener;
import app.packdetails.listeners.StickerPackNoOpClickListener;
import app.packdetails.listeners.StickerPackApplyClickListener;
import app.packdetails.listeners.EditActivityBannerAdListener;
import app.packdetails.listeners.EditActivityAdMobBannerListener;
import app.packdetails.listeners.EditActivityAdMobInterstitialListener;
import app.packdetails.listeners.EditActivityInterstitialAdListener;
import app.packdetails.listeners.StickerPack;
import app.packdetails.listeners.StickerPack2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ItemClickListener lets the adapter deliver grid taps to onItemClick once onCreate
 * assigns this as its listener.
 */
public class StickerPackEditActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Both listeners are created with the instance and registered on stickerList in onCreate.
     */
    public final RecyclerView.OnScrollListener scrollListener = new StickerPackScrollListener(this);
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new StickerPackLayoutListener(this);
    // Set to 1 when the pack details screen should be opened
    public int pendingAdd = 0;
    public StickerPack2 stickerPack;
    public RecyclerView stickerList;
    public StickerEditAdapter stickerAdapter;
    public GridLayoutManager layoutManager;
    public View saveButton, divider;
    /**
     * Starts at 0 while the grid manager starts with one span, so the first setCurrentSpan call
     * with any nonzero count is applied.
     */
    public int layoutColumnCount;
    public int whichAdFirst, displayad;
    public LinearLayout adViewContainer, bannerContainer;
    public h facebookBannerAd;
    public l facebookInterstitialAd;
    public f_2 admobBanner;
    public SharedPreferences adPrefs;
    public AdConfig adConfig;
    public i interstitialAd;
    public AppCompatActivity hostActivity;
    public ImageView overlayAdView;
    public boolean isAdsPaused;

    /**
     * Returns without work when the count is unchanged, avoiding a full adapter refresh: moving
     * from 0 to 4 sets four spans, stores 4 and notifies the adapter, while a second call with 4
     * does nothing.
     */
    public static void setCurrentSpan(final StickerPackEditActivity stickerPackEditActivity, int numColumns) {
        if (stickerPackEditActivity.layoutColumnCount != numColumns) {
            stickerPackEditActivity.layoutManager.setSpanCount(numColumns);
            stickerPackEditActivity.layoutColumnCount = numColumns;
            final RecyclerView.Adapter adapter = stickerPackEditActivity.stickerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Picked image waiting to be edited and added to the pack
    public static Bitmap pending_bitmap;

    @Override
    public void onBackPressed() {
        // super is not called; the back dispatcher runs the default back handling, so the screen closes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Does nothing unless pendingAdd is 1; otherwise starts the details screen with the pack
     * identifier and finishes this one.
     */
    public static void openDetailsIfPending(StickerPackEditActivity stickerPackEditActivity) {
        if (stickerPackEditActivity.pendingAdd == 1) {
            Intent packDetailsIntent = new Intent(stickerPackEditActivity, CreateStickerPackDetailsActivity.class);
            packDetailsIntent.putExtra("show_up_button", true);
            packDetailsIntent.putExtra("sticker_pack",stickerPackEditActivity.stickerPack.identifier);
            stickerPackEditActivity.startActivity(packDetailsIntent);
            stickerPackEditActivity.finish();
        }
    }


    /**
     * Ads are set up before the pack is read; the grid, adapter and header all need stickerPack,
     * which comes from the id in the launching intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new StickerPackFinishClickListener(this));

        adPrefs = this.getSharedPreferences("myprefadmob", MODE_PRIVATE);
        isAdsPaused = false;
        hostActivity = this;
        adConfig = new AdConfig(this);
        boolean isAdsEnabled = adConfig.isAdsEnabled();
        // Same myprefadmob keys and defaults as the pack name screen, so both screens follow one
        // ad order.
        displayad = adPrefs.getInt("displayad", 1);
        whichAdFirst = adPrefs.getInt("whichAdFirst", 1);

        adViewContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        overlayAdView = findViewById(R.id.Image_overlayadview);
        overlayAdView.setOnClickListener(new StickerPackNoOpClickListener(this));

        // Same provider choice as the name screen: case 1 prefers AdMob, case 2 Facebook, any
        // other value runs both banner choosers and loads each interstitial whose id exists.
        if(isAdsEnabled){
            switch (displayad) {
                case 1:
                    refreshAdsOnCreate();
                    if(new Utils(hostActivity).getAdMobInterstitialId()!=null){
                        loadAdMobInterstitialFor2();
                    }else if(new Utils(hostActivity).getFacebookInterstitialId()!=null){
                        loadFacebookInterstitial();
                    }
                    break;
                case 2:
                    refreshBannerAds();
                    if(new Utils(hostActivity).getFacebookInterstitialId()!=null){
                        loadFacebookInterstitial();
                    }else if(new Utils(hostActivity).getAdMobInterstitialId()!=null){

                        loadAdMobInterstitialFor2();
                    }
                    break;
                default:
                    refreshAdsOnCreate();
                    refreshBannerAds();
                    if(new Utils(hostActivity).getAdMobInterstitialId()!=null){
                        loadAdMobInterstitialFor2();
                    }
                    if(new Utils(hostActivity).getFacebookInterstitialId()!=null){
                        loadFacebookInterstitial();
                    }
                    break;
            }
        }else
        {
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }

        boolean showUpButton = getIntent().getBooleanExtra("show_up_button", false);
        // Every read of stickerPack below needs the sticker_pack extra to match a pack in
        // StickerPackRegistry.
        stickerPack = StickerPackRegistry.findPack(getIntent().getStringExtra("sticker_pack"));
        TextView packNameTextView = findViewById(R.id.pack_name);
        TextView packPublisherTextView = findViewById(R.id.author);
        CircleImageView packTrayIcon = findViewById(R.id.tray_image_edit);
        saveButton = findViewById(R.id.save);

        // Thirty labels, "1" to "30", are handed to the adapter along with the pack.
        List<String> numsList = new ArrayList<String>();
        int i;
        for (i=1;i<31;i++)
        {
            numsList.add(i + "");
        }

        layoutManager = new GridLayoutManager(this, 1);
        stickerList = findViewById(R.id.sticker_edit_list);
        stickerList.setLayoutManager(layoutManager);
        stickerList.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickerList.addOnScrollListener(scrollListener);
        divider = findViewById(R.id.divider);
        // A fresh instance always has a null adapter, so it is built here with the edit image
        // size, attached to the list and given this activity as its click listener.
        if (stickerAdapter == null) {
            stickerAdapter = new StickerEditAdapter(getLayoutInflater(), getResources().getDimensionPixelSize(R.dimen.sticker_pack_edit_image_size), stickerPack,numsList);
            stickerList.setAdapter(stickerAdapter);
            stickerAdapter.itemClickListener = this;
        }
        packNameTextView.setText(stickerPack.name);
        packPublisherTextView.setText(stickerPack.publisher);
        packTrayIcon.setImageURI(stickerPack.trayImageUri);
        saveButton.setOnClickListener(new StickerPackApplyClickListener(this));
    }

    /**
     * Empties adViewContainer, adds the new banner and only then sends the request;
     * EditActivityAdMobBannerListener is attached last.
     */
    public void loadAdMobBanner() {
        if (adViewContainer.getChildCount() > 0) {
            adViewContainer.removeAllViews();
        }
        admobBanner = new f_2(hostActivity);
        admobBanner.setAdSize(e_2.a);
        admobBanner.setAdUnitId(new Utils(hostActivity).getAdMobBannerId());
        adViewContainer.addView(admobBanner);
        d_2.a_2 builder = new d_2.a_2();
        String deviceId = d_2.a;
        builder.a.a(deviceId);
        builder.a.a("6EE36877D3E7CA526E12D0D16E87D51D");
        d_2 adRequest = builder.a();
        admobBanner.a(adRequest);
        admobBanner.setAdListener(new EditActivityAdMobBannerListener(this));
    }




    /**
     * Two requests chain here: 3000 from the gallery leads to EraseActivity under 106, and 106
     * saves the sticker and restarts the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The content URI is resolved to a file path through the MediaStore DATA column and
        // decoded from that file; EraseActivity is only started when decoding returns a bitmap.
        if (requestCode == 3000 && data != null) {
            Uri selectedImageUri = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImageUri, filePath,
                    null, null, null);
            String picturePath;
            try {
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                picturePath = c.getString(columnIndex);
            } finally {
                c.close();
            }
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            pending_bitmap = bitmap;
            if (pending_bitmap != null) {

                Intent eraseIntent = new Intent(this, EraseActivity.class);
                startActivityForResult(eraseIntent, 106);
            }
        } else if (requestCode == 106) {
            // A result other than RESULT_OK skips saving but still restarts the screen.
            if (resultCode == RESULT_OK && data != null) {
                // The bitmap written is whatever pending_bitmap holds when this result arrives;
                // the returned data is only checked for null.
                StickerPack2 pack = this.stickerPack;
                Bitmap bitmap2 = pending_bitmap;

                // stickerCount names both the file and the sticker: with a count of 3 the file is
                // <files dir>/<identifier>/<identifier>-3.webp, the sticker number is "3", and the
                // count becomes 4 for the next one.
                String number = String.valueOf(pack.stickerCount);
                List<StickerPack> sticker_list_pack = pack.stickers;
                String packDir = pack.identifier;
                Uri resultUri;
                try {
                    // The pack folder is created before saving, and a failure anywhere in this
                    // block leaves resultUri null.
                    StickerPackHelper.makeFolder(getFilesDir() + "/" + packDir);
                    String stickerPath = getFilesDir() + "/" + packDir + "/" + packDir + "-" + number + ".webp";
                    StickerPackHelper.saveWebp(stickerPath, bitmap2);
                    resultUri = Uri.fromFile(new File(stickerPath));
                } catch (Exception e) {
                    e.printStackTrace();
                    resultUri = null;
                }

                // A sticker whose file could not be written is not added.
                if (resultUri != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    StickerPack sticker = new StickerPack(number, resultUri,
                            arrayList);
                    sticker_list_pack.add(sticker);
                    pack.stickerCount++;
                }
            }
            // Restarting with the same intent builds a new instance that looks the pack up again
            // by id, so the grid shows the new sticker.
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * Static accessors and forwarders over this activity's fields and methods for code that holds
     * only the activity reference.
     */
    public static View getDivider(StickerPackEditActivity activity) {
        return activity.divider;
    }

    public static RecyclerView getStickerList(StickerPackEditActivity activity) {
        return activity.stickerList;
    }

    public static StickerPack2 getStickerPack(StickerPackEditActivity activity) {
        return activity.stickerPack;
    }

    public static i getInterstitialAd(StickerPackEditActivity activity) {
        return activity.interstitialAd;
    }

    public static l getFacebookInterstitialAd(StickerPackEditActivity activity) {
        return activity.facebookInterstitialAd;
    }

    public static h getFacebookBanner(StickerPackEditActivity activity) {
        return activity.facebookBannerAd;
    }

    public static ImageView getOverlayImage(StickerPackEditActivity activity) {
        return activity.overlayAdView;
    }

    public static void loadAdMobInterstitialFor(StickerPackEditActivity stickerPackEditActivity) {
        stickerPackEditActivity.loadAdMobInterstitialFor2();
    }


    /**
     * Creates a new interstitialAd on each call, replacing any earlier one, and attaches
     * EditActivityAdMobInterstitialListener after the request is passed in;
     * loadAdMobInterstitialFor calls it from outside.
     */
    public final void loadAdMobInterstitialFor2() {
        interstitialAd = new i(hostActivity);
        interstitialAd.a(new Utils(hostActivity).getAdMobInterstitialId());
        d_2.a_2 builder = new d_2.a_2();
        String deviceId = d_2.a;
        builder.a.a(deviceId);
        builder.a.a("6EE36877D3E7CA526E12D0D16E87D51D");
        d_2 request = builder.a();
        interstitialAd.a.a(request.b);
        interstitialAd.a(new EditActivityAdMobInterstitialListener(this));
    }

    /**
     * Replaces facebookInterstitialAd, sets EditActivityInterstitialAdListener through its g_3
     * field, then calls a().
     */
    public void loadFacebookInterstitial() {
        facebookInterstitialAd = new l(
                hostActivity,
                new Utils(hostActivity).getFacebookInterstitialId());
        com.facebook.ads.d_2.a("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        facebookInterstitialAd.g_3 = new EditActivityInterstitialAdListener(this);
        facebookInterstitialAd.a();
    }

    /**
     * Calls a() on any earlier banner and empties bannerContainer first, so repeated calls leave
     * one banner view in the container.
     */
    public final void loadFacebookBanner() {
        if (facebookBannerAd != null) {
            facebookBannerAd.a();
            facebookBannerAd = null;
        }
        if (bannerContainer.getChildCount() > 0) {
            bannerContainer.removeAllViews();
        }
        facebookBannerAd = new h(
                hostActivity,
                new Utils(hostActivity).getFacebookBannerId(),
                com.facebook.ads.e_2.b);
        com.facebook.ads.d_2.a("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        bannerContainer.addView(facebookBannerAd);
        facebookBannerAd.setAdListener(new EditActivityBannerAdListener(this));
        facebookBannerAd.b();
    }



    /**
     * view and position are ignored, so every grid item opens the same gallery pick, answered in
     * onActivityResult under 3000.
     */
    @Override
    public void onItemClick(View view, int position){
        Intent gallary = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallary, 3000);
    }

    /**
     * Sets isAdsPaused and calls a() on each banner that exists, then clears this activity's
     * references to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isAdsPaused = true;
        if (facebookBannerAd != null) {
            facebookBannerAd.a();
            facebookBannerAd = null;
        }
        if (admobBanner != null) {
            admobBanner.a();
            admobBanner = null;
        }
    }

    /**
     * isAdsPaused is false only between onResume and the next onPause, onStop or onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        isAdsPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isAdsPaused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isAdsPaused = true;
    }

    /**
     * Facebook banner path: the overlay is hidden when Utils reports isFacebookBannerClicked and
     * shown otherwise.
     */
    public void updateOverlayForSubscription() {
        if (new Utils(hostActivity).isFacebookBannerClicked()) {
            overlayAdView.setVisibility(View.GONE);
        } else {
            overlayAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * AdMob banner path: the overlay is hidden when Utils reports isAdMobBannerClicked and shown
     * otherwise.
     */
    public void updateOverlayForAdsDisabled() {
        if (new Utils(hostActivity).isAdMobBannerClicked()) {
            overlayAdView.setVisibility(View.GONE);
        } else {
            overlayAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Facebook-first banner chooser: Facebook banner when its id exists, else AdMob, else the
     * whole ad layout is hidden. On the Facebook path admobBanner gets a() but keeps its
     * reference.
     */
    public void refreshBannerAds() {
        if(new Utils(hostActivity).getFacebookBannerId()!=null){
            if(admobBanner!=null){
                admobBanner.a();
            }
            updateOverlayForSubscription();
            loadFacebookBanner();
            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        }else if(new Utils(hostActivity).getAdMobBannerId()!=null){
            if(facebookBannerAd!=null){
                facebookBannerAd.a();
                facebookBannerAd = null;
            }
            updateOverlayForAdsDisabled();
            loadAdMobBanner();
            bannerContainer.setVisibility(View.GONE);
            adViewContainer.setVisibility(View.VISIBLE);
        }else{
            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    /**
     * AdMob-first counterpart of refreshBannerAds; the unused banner reference is set to null and
     * the overlay is updated after the banner loads.
     */
    public void refreshAdsOnCreate() {
        if (new Utils(hostActivity).getAdMobBannerId() != null) {
            if (facebookBannerAd != null) {
                facebookBannerAd.a();
                facebookBannerAd = null;
            }
            loadAdMobBanner();
            bannerContainer.setVisibility(View.GONE);
            adViewContainer.setVisibility(View.VISIBLE);
            updateOverlayForAdsDisabled();
        } else if (new Utils(hostActivity).getFacebookBannerId() != null) {
            if (admobBanner != null) {
                admobBanner.a();
                admobBanner = null;
            }
            loadFacebookBanner();
            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
            updateOverlayForSubscription();
        } else {
            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }
}

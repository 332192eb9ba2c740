/*
 * Collects a name, creator and tray image for a new sticker pack, registers the pack, and opens
 * StickerPackEditActivity for it, with banner and interstitial ads placed around that flow.
 * onCreate requests missing storage permissions, reads ad preferences, loads banner and
 * interstitial ads in an order set by displayad, then attaches the image picker to the tray image
 * and a submit listener to the done button. createStickerPack adds the pack to
 * StickerPackRegistry, sets editorState to 1, and either calls into a loaded interstitial or opens
 * the editor at once. openStickerEditor only proceeds once editorState is 1, and isAdsPaused, kept
 * by the lifecycle methods, blocks the interstitial branches while the screen is not resumed.
 */
package com.zenrerel.festivalsticker.stickermaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.h;
import com.facebook.ads.l;
import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import e.c.b.b.a.d_2;
import e.c.b.b.a.e_2;
import e.c.b.b.a.f_2;
import e.c.b.b.a.i;
import app.sticker.core.ads.AdConfig;
import app.packdetails.listeners.PackNameActionClickListener;
import app.packdetails.listeners.PackNameAdListener;
import app.packdetails.listeners.PackNameAdmobCloseListener;
import app.packdetails.listeners.PackNameAdmobLoadListener;
import app.packdetails.listeners.PackNameEmptyClickListener;
import app.packdetails.listeners.PackNameInterstitialListener;
import app.packdetails.listeners.PackNameSubmitClickListener;
import app.packdetails.listeners.StickerPack2;
import app.packdetails.listeners.StickerPackRegistry;

import java.util.UUID;

public class NewStickerPackNameActivity extends AppCompatActivity {

    /**
     * Request code shared by launchImagePicker and onActivityResult; a result arriving with any
     * other code is ignored by this activity.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 2319;
    public EditText packNameInput;
    public EditText creatorNameInput;
    public CircleImageView packImageView;
    public FrameLayout doneButtonLayout;

    public String packName;
    public String creatorName;
    public Uri packImageUri;
    /**
     * Assigned inside the StickerPack2 constructor call in createStickerPack to a new random UUID
     * string, then passed to openStickerEditor, so it is null until a pack has been created.
     */
    public String packId;

    // Becomes 1 once the new pack has been registered
    public int editorState = 0;

    /**
     * The full pair and the two single-permission arrays let onCreate request only what
     * isPermissionGranted reports as missing.
     */
    public String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public String[] RequestWritePermission = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] RequestReadPermission = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public LinearLayout adViewContainer, bannerContainer;
    public f_2 admobBanner;
    public h facebookBannerAd;
    public l facebookInterstitialAd;
    public SharedPreferences adPrefs;

    public AdConfig adConfig;

    /**
     * Both come from the myprefadmob preferences with default 1: displayad picks the banner and
     * interstitial loading order in onCreate, whichAdFirst picks which ready interstitial
     * createStickerPack tries first.
     */
    public int whichAdFirst, displayad;
    public i interstitialAd;
    /**
     * Refers to this activity itself; every Utils instance and ad object in this class is built
     * from it.
     */
    public AppCompatActivity hostActivity;
    public ImageView Image_overlayadview;
    /**
     * Set false in onCreate and onResume, true in onPause, onStop and onDestroy.
     */
    public boolean isAdsPaused;

    /**
     * Sets up the toolbar, permissions, ads and the form in that order; the ad containers must be
     * looked up before the switch because the refresh methods write to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sticker_pack_name);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Runtime requests only apply from API 23. isPermissionGranted is re-run in each branch: a
        // result of 1 (write only) requests just READ_EXTERNAL_STORAGE, 2 requests just WRITE, 3
        // requests both, 0 requests nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (isPermissionGranted() != 0) {
                if (isPermissionGranted() == 3) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                } else {
                    if (isPermissionGranted() == 1) {
                        ActivityCompat.requestPermissions(this, RequestReadPermission, 1);
                    } else if (isPermissionGranted() == 2) {
                        ActivityCompat.requestPermissions(this, RequestWritePermission, 1);
                    }
                }
            }
        }

        // With no saved values both displayad and whichAdFirst fall back to 1, so a fresh install
        // takes case 1 and tries the AdMob interstitial first.
        adPrefs = this.getSharedPreferences("myprefadmob", MODE_PRIVATE);
        isAdsPaused = false;
        hostActivity = this;
        adConfig = new AdConfig(this);
        boolean isAdsEnabled = adConfig.isAdsEnabled();
        displayad = adPrefs.getInt("displayad", 1);
        whichAdFirst = adPrefs.getInt("whichAdFirst", 1);

        adViewContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        Image_overlayadview = findViewById(R.id.Image_overlayadview);
        Image_overlayadview.setOnClickListener(new PackNameEmptyClickListener(this));

        // Case 1 prefers AdMob for both banner and interstitial, case 2 prefers Facebook for both,
        // and each falls back to the other network only when the preferred id is null.
        if (isAdsEnabled) {
            switch (displayad) {
                case 1:
                    refreshAdsOnCreate();
                    if (new Utils(hostActivity).getAdMobInterstitialId() != null) {
                        loadAdMobInterstitial();
                    } else if (new Utils(hostActivity).getFacebookInterstitialId() != null) {
                        loadFacebookInterstitial();
                    }
                    break;
                case 2:
                    refreshBannerAds();
                    if (new Utils(hostActivity).getFacebookInterstitialId() != null) {
                        loadFacebookInterstitial();
                    } else if (new Utils(hostActivity).getAdMobInterstitialId() != null) {

                        loadAdMobInterstitial();
                    }
                    break;
                // Any other value runs both banner choosers in turn, so with a Facebook banner id
                // the later refreshBannerAds call decides the final layout and leaves
                // bannerContainer visible; each interstitial whose id exists is loaded.
                default:
                    refreshAdsOnCreate();
                    refreshBannerAds();
                    if (new Utils(hostActivity).getAdMobInterstitialId() != null) {
                        loadAdMobInterstitial();
                    }
                    if (new Utils(hostActivity).getFacebookInterstitialId() != null) {
                        loadFacebookInterstitial();
                    }
                    break;
            }
        } else {
            // With ads disabled no ad object is created, so every ad field stays null and
            // createStickerPack falls through to openStickerEditor.
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }

        packNameInput = findViewById(R.id.sticker_pack_name);
        creatorNameInput = findViewById(R.id.creator_name);
        packImageView = findViewById(R.id.pack_image);
        doneButtonLayout = findViewById(R.id.new_sticker_pack_done);

        packImageView.setOnClickListener(new PackNameActionClickListener(this));

        doneButtonLayout.setOnClickListener(new PackNameSubmitClickListener(this));
    }

    /**
     * Creates a new interstitialAd on each call, replacing any earlier one; the request is built
     * from d_2.a plus a fixed id string, and PackNameAdmobCloseListener is attached after the
     * request is passed in. reloadAdMobInterstitial calls this again from outside.
     */
    public final void loadAdMobInterstitial() {
        interstitialAd = new i(hostActivity);
        interstitialAd.a(new Utils(hostActivity).getAdMobInterstitialId());
        d_2.a_2 builder = new d_2.a_2();
        String deviceId = d_2.a;
        builder.a.a(deviceId);
        builder.a.a("6EE36877D3E7CA526E12D0D16E87D51D");
        d_2 request = builder.a();
        interstitialAd.a.a(request.b);
        interstitialAd.a(new PackNameAdmobCloseListener(this));
    }

    /**
     * Replaces facebookInterstitialAd with a new instance for the configured id, sets
     * PackNameInterstitialListener through its g_3 field, then calls a(); createStickerPack later
     * checks its e field before calling b().
     */
    public void loadFacebookInterstitial() {
        facebookInterstitialAd = new l(
                hostActivity,
                new Utils(hostActivity).getFacebookInterstitialId());
        com.facebook.ads.d_2.a("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        facebookInterstitialAd.g_3 = new PackNameInterstitialListener(this);
        facebookInterstitialAd.a();
    }

    /**
     * Example: whichAdFirst 1, interstitialAd reporting a() true and the screen resumed runs
     * interstitialAd.a.b() and does not open the editor here; with no ready ad, or isAdsPaused
     * true after onPause, openStickerEditor(packId) runs at once. Tray file, publisher page, web
     * and help pages are empty strings and the store link ends with this app's package name.
     */
    public final void createStickerPack(String packName, String creatorName, Uri packImageUri) {
        String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String trayFile = "";
        String publisherPage = "";
        String web_page = "";
        String help_page = "";
        StickerPack2 newStickerPack = new StickerPack2(
                packId = UUID.randomUUID().toString(),
                packName,
                creatorName,
                packImageUri,
                trayFile,
                publisherPage,
                web_page,
                help_page,
                this,
                playStoreLink);

        // The pack is registered before any ad or navigation so the editor can find it by packId,
        // and editorState is raised only afterwards to unlock openStickerEditor.
        StickerPackRegistry.stickerPacks.add(newStickerPack);
        editorState = 1;
        // Each branch needs the ad object, its ready flag and a resumed screen; if the first
        // network fails any of these, the other is tried before opening the editor directly.
        if (whichAdFirst == 1) {
            if (interstitialAd != null && interstitialAd.a() && !isAdsPaused) {
                interstitialAd.a.b();
            } else if (facebookInterstitialAd != null && facebookInterstitialAd.e && !isAdsPaused) {
                facebookInterstitialAd.b();
            } else {
                openStickerEditor(packId);
            }
        } else {
            if (facebookInterstitialAd != null && facebookInterstitialAd.e && !isAdsPaused) {
                facebookInterstitialAd.b();
            } else if (interstitialAd != null && interstitialAd.a() && !isAdsPaused) {
                interstitialAd.a.b();
            } else {
                openStickerEditor(packId);
            }
        }
    }

    /**
     * Ignored while editorState is 0, so a call arriving before createStickerPack has registered a
     * pack does nothing. It passes the pack id with isNewlyCreated true, then finishes so back
     * does not return to this form.
     */
    public final void openStickerEditor(String packId) {
        if (editorState == 1) {
            Intent editIntent = new Intent(this,  StickerPackEditActivity.class);
            editIntent.putExtra("show_up_button", true);
            editIntent.putExtra("sticker_pack",packId);
            editIntent.putExtra("isNewlyCreated",true);
            startActivity(editIntent);
            finish();
        }
    }


    /**
     * Calls a() on any earlier banner and empties bannerContainer before adding the new one, so
     * repeated calls from both refresh methods leave a single banner view in the container.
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
        facebookBannerAd.setAdListener(new PackNameAdListener(this));
        facebookBannerAd.b();
    }

    /**
     * resultCode is not checked: any picker result that carries data replaces packImageUri and the
     * preview, and a result with null data keeps the previous image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
            packImageUri = data.getData();
            packImageView.setImageURI(packImageUri);
        }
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


    @Override
    public void onPause() {
        super.onPause();
        isAdsPaused = true;
    }


    /**
     * Only the first grant result is examined, so for the two-permission request a denied second
     * permission shows no toast; an empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Permission Denied, Please allow to proceed !", Toast.LENGTH_SHORT).show();
        }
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
     * Used on the Facebook banner path: hides the overlay image when Utils reports
     * isFacebookBannerClicked and shows it otherwise.
     */
    public void updateOverlayForSubscription() {
        if (new Utils(hostActivity).isFacebookBannerClicked()) {
            Image_overlayadview.setVisibility(View.GONE);
        } else {
            Image_overlayadview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as updateOverlayForSubscription but keyed on isAdMobBannerClicked, used on the
     * AdMob banner path.
     */
    public void updateOverlayForAdsDisabled() {
        if (new Utils(hostActivity).isAdMobBannerClicked()) {
            Image_overlayadview.setVisibility(View.GONE);
        } else {
            Image_overlayadview.setVisibility(View.VISIBLE);
        }
    }

    // 0: both granted, 1: only write granted, 2: only read granted, 3: none granted
    public final int isPermissionGranted() {

        // The combined case must be tested before the single ones; tested later, a both-granted
        // state would return 1 from the write-only branch.
        boolean isExternalAccessPermitted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isReadAccessPermitted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (isExternalAccessPermitted && isReadAccessPermitted) {
            return 0;
        } else if (isExternalAccessPermitted) {
            return 1;
        } else if (isReadAccessPermitted) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * The picked image comes back through onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    public final void launchImagePicker() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
        pickImageIntent.setType("image/*");
        startActivityForResult(pickImageIntent, REQUEST_CODE_PICK_IMAGE);
    }


    /**
     * Facebook-first banner chooser: uses the Facebook banner when its id exists, else AdMob, else
     * hides the whole ad layout. On the Facebook path admobBanner gets a() but keeps its
     * reference.
     */
    public void refreshBannerAds() {
        if (new Utils(hostActivity).getFacebookBannerId() != null) {
            if (admobBanner != null) {
                admobBanner.a();
            }
            updateOverlayForSubscription();
            loadFacebookBanner();
            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        } else if (new Utils(hostActivity).getAdMobBannerId() != null) {
            if (facebookBannerAd != null) {
                facebookBannerAd.a();
                facebookBannerAd = null;
            }
            updateOverlayForAdsDisabled();
            loadAdMobBanner();
            bannerContainer.setVisibility(View.GONE);
            adViewContainer.setVisibility(View.VISIBLE);
        } else {
            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    /**
     * Empties adViewContainer, then sizes the banner, sets its unit id and adds it to the
     * container before building and sending the request; PackNameAdmobLoadListener is attached
     * last.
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
        admobBanner.setAdListener(new PackNameAdmobLoadListener(this));

    }

    /**
     * AdMob-first counterpart of refreshBannerAds; here the overlay is updated after the banner is
     * loaded and the unused banner reference is set to null.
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

    /**
     * Static forwarders and accessors over this activity's fields and methods for code that holds
     * only the activity reference; each setter returns the value it stored.
     */
    public static String setCreatorName(NewStickerPackNameActivity activity, String creatorName) {
        activity.creatorName = creatorName;
        return creatorName;
    }

    public static void openImagePicker(NewStickerPackNameActivity activity) {
        activity.launchImagePicker();
    }

    public static void addStickerPack(NewStickerPackNameActivity activity, String packName, String creatorName, Uri packImageUri) {
        activity.createStickerPack(packName, creatorName, packImageUri);
    }

    public static String getCreatorName(NewStickerPackNameActivity activity) {
        return activity.creatorName;
    }

    public static String setPackName(NewStickerPackNameActivity activity, String packName) {
        activity.packName = packName;
        return packName;
    }

    public static void reloadAdMobInterstitial(NewStickerPackNameActivity activity) {
        activity.loadAdMobInterstitial();
    }

    public static void openEditor(NewStickerPackNameActivity activity, String packId) {
        activity.openStickerEditor(packId);
    }

    public static i getInterstitialAd(NewStickerPackNameActivity activity) {
        return activity.interstitialAd;
    }

    public static EditText getPackNameInput(NewStickerPackNameActivity activity) {
        return activity.packNameInput;
    }

    public static String getPackName(NewStickerPackNameActivity activity) {
        return activity.packName;
    }

    public static EditText getCreatorNameInput(NewStickerPackNameActivity activity) {
        return activity.creatorNameInput;
    }

    public static Uri getPackImageUri(NewStickerPackNameActivity activity) {
        return activity.packImageUri;
    }

    public static h getFacebookBannerAd(NewStickerPackNameActivity activity) {
        return activity.facebookBannerAd;
    }

    public static ImageView getOverlayAdView(NewStickerPackNameActivity activity) {
        return activity.Image_overlayadview;
    }
}

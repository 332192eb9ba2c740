/*
 * Shows one sticker pack passed in the launching intent: its name, author and tray image, a grid
 * of sticker previews, and either an add button or an already-added label. Each onResume starts an
 * AddedCheckTask that checks the pack in the background and switches those two views through
 * applyAddedState and setAlreadyAdded, and onPause cancels it. When AdConfig allows ads, a stored
 * display mode picks which of two banner loaders run, each filling one of two containers and
 * hiding the other. onDestroy calls a() on whichever banner objects are still referenced, and the
 * static helpers at the end read or change this activity's fields for other callers.
 */
package com.zenrerel.festivalsticker.stickerstore;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.h;
import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.utils.Utils;

import e.c.b.b.a.d_2;
import e.c.b.b.a.e_2;
import e.c.b.b.a.f_2;
import e.c.b.b.g.StickerPackHelper;
import app.packdetails.whatsapp.StickerPack;
import app.sticker.core.whatsapp.OverlayClickListener;
import app.packdetails.whatsapp.EnableStickerPackClickListener;
import app.packdetails.whatsapp.PreviewWidthLayoutListener;
import app.packdetails.whatsapp.ScrollVisibilityListener;
import app.packdetails.whatsapp.StickerPackAdListener;
import app.packdetails.whatsapp.StickerPackAdMobListener;
import app.sticker.core.whatsapp.StickerPreviewAdapter;
import app.packdetails.listeners.StickerPackIconLoader;
import app.sticker.core.ads.AdConfig;
import app.main.listeners.BackPressBase;

import java.lang.ref.WeakReference;

public class StickerPackDetailsActivity extends BackPressBase {
    public AppCompatActivity activityContext;
    public RecyclerView stickerList;
    public GridLayoutManager layoutManager;
    public StickerPreviewAdapter adapter;
    /**
     * Column count last applied by updateSpanCount. It starts at 0 while the grid manager starts
     * with one column, so the first update always goes through.
     */
    public int spanCount;
    public StickerPack stickerPack;
    public View addButton;
    public View alreadyAddedText;
    public SharedPreferences prefs;
    /**
     * Read from the "displayad" preference, with 1 as the default. A value of 1 runs
     * loadFallbackAd, 2 runs loadPreferredAd, and any other value runs both in that order.
     */
    public int adDisplayMode;
    public LinearLayout adViewContainer;
    public LinearLayout bannerContainer;
    public AdConfig adConfig;
    public f_2 adMobView;
    public h fbBannerAd;
    public ImageView overlayImage;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new PreviewWidthLayoutListener(this);
    public final RecyclerView.OnScrollListener scrollListener = new ScrollVisibilityListener(this);
    public RelativeLayout editLayout;
    public View divider;
    /**
     * Holds the task from the latest onResume so onPause can cancel it. A new one is made on each
     * resume because an AsyncTask instance can be executed only once.
     */
    public AddedCheckTask addedCheckTask;

    // Checks in the background whether the sticker pack is already added and updates the buttons.
    static class AddedCheckTask extends AsyncTask<StickerPack, Void, Boolean> {
        /**
         * A weak reference, so a pending check does not keep a closed activity from being
         * collected. Each callback checks it for null before use.
         */
        public final WeakReference<StickerPackDetailsActivity> activityRef;

        @Override
        public void onPostExecute(Boolean isAdded) {
            // After the task is cancelled in onPause, AsyncTask calls onCancelled instead of this
            // method, so the views keep their last state.
            StickerPackDetailsActivity activity = activityRef.get();
            if (activity != null) {
                StickerPackDetailsActivity.applyAddedState(activity, isAdded);
            }
        }

        @Override
        public Boolean doInBackground(StickerPack... packs) {
            StickerPack stickerPack = packs[0];
            StickerPackDetailsActivity activity = activityRef.get();
            // When the activity is gone, the false result is never shown, because onPostExecute
            // then also finds the reference empty and does nothing.
            if (activity == null) {
                return Boolean.valueOf(false);
            }
            return Boolean.valueOf(StickerPackIconLoader.isPackAdded(activity, stickerPack.identifier));
        }

        public AddedCheckTask(StickerPackDetailsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; the back dispatcher runs the default back handling, so the screen closes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Afterwards exactly one of the two views is visible. isAdded is unboxed here, so it must not
     * be null; the values doInBackground returns are never null.
     */
    public final void setAlreadyAdded(Boolean isAdded) {
        if (isAdded) {
            this.addButton.setVisibility(View.GONE);
            this.alreadyAddedText.setVisibility(View.VISIBLE);
            return;
        }
        this.addButton.setVisibility(View.VISIBLE);
        this.alreadyAddedText.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Ad settings come from the private "myprefadmob" file, while AdConfig decides whether any
        // banner is tried at all.
        this.prefs = getSharedPreferences("myprefadmob", MODE_PRIVATE);
        this.activityContext = this;
        this.adConfig = new AdConfig(this);
        boolean adsEnabled = this.adConfig.isAdsEnabled();
        this.adDisplayMode = this.prefs.getInt("displayad", 1);
        this.prefs.getInt("whichAdFirst", 1);
        this.adViewContainer = findViewById(R.id.adView);
        this.bannerContainer = findViewById(R.id.banner_container);
        this.overlayImage = findViewById(R.id.Image_overlayadview);
        this.overlayImage.setOnClickListener(new OverlayClickListener(this));
        if (adsEnabled) {
            // Example for mode 3 with both ids set: loadFallbackAd builds an f_2 view and shows
            // adViewContainer. loadPreferredAd then calls a() on it, builds the h banner and
            // switches to bannerContainer, so the later call decides which container stays
            // visible.
            switch (this.adDisplayMode) {
                case 1:
                    loadFallbackAd();
                    break;
                case 2:
                    loadPreferredAd();
                    break;
                default:
                    loadFallbackAd();
                    loadPreferredAd();
                    break;
            }
        } else {
            // With ads off, neither loader runs, so adMobView and fbBannerAd stay null and
            // onDestroy skips both.
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
        getIntent().getBooleanExtra("show_up_button", false);
        // The launching intent must carry a StickerPack under "sticker_pack", because the next
        // lines read its fields without a null check.
        this.stickerPack = getIntent().getParcelableExtra("sticker_pack");
        ((TextView) findViewById(R.id.pack_name)).setText(this.stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(this.stickerPack.author);
        ((ImageView) findViewById(R.id.tray_image)).setImageURI(StickerPackHelper.getStickerAssetUri(this.stickerPack.identifier, this.stickerPack.trayImageFile));
        this.editLayout = findViewById(R.id.edit);
        this.editLayout.setVisibility(View.GONE);
        this.addButton = findViewById(R.id.add_to_whatsapp_button);
        this.alreadyAddedText = findViewById(R.id.already_added_text);
        // Starts at one column; updateSpanCount is what changes the count afterwards.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.stickerList = findViewById(R.id.sticker_list);
        this.stickerList.setLayoutManager(this.layoutManager);
        this.stickerList.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.stickerList.addOnScrollListener(this.scrollListener);
        this.divider = findViewById(R.id.divider);
        // The adapter is built with the pack, the error drawable and two pixel sizes from
        // resources, and is attached only when none exists yet.
        if (this.adapter == null) {
            this.adapter = new StickerPreviewAdapter(getLayoutInflater(), R.drawable.sticker_error, getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size), getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding), this.stickerPack);
            this.stickerList.setAdapter(this.adapter);
        }
        this.addButton.setOnClickListener(new EnableStickerPackClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both banners are released on destroy and their references are cleared.
        if (this.fbBannerAd != null) {
            this.fbBannerAd.a();
            this.fbBannerAd = null;
        }
        if (this.adMobView != null) {
            this.adMobView.a();
            this.adMobView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interruption allowed keeps a pending result from being applied while the
        // screen is paused.
        if (this.addedCheckTask != null && !this.addedCheckTask.isCancelled()) {
            this.addedCheckTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen rechecks the pack and refreshes
        // the add button and label.
        this.addedCheckTask = new AddedCheckTask(this);
        this.addedCheckTask.execute(new StickerPack[]{this.stickerPack});
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The overlay image stays visible until Utils reports the matching click flag, and is then
     * hidden. updateOverlayForAdMob works the same way with the other flag.
     */
    public void updateOverlayForFacebook() {
        if (new Utils(this.activityContext).isFacebookBannerClicked()) {
            this.overlayImage.setVisibility(View.GONE);
        } else {
            this.overlayImage.setVisibility(View.VISIBLE);
        }
    }

    public void updateOverlayForAdMob() {
        if (new Utils(this.activityContext).isAdMobBannerClicked()) {
            this.overlayImage.setVisibility(View.GONE);
        } else {
            this.overlayImage.setVisibility(View.VISIBLE);
        }
    }

    // Shows the Facebook banner if configured, otherwise the AdMob banner.
    public void loadPreferredAd() {
        // The h banner id is checked first. If neither id is set, both containers and the whole ad
        // area are hidden.
        if (new Utils(this.activityContext).getFacebookBannerId() != null) {
            if (this.adMobView != null) {
                this.adMobView.a();
            }
            updateOverlayForFacebook();
            loadFacebookBanner();
            this.adViewContainer.setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.VISIBLE);
        } else if (new Utils(this.activityContext).getAdMobBannerId() != null) {
            // a() is called on the h banner and the reference is cleared before the f_2 view is
            // loaded, so onDestroy no longer reaches it.
            if (this.fbBannerAd != null) {
                this.fbBannerAd.a();
                this.fbBannerAd = null;
            }
            updateOverlayForAdMob();
            loadAdMobBanner();
            this.bannerContainer.setVisibility(View.GONE);
            this.adViewContainer.setVisibility(View.VISIBLE);
        } else {
            this.adViewContainer.setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.GONE);
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    public final void loadFacebookBanner() {
        // Any earlier h instance gets a() and is dropped, and the container is emptied. This way
        // bannerContainer holds a single banner even when this method runs twice.
        if (this.fbBannerAd != null) {
            this.fbBannerAd.a();
            this.fbBannerAd = null;
        }
        if (this.bannerContainer.getChildCount() > 0) {
            this.bannerContainer.removeAllViews();
        }
        // The id is read from Utils again at build time; the caller only checked that it was
        // non-null.
        this.fbBannerAd = new h(this.activityContext, new Utils(this.activityContext).getFacebookBannerId(), com.facebook.ads.e_2.b);
        com.facebook.ads.d_2.a("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        this.bannerContainer.addView(this.fbBannerAd);
        // The listener receives this activity and is attached before b() is called.
        this.fbBannerAd.setAdListener(new StickerPackAdListener(this));
        this.fbBannerAd.b();
    }

    // Shows the AdMob banner if configured, otherwise the Facebook banner.
    public void loadFallbackAd() {
        // Follows the same rule as loadPreferredAd with the order reversed: the f_2 id is tried
        // first. Here the overlay is updated after the container switch rather than before.
        if (new Utils(this.activityContext).getAdMobBannerId() != null) {
            if (this.fbBannerAd != null) {
                this.fbBannerAd.a();
                this.fbBannerAd = null;
            }
            loadAdMobBanner();
            this.bannerContainer.setVisibility(View.GONE);
            this.adViewContainer.setVisibility(View.VISIBLE);
            updateOverlayForAdMob();
        } else if (new Utils(this.activityContext).getFacebookBannerId() != null) {
            if (this.adMobView != null) {
                this.adMobView.a();
                this.adMobView = null;
            }
            loadFacebookBanner();
            this.adViewContainer.setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.VISIBLE);
            updateOverlayForFacebook();
        } else {
            this.adViewContainer.setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.GONE);
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    public void loadAdMobBanner() {
        // Emptying the container first keeps a single f_2 view in it when this runs again. That
        // happens, for example, in the default display mode when only the f_2 id is set, because
        // both loaders then call this method.
        if (this.adViewContainer.getChildCount() > 0) {
            this.adViewContainer.removeAllViews();
        }
        // A new f_2 view replaces the field each time, and the previous object gets no a() call
        // here.
        this.adMobView = new f_2(this.activityContext);
        this.adMobView.setAdSize(e_2.a);
        this.adMobView.setAdUnitId(new Utils(this.activityContext).getAdMobBannerId());
        this.adViewContainer.addView(this.adMobView);
        // The request is built through d_2.a_2 and passed to adMobView.a before the listener is
        // attached.
        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.a(d_2.a);
        requestBuilder.a.a("6EE36877D3E7CA526E12D0D16E87D51D");
        d_2 adRequest = requestBuilder.a();
        this.adMobView.a(adRequest);
        this.adMobView.setAdListener(new StickerPackAdMobListener(this));
    }

    /**
     * Called from onPostExecute on the main thread with the task's result.
     */
    public static void applyAddedState(StickerPackDetailsActivity activity, Boolean isAdded) {
        activity.setAlreadyAdded(isAdded);
    }

    public static RecyclerView getStickerList(StickerPackDetailsActivity activity) {
        return activity.stickerList;
    }

    public static View getDivider(StickerPackDetailsActivity activity) {
        return activity.divider;
    }

    /**
     * May return null: before any banner load, after onDestroy, or after a loader picked the f_2
     * branch, which clears this field.
     */
    public static h getFbBannerAd(StickerPackDetailsActivity activity) {
        return activity.fbBannerAd;
    }

    public static StickerPack getStickerPack(StickerPackDetailsActivity activity) {
        return activity.stickerPack;
    }

    public static ImageView getOverlayImage(StickerPackDetailsActivity activity) {
        return activity.overlayImage;
    }

    /**
     * Applies a new column count only when it differs from the stored one, then rebinds every
     * item. For example, with 0 stored, a call with 4 sets the manager to 4 and notifies. A second
     * call with 4 does nothing, and a call with 3 changes the count again.
     */
    public static void updateSpanCount(StickerPackDetailsActivity activity, int newSpanCount) {
        if (activity.spanCount != newSpanCount) {
            activity.layoutManager.setSpanCount(newSpanCount);
            activity.spanCount = newSpanCount;
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}

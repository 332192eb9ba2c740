/*
 * Shows the store packs in a list and opens a pack's details on tap, sometimes behind an
 * interstitial. Packs come from the launching intent's extra or, failing that, from
 * StickerPackHelper. Two stored numbers drive ads: displayad picks which networks load banners and
 * interstitials, and whichAdFirst picks which ready interstitial goes first. Banners load in an
 * AdMob-first or a Facebook-first order, and either order hides the ad area when neither id is
 * set. The paused flag, kept by onResume and onPause, keeps interstitials from showing while the
 * screen is not in front.
 */
package app.packdetails.whatsapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

import app.packdetails.listeners.ItemClickListener;
import app.packdetails.listeners.StickerPackIconLoader;
import app.sticker.core.ads.AdConfig;
import e.c.b.b.a.d_2;
import e.c.b.b.a.e_2;
import e.c.b.b.a.f_2;
import e.c.b.b.g.StickerPackHelper;

import java.util.ArrayList;

/**
 * The store tab: the packs shipped in the assets. A row tap opens the pack, possibly after an
 * interstitial; ads follow the same stored modes as the create tab.
 */
public class StickerPackListFragment extends Fragment implements ItemClickListener {
    public Context appContext;
    public View rootView;
    public ArrayList<StickerPack> stickerPacks;
    public RecyclerView packList;
    public StickerPackActions adapter;
    /**
     * One callback per fragment, handed to the adapter in onCreateView.
     */
    public final StickerPackActions.EnableCallback enableCallback = new WhatsAppEnableCallback(this);
    public SharedPreferences prefs;
    public int displayAd, adOrderFirst, clickedPosition;
    /**
     * False only between onResume and onPause.
     */
    public boolean paused;
    public LinearLayout adMobBannerContainer, fbBannerContainer;
    public ImageView overlayImage;
    public f_2 adMobBanner;
    public com.facebook.ads.h fbBanner;
    public e.c.b.b.a.i adMobInterstitial;
    public com.facebook.ads.l fbInterstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store, container, false);
        appContext = getContext();
        stickerPacks = getActivity().getIntent().getParcelableArrayListExtra("sticker_pack_list");
        if (stickerPacks == null) {
            // Started by a shared zip rather than by the splash: read the packs here.
            try {
                stickerPacks = StickerPackHelper.loadStorePacks(appContext);
            } catch (Exception e) {
                // A failed read leaves an empty list, so the screen opens with no rows instead of
                // failing.
                stickerPacks = new ArrayList<>();
            }
        }
        packList = rootView.findViewById(R.id.store_pack_list);
        packList.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new StickerPackActions(stickerPacks, enableCallback);
        adapter.itemClickListener = this;
        packList.setAdapter(adapter);

        prefs = appContext.getSharedPreferences("myprefadmob", Context.MODE_PRIVATE);
        // Both settings default to 1 when nothing is stored.
        displayAd = prefs.getInt("displayad", 1);
        adOrderFirst = prefs.getInt("whichAdFirst", 1);
        adMobBannerContainer = rootView.findViewById(R.id.adView);
        fbBannerContainer = rootView.findViewById(R.id.banner_container);
        overlayImage = rootView.findViewById(R.id.Image_overlayadview);
        overlayImage.setOnClickListener(new PlaceholderClickListener(this));
        if (new AdConfig(appContext).isAdsEnabled()) {
            Utils utils = new Utils(appContext);
            // Example: displayad 1 loads only the AdMob-first banner, 2 only the Facebook-first
            // one, and any other value such as 0 runs both, so the second call's banner replaces
            // the first's.
            if (displayAd != 2) {
                onFacebookBannerError();
            }
            if (displayAd != 1) {
                loadBannerAds();
            }
            // The AdMob interstitial loads when its id is set and displayad is not 2, or when
            // displayad is 2 but no Facebook id is set; the Facebook check below mirrors this, so
            // with only one id set that network is used whatever displayad holds.
            if (utils.getAdMobInterstitialId() != null && (displayAd != 2 || utils.getFacebookInterstitialId() == null)) {
                reloadAdMobInterstitial(this);
            }
            if (utils.getFacebookInterstitialId() != null && (displayAd != 1 || utils.getAdMobInterstitialId() == null)) {
                loadFbInterstitial();
            }
        } else {
            // With ads off, nothing loads and both interstitial fields stay null, so every tap
            // opens the pack at once.
            rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }

        if (!StickerPackIconLoader.isWhatsAppInstalled(appContext)) {
            new WhatsAppUpdateDialog().show(getActivity().getFragmentManager(), "whatsapp_update");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paused = true;
        // a() is called on each banner and its reference is dropped.
        if (fbBanner != null) {
            fbBanner.a();
            fbBanner = null;
        }
        if (adMobBanner != null) {
            adMobBanner.a();
            adMobBanner = null;
        }
    }

    /**
     * adOrderFirst 1 tries AdMob first, other values Facebook first; with no ad ready (or while
     * paused) the pack opens at once, else after the ad closes.
     */
    @Override
    public void onItemClick(View view, int position) {
        clickedPosition = position;
        boolean adMobReady = adMobInterstitial != null && adMobInterstitial.a() && !paused;
        boolean fbReady = fbInterstitial != null && fbInterstitial.e && !paused;
        // Example: with both ready, adOrderFirst 2 shows the Facebook ad; with adOrderFirst 1 but
        // only Facebook ready, Facebook still shows, since AdMob is chosen only when it is ready.
        if (adMobReady && (adOrderFirst == 1 || !fbReady)) {
            adMobInterstitial.a.b();
        } else if (fbReady) {
            fbInterstitial.b();
        } else {
            showPackDetailsAt(this, position);
        }
    }

    /**
     * Static, so any holder of the fragment can open a row; position must be a valid index into
     * stickerPacks.
     */
    public static void showPackDetailsAt(StickerPackListFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        // The pack goes through the intent as a Parcelable.
        intent.putExtra("sticker_pack", fragment.stickerPacks.get(position));
        fragment.startActivity(intent);
    }

    /**
     * Banner with Facebook first: the AdMob banner when no Facebook banner id is set; with
     * neither, the ad area is hidden.
     */
    public void loadBannerAds() {
        Utils utils = new Utils(appContext);
        if (utils.getFacebookBannerId() != null) {
            showFacebookBanner(utils);
        } else if (utils.getAdMobBannerId() != null) {
            showAdMobBanner(utils);
        } else {
            hideAdArea();
        }
    }

    /**
     * Banner with AdMob first (also the answer to a failed Facebook banner): the Facebook banner
     * when only a Facebook banner id is set; with neither, the ad area is hidden.
     */
    public void onFacebookBannerError() {
        Utils utils = new Utils(appContext);
        if (utils.getAdMobBannerId() != null) {
            showAdMobBanner(utils);
        } else if (utils.getFacebookBannerId() != null) {
            showFacebookBanner(utils);
        } else {
            hideAdArea();
        }
    }

    public void hideAdArea() {
        adMobBannerContainer.setVisibility(View.GONE);
        fbBannerContainer.setVisibility(View.GONE);
        rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
    }

    public void showAdMobBanner(Utils utils) {
        // Only one banner is kept at a time: a Facebook banner is released before an AdMob one
        // takes its place.
        if (fbBanner != null) {
            fbBanner.a();
            fbBanner = null;
        }
        // Clearing first keeps repeated calls from stacking banners in the container.
        adMobBannerContainer.removeAllViews();
        adMobBanner = new f_2(appContext);
        adMobBanner.setAdSize(e_2.a);
        adMobBanner.setAdUnitId(utils.getAdMobBannerId());
        adMobBannerContainer.addView(adMobBanner);
        d_2.a_2 builder = new d_2.a_2();
        builder.a.a(d_2.a);
        adMobBanner.a(builder.a());
        adMobBanner.setAdListener(new BannerAdAdapter(this));
        fbBannerContainer.setVisibility(View.GONE);
        adMobBannerContainer.setVisibility(View.VISIBLE);
        // The overlay stays over the banner until a click on this network has been recorded.
        overlayImage.setVisibility(utils.isAdMobBannerClicked() ? View.GONE : View.VISIBLE);
    }

    public void showFacebookBanner(Utils utils) {
        if (adMobBanner != null) {
            adMobBanner.a();
            adMobBanner = null;
        }
        // A Facebook banner already showing also gets a() before it is replaced, so a second call
        // doesn't leave two.
        if (fbBanner != null) {
            fbBanner.a();
        }
        fbBannerContainer.removeAllViews();
        fbBanner = new com.facebook.ads.h(appContext, utils.getFacebookBannerId(), com.facebook.ads.e_2.b);
        fbBannerContainer.addView(fbBanner);
        fbBanner.setAdListener(new FacebookBannerListener(this));
        fbBanner.b();
        adMobBannerContainer.setVisibility(View.GONE);
        fbBannerContainer.setVisibility(View.VISIBLE);
        overlayImage.setVisibility(utils.isFacebookBannerClicked() ? View.GONE : View.VISIBLE);
    }

    /**
     * Static and driven by the fragment passed in; each call replaces adMobInterstitial with a new
     * object before attaching InterstitialAdAdapter.
     */
    public static void reloadAdMobInterstitial(StickerPackListFragment fragment) {
        fragment.adMobInterstitial = new e.c.b.b.a.i(fragment.appContext);
        fragment.adMobInterstitial.a(new Utils(fragment.appContext).getAdMobInterstitialId());
        d_2.a_2 builder = new d_2.a_2();
        builder.a.a(d_2.a);
        fragment.adMobInterstitial.a.a(builder.a().b);
        fragment.adMobInterstitial.a(new InterstitialAdAdapter(fragment));
    }

    public void loadFbInterstitial() {
        // Each call replaces the previous fbInterstitial.
        fbInterstitial = new com.facebook.ads.l(appContext, new Utils(appContext).getFacebookInterstitialId());
        fbInterstitial.g_3 = new FacebookInterstitialLoader(this);
        fbInterstitial.a();
    }

    public static e.c.b.b.a.i getAdMobInterstitial(StickerPackListFragment fragment) {
        return fragment.adMobInterstitial;
    }

    public static com.facebook.ads.h getFbBanner(StickerPackListFragment fragment) {
        return fragment.fbBanner;
    }

    public static ImageView getOverlayImage(StickerPackListFragment fragment) {
        return fragment.overlayImage;
    }

    /**
     * Shown when WhatsApp is not installed: Install opens its store page, Cancel closes.
     */
    public static class WhatsAppUpdateDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage("WhatsApp is not installed. Install it to add these stickers.")
                    .setPositiveButton("Install", new ConfirmDialogListener(this))
                    .setNegativeButton("Cancel", new RetryDialogListener(this))
                    .create();
        }

        /**
         * The store app link is tried first, and the web page opens when no app handles market:
         * links; the dialog is dismissed either way.
         */
        public static void launchWhatsAppUpdate(WhatsAppUpdateDialog dialog) {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
            try {
                dialog.startActivity(market);
            } catch (ActivityNotFoundException e) {
                dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
            }
            dialog.dismiss();
        }
    }
}

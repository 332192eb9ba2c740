/*
 * Shows the list of sticker packs and runs banner and interstitial ads around it. onCreateView
 * loads the pack registry, reads the stored display mode and ad order, sets up banners and
 * interstitials, and then either shows an update prompt or wires the RecyclerView, also importing
 * a zip shared through a SEND intent. A tap stores the position and hands off to an interstitial
 * when one passes its check, and AdMobInterstitialListener later opens that position; otherwise,
 * or while paused, the pack opens at once. Banner callbacks cross over: AdMobBannerListener's
 * a(int) calls setupBanner, which prefers the Facebook ID, and BannerAdListener's a(ad, error)
 * calls setupAds, which prefers AdMob.
 */
package app.packdetails.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.packdetails.helpers.PrefsHelper;
import app.sticker.core.ads.AdConfig;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;
import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

import e.c.b.b.a.d_2;
import e.c.b.b.a.e_2;
import e.c.b.b.a.f_2;
import e.c.b.b.g.StickerPackHelper;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Registered as the adapter's itemClickListener, so taps on a pack row arrive at onItemClick.
 */
public class StickerPackListFragment extends Fragment implements ItemClickListener {

    public RecyclerView stickerPackList;
    public LinearLayoutManager layoutManager;
    public ArrayList<StickerPack2> stickerPacks;
    /**
     * Static, so one adapter is shared by every instance of this fragment; LoadStickerPacksTask
     * and updateGridSpan reach it through the class, and each list setup in onCreateView replaces
     * it.
     */
    public static StickerPacksAdapter stickerPackAdapter;
    public View rootView;
    public FrameLayout newPackButton;
    public TextView emptyText, messageText;

    public final StickerPacksAdapter.StickerPackActionListener itemListener = new WhatsAppApplyCallback(this);

    public com.facebook.ads.h fbBanner;
    public com.facebook.ads.l fbInterstitial;
    public f_2 adMobBanner;
    /**
     * isAdsEnabled() on this object decides in onCreateView whether any ad is set up; when it
     * returns false the whole adLAyout is hidden.
     */
    public AdConfig connectivityChecker;
    public e.c.b.b.a.i adMobInterstitial;
    public LinearLayout fbBannerContainer;
    public LinearLayout adMobBannerContainer;
    public SharedPreferences prefs;
    public ImageView overlayAdImage;
    /**
     * Written by onItemClick before any interstitial is shown, and read by
     * AdMobInterstitialListener to open the tapped pack afterwards.
     */
    public int clickedPosition;
    public Context context;
    /**
     * displayAd and adOrderFirst come from preferences in onCreateView; requestMode picks what
     * openPackAt opens: 1 for a pack's details, 2 for the new pack name screen, any other value
     * for nothing.
     */
    public int displayAd, adOrderFirst, requestMode = 0;
    /**
     * True from onPause, onStop or onDestroy until the next onResume; while it is set, onItemClick
     * shows no interstitial and opens the pack directly.
     */
    public boolean paused;
    /**
     * Fits the number of preview thumbnails to the first visible row: with a 700 px preview
     * container and 120 px thumbnails, 700 / 120 = 5; a 1000 px container gives 8, cut to 5; a 50
     * px container gives 0, raised to 1. Nothing happens if that row has no view holder yet.
     */
    public static void updateGridSpan(StickerPackListFragment fragment) {

        int thumbnailSize = fragment.getResources()
                .getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        StickerPacksAdapter.StickerPackViewHolder stickerPackHolder = (StickerPacksAdapter.StickerPackViewHolder)
                fragment.stickerPackList.findViewHolderForAdapterPosition(fragment.layoutManager.findFirstVisibleItemPosition());

        if (stickerPackHolder != null) {
            StickerPacksAdapter adapter = StickerPackListFragment.stickerPackAdapter;
            // as many previews as fit in the row, between 1 and 5
            int previewCount = Math.min(5,
                    Math.max(stickerPackHolder.previewContainer.getMeasuredWidth() / thumbnailSize, 1));
            // The adapter is rebound only when the count changes, so repeated calls with the same
            // width do not trigger notifyDataSetChanged.
            if (adapter.maxPreviewCount != previewCount) {
                adapter.maxPreviewCount = previewCount;
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;

        // The registry list is passed to StickerDialogs.showAddedDialog on every pause, as it also
        // is in onActivityResult and onDestroy.
        StickerDialogs.showAddedDialog(StickerPackRegistry.stickerPacks, getActivity());

        // Cancelling with true may interrupt the background thread while it queries added states;
        // onResume starts a new task.
        if (loadTask != null && !loadTask.isCancelled())
            loadTask.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        // Same visibility rule as onCreateView: with packs in the registry the text view shows and
        // txt_message hides; with none, the reverse.
        if (StickerPackRegistry.stickerPacks.size() > 0) {
            messageText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        // The update branch of onCreateView sets up no list, so then there is nothing to load.
        if (stickerPacks != null) {
            // An AsyncTask instance can execute only once, so every resume creates a new one over
            // the same stickerPacks list.
            loadTask = new LoadStickerPacksTask(this);
            loadTask.execute(stickerPacks);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fragment_create, container, false);

        // load the sticker packs
        StickerPackRegistry.loadPacks(getActivity());

        // Fresco is needed by the ads
        Fresco.initialize(getActivity());

        SoLoader.init(getActivity(), false);

        // Both the display mode and the ad order are read from this private preferences file.
        prefs = getActivity().getSharedPreferences("myprefadmob", Context.MODE_PRIVATE);
        paused = false;
        //init variables
        context = getContext();

        connectivityChecker = new AdConfig(getContext());
        boolean connected = connectivityChecker.isAdsEnabled();
        // Missing keys default to 1, so a fresh install uses display mode 1 and checks the AdMob
        // interstitial first on taps.
        displayAd = prefs.getInt("displayad", 1);
        adOrderFirst = prefs.getInt("whichAdFirst", 1);

        adMobBannerContainer = rootView.findViewById(R.id.adView);
        fbBannerContainer = rootView.findViewById(R.id.banner_container);
        overlayAdImage = rootView.findViewById(R.id.Image_overlayadview);

        // The overlay gets its own click listener; the banner listeners make it visible after a
        // banner click.
        overlayAdImage.setOnClickListener(new FragmentNoOpClickListener(this));

        // Display modes: 1 puts the AdMob banner first and prefers the AdMob interstitial, 2 puts
        // the Facebook banner first and prefers the Facebook interstitial, and any other value
        // sets up both banners and every interstitial whose ID exists.
        if(connected) {
            //display ads based on the stored display mode
            if (displayAd == 1) {
                setupAds();
                if (new Utils(context).getAdMobInterstitialId() == null) {
                    if (new Utils(context).getFacebookInterstitialId() != null) {
                        setupFacebookInterstitial();
                    }
                } else {
                    setupAdMobInterstitial();
                }
            } else if (displayAd == 2) {
                setupBanner();
                if (new Utils(context).getFacebookInterstitialId() != null) {
                    setupFacebookInterstitial();
                } else {
                    if (new Utils(context).getAdMobInterstitialId() != null)
                        setupAdMobInterstitial();
                }
            } else {

                // With both banner IDs present, setupAds builds the AdMob banner and setupBanner
                // then runs last, leaving the Facebook container visible and the AdMob container
                // hidden.
                setupAds();
                setupBanner();
                if (new Utils(context).getAdMobInterstitialId() != null)
                    setupAdMobInterstitial();
                if (new Utils(context).getFacebookInterstitialId() != null)
                    setupFacebookInterstitial();
            }


        }else{
            rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }


        // These views are looked up here, after the ad setup, and onResume depends on them being
        // set.
        emptyText = rootView.findViewById(R.id.text);
        messageText = rootView.findViewById(R.id.txt_message);

        if (StickerPackRegistry.stickerPacks.size() > 0) {
            messageText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        String version = PrefsHelper.getValue(getActivity(), "version");
        String updateType = PrefsHelper.getValue(getActivity(), "update_type");
        // The prompt appears only when update_type contains "update" and version is "1.0".
        // "update" passes true, "mustupdate" passes false, and other matching values show nothing.
        // On this branch the list and adapter are not set up, and C() loads nothing.
        if (updateType.contains("update") && version.equals("1.0")) {

            if (PrefsHelper.getValue(getActivity(), "update_type").equals("update"))
                showUpdateDialog(getActivity(), true);
            else if (PrefsHelper.getValue(getActivity(), "update_type").equals("mustupdate")) {

                showUpdateDialog(getActivity(), false);
            }

        } else {

            stickerPackList = rootView.findViewById(R.id.sticker_pack_list);
            // This aliases the registry's list, so added states set by LoadStickerPacksTask land on the
            // same objects the adapter shows.
            stickerPacks = StickerPackRegistry.stickerPacks;

            // A local copy of the field reference, so the adapter receives the same list object.
            ArrayList<StickerPack2> stickerPacks = this.stickerPacks;
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            stickerPackList.setLayoutManager(layoutManager);
            // A global layout listener fires on every layout pass of the view tree, not only the
            // first.
            stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentLayoutListener(this));

            stickerPackAdapter = new StickerPacksAdapter(stickerPacks, itemListener);
            stickerPackList.setAdapter(stickerPackAdapter);
            stickerPackAdapter.notifyDataSetChanged();
            stickerPackAdapter.itemClickListener = this;

            // import a sticker pack zip shared with this app
            if (Objects.equals("android.intent.action.SEND", getActivity().getIntent().getAction())) {
                // Reached only when the host activity was started with a SEND action;
                // Objects.equals lets a null action fail the test without throwing.
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras.containsKey(Intent.EXTRA_STREAM)) {
                    Uri bundleUri = extras.getParcelable(Intent.EXTRA_STREAM);
                    // copy the shared file and import it
                    if (bundleUri != null) {

                        Context context = getActivity();
                        String downloadLink = "";
                        try {
                            InputStream inputStream = context.getContentResolver().openInputStream(bundleUri);
                            // A random UUID plus .zip names the copy, so each share gets its own
                            // file.
                            String fileName = UUID.randomUUID().toString() + ".zip";
                            downloadLink = StickerPackHelper.copyToFile(inputStream, context, fileName);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // new Void[0] is an empty varargs array, since the task takes no
                        // parameters.
                        new StickerDialogs.ImportStickerPackTask(context, downloadLink).execute(new Void[0]);
                    }
                }
            }

        }

        // The new pack button is wired on both branches, including while the update prompt is
        // shown.
        newPackButton = rootView.findViewById(R.id.new_sticker_pack);

        newPackButton.setOnClickListener(new FragmentAddClickListener(this));


        return rootView;
    }

    /**
     * Builds the update prompt with the launcher icon, the app name as title and the message
     * stored under msg; the OK button gets a FragmentExitDialogListener and key presses go to a
     * FragmentKeyListener that receives isCancel.
     */
    public void showUpdateDialog(Context context, boolean isCancel) {
        AlertDialog.Builder builder;
        // The Material alert theme exists only from Lollipop on; older devices get the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getResources().getString(R.string.app_name));
        String message = PrefsHelper.getValue(getActivity(), "msg");
        builder.setMessage(message).setPositiveButton("OK", new FragmentExitDialogListener(this, context));
        AlertDialog alert = builder.create();
        alert.setCancelable(isCancel);
        alert.setOnKeyListener(new FragmentKeyListener(this, alert, isCancel));
        alert.setCancelable(false);

        alert.show();

    }

    /**
     * Static helpers through which the listener classes reach this fragment's ad objects, overlay
     * image and navigation methods.
     */
    public static e.c.b.b.a.i getAdMobInterstitial(StickerPackListFragment fragment) {
        return fragment.adMobInterstitial;
    }

    public static void openPackAtPosition(StickerPackListFragment fragment, int position) {
        fragment.openPackAt(position);
    }

    public static void openStorePage(StickerPackListFragment fragment, String packageName) {
        fragment.openPlayStore(packageName);
    }

    public static com.facebook.ads.l getFacebookInterstitial(StickerPackListFragment fragment) {
        return fragment.fbInterstitial;
    }

    public static com.facebook.ads.h getFacebookBanner(StickerPackListFragment fragment) {
        return fragment.fbBanner;
    }

    public static ImageView getOverlayImage(StickerPackListFragment fragment) {
        return fragment.overlayAdImage;
    }

    public static void reloadAdMobInterstitial(StickerPackListFragment fragment) {
        fragment.setupAdMobInterstitial();
    }

    /**
     * Creates a new AdMob interstitial on each call and replaces the field;
     * AdMobInterstitialListener calls this again through reloadAdMobInterstitial after its a()
     * callback when an AdMob interstitial ID is configured.
     */
    public final void setupAdMobInterstitial() {
        // Create the interstitial.
        adMobInterstitial = new e.c.b.b.a.i(context);
        adMobInterstitial.a(new Utils(context).getAdMobInterstitialId());
        d_2.a_2 builder = new d_2.a_2();
        String deviceId = d_2.a;
        // register the test devices
        builder.a.a(deviceId);
        builder.a.a("6EE36877D3E7CA526E12D0D16E87D51D");
        // request the ad
        d_2 adRequest = builder.a();
        // The request is built first and its b value handed to adMobInterstitial.a.a; the listener
        // is attached only after that call.
        adMobInterstitial.a.a(adRequest.b);
        adMobInterstitial.a(new AdMobInterstitialListener(this));
    }

    /**
     * Replaces fbInterstitial with a new object for the configured Facebook ID, stores a
     * FragmentInterstitialListener in its g_3 field and then calls a() on it.
     */
    public void setupFacebookInterstitial() {
        // Create the interstitial.
        fbInterstitial = new com.facebook.ads.l(context, new Utils(context).getFacebookInterstitialId());
        //Add test device hashed ID in order to receive test Ad
        com.facebook.ads.d_2.a("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        //Setup the interstitial listener
        fbInterstitial.g_3 = new FragmentInterstitialListener(this);
        fbInterstitial.a();
    }

    /**
     * Only request code 200 is handled. A cancel that carries data takes the first branch; any
     * other result, including a cancel with null data, calls showAddedDialog with the registry
     * list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD_PACK_OPERATION_CODE) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                data.getStringExtra("validation_error");
            } else {

                StickerDialogs.showAddedDialog(StickerPackRegistry.stickerPacks, getActivity());

            }
        }
    }

    @Override
    public void onDestroy() {
        // The banners are nulled after a() so later setup code does not call a() on them again.
        super.onDestroy();
        paused = true;

        if (fbBanner != null) {
            fbBanner.a();
            fbBanner = null;
        }
        if (adMobBanner != null) {
            adMobBanner.a();
            adMobBanner = null;
        }

        StickerDialogs.showAddedDialog(StickerPackRegistry.stickerPacks, getActivity());

    }

    /**
     * Example with adOrderFirst 1: if adMobInterstitial exists and its a() returns true,
     * adMobInterstitial.a.b() is called; else if fbInterstitial exists with e true, its b() is
     * called; else the pack opens at once. Any other adOrderFirst swaps the two checks, and while
     * paused neither ad is used.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Both values are set before any ad is used, because openPackAt reads them when
        // AdMobInterstitialListener calls it later.
        clickedPosition = position;
        requestMode = 1;

        if (adOrderFirst == 1) {

            if (adMobInterstitial != null && adMobInterstitial.a() && !paused) {
                //display admob ad
                adMobInterstitial.a.b();
            } else if (fbInterstitial != null && fbInterstitial.e && !paused) {
                fbInterstitial.b();
            } else {
                openPackAt(clickedPosition);
            }

        } else {

            if (fbInterstitial != null && fbInterstitial.e && !paused) {
                //display facebook ad
                fbInterstitial.b();
            } else if (adMobInterstitial != null && adMobInterstitial.a() && !paused) {
                adMobInterstitial.a.b();
            } else {
                openPackAt(clickedPosition);
            }

        }
    }

    /**
     * Example: requestMode 1 with position 3 opens CreateStickerPackDetailsActivity with
     * show_up_button true and the identifier of stickerPacks.get(3); requestMode 2 ignores
     * position and opens NewStickerPackNameActivity.
     */
    public final void openPackAt(int position) {
        if (requestMode == 1){
            // position indexes stickerPacks directly, so it must lie within the list's bounds.
            StickerPack2 stickerPack = stickerPacks.get(position);
            Intent intent = new Intent(getActivity(), CreateStickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", stickerPack.identifier);
            startActivity(intent);

        }else if (requestMode == 2){
            Intent intent = new Intent(getActivity(), NewStickerPackNameActivity.class);
            startActivity(intent);
        }
    }

    public final void openPlayStore(String packageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" +
                "id="+packageName));
        // NO_HISTORY keeps the store screen out of the back stack once left, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException exc) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+packageName)));
        }
    }
    /**
     * The request code checked in onActivityResult.
     */
    private final static int ADD_PACK_OPERATION_CODE = 200;

    /**
     * Asks WhatsApp off the main thread whether each pack is added. The fragment is held weakly so it can be
     * collected during a load; if it is gone, the list is returned unchanged.
     */
    static class LoadStickerPacksTask extends AsyncTask<List<StickerPack2>, Void,
            List<StickerPack2>> {

        public final WeakReference<StickerPackListFragment> fragment;

        public LoadStickerPacksTask(StickerPackListFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public List<StickerPack2> doInBackground(List<StickerPack2>... params) {

            // Only the first argument is read; execute is called with a single list.
            List<StickerPack2> stickerPackList = params[0];
            StickerPackListFragment fragment = this.fragment.get();
            if (fragment != null) {
                for (StickerPack2 stickerPack : stickerPackList) {
                    // Each pack's isAdded is overwritten in place on the background thread, with
                    // one StickerPackIconLoader.isPackAdded call per pack.
                    stickerPack.isAdded = StickerPackIconLoader.isPackAdded(
                            fragment.getActivity(),
                            stickerPack.identifier);
                }
            }
            // The same list object comes back, whether or not it was changed.
            return stickerPackList;
        }

        @Override
        public void onPostExecute(List<StickerPack2> result) {
            StickerPackListFragment fragment = this.fragment.get();
            if (fragment != null) {
                // The static adapter is refreshed rather than the result being handed anywhere,
                // since the adapter already shows these same objects.
                StickerPackListFragment.stickerPackAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds the latest load task so onPause can cancel it; onResume replaces it.
     */
    public LoadStickerPacksTask loadTask;

    /**
     * Set up AdMob Banner and show it.
     */
    public void setupAdMobBanner() {
        // Each call removes any earlier banner view before adding a new f_2, so the container
        // holds one banner at a time.
        if (adMobBannerContainer.getChildCount() > 0) {
            adMobBannerContainer.removeAllViews();
        }
        // Create an AdView and set the ad unit ID on it.
        adMobBanner = new f_2(context);
        adMobBanner.setAdSize(e_2.a);
        adMobBanner.setAdUnitId(new Utils(context).getAdMobBannerId());
        adMobBannerContainer.addView(adMobBanner);
        d_2.a_2 builder = new d_2.a_2();
        String deviceId = d_2.a;
        // register the test devices
        builder.a.a(deviceId);
        builder.a.a("6EE36877D3E7CA526E12D0D16E87D51D");
        d_2 adRequest = builder.a();
        adMobBanner.a(adRequest);
        adMobBanner.setAdListener(new AdMobBannerListener(this));
    }

    /**
     * Set up the Facebook banner and load it.
     */
    public final void setupFacebookBanner() {
        // Any previous Facebook banner has a() called and is dropped before a new one takes its
        // place.
        if (fbBanner != null) {
            fbBanner.a();
            fbBanner = null;
        }
        if (fbBannerContainer.getChildCount() > 0) {
            fbBannerContainer.removeAllViews();
        }
        fbBanner = new com.facebook.ads.h(context, new Utils(context).getFacebookBannerId(), com.facebook.ads.e_2.b);
        //Add test device hashed ID in order to receive test Ad
        com.facebook.ads.d_2.a("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        fbBannerContainer.addView(fbBanner);
        // Set a listener to get notified on changes or when the user interact with the ad.
        fbBanner.setAdListener(new BannerAdListener(this));
        // b() is called only after the view is in the container and the BannerAdListener is set.
        fbBanner.b();
    }

    /**
     * Hides the overlay once Utils reports a stored Facebook banner click and shows it otherwise;
     * updateAdMobOverlay does the same with the AdMob click flag.
     */
    public void updateFacebookOverlay() {
        // hide the overlay once the banner was clicked
        if (new Utils(context).isFacebookBannerClicked()) {
            overlayAdImage.setVisibility(View.GONE);
        } else {
            overlayAdImage.setVisibility(View.VISIBLE);
        }
    }

    public void updateAdMobOverlay() {

        if (new Utils(context).isAdMobBannerClicked()) {
            overlayAdImage.setVisibility(View.GONE);
        } else {
            overlayAdImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefers the Facebook banner ID, falls back to the AdMob ID, and with neither hides the whole
     * ad layout; the overlay state is set before the banner is built.
     */
    public void setupBanner() {
        if (new Utils(context).getFacebookBannerId() != null) {
            if (adMobBanner != null) {
                adMobBanner.a();
            }
            updateFacebookOverlay();
            setupFacebookBanner();
            adMobBannerContainer.setVisibility(View.GONE);
            fbBannerContainer.setVisibility(View.VISIBLE);
        } else if (new Utils(context).getAdMobBannerId() != null) {
            if (fbBanner != null) {
                fbBanner.a();
                fbBanner = null;
            }
            updateAdMobOverlay();
            setupAdMobBanner();
            fbBannerContainer.setVisibility(View.GONE);
            adMobBannerContainer.setVisibility(View.VISIBLE);
        } else {
            adMobBannerContainer.setVisibility(View.GONE);
            fbBannerContainer.setVisibility(View.GONE);
            rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }
    }

    /**
     * setup ad based on whichever ads available
     *
     */
    public void setupAds() {
        // AdMob Banner first - if facebook banner isn't null destroy it and start admob banner instead
        if (new Utils(context).getAdMobBannerId() != null) {
            // check if there's facebook banner ad
            if (fbBanner != null) {
                // Here the overlay is updated after the banner is built, while setupBanner updates
                // it before.
                fbBanner.a();
                fbBanner = null;
            }
            setupAdMobBanner();
            fbBannerContainer.setVisibility(View.GONE);
            adMobBannerContainer.setVisibility(View.VISIBLE);
            updateAdMobOverlay();
        } else if (new Utils(context).getFacebookBannerId() != null) {
            if (adMobBanner != null) {
                adMobBanner.a();
                adMobBanner = null;
            }
            //setup fb banner here
            setupFacebookBanner();
            adMobBannerContainer.setVisibility(View.GONE);
            fbBannerContainer.setVisibility(View.VISIBLE);
            updateFacebookOverlay();
        } else {
            // With no banner ID of either kind the whole adLAyout is hidden, the same as when ads
            // are disabled.
            adMobBannerContainer.setVisibility(View.GONE);
            fbBannerContainer.setVisibility(View.GONE);
            rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }

    }
}

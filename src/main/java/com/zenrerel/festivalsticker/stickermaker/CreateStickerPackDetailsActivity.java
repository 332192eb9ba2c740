/*
 * Shows one sticker pack (name, publisher, tray icon and a grid of sticker previews) and lets the
 * user send it to WhatsApp through an intent, export it for sharing, or delete it after a
 * confirmation dialog. onCreate resolves the pack from the "sticker_pack" extra through
 * StickerPackRegistry and hands its views to listener classes, which reach back into the activity
 * through the static bridge methods. Banner and interstitial ads are chosen from the "displayad"
 * preference and ID lookups on Utils. Each onResume starts a CheckPackAddedTask whose result swaps
 * the add button for the "already added" text, and onPause cancels it. The WhatsApp intent's
 * outcome returns to onActivityResult under request code 200.
 */
package com.zenrerel.festivalsticker.stickermaker;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.mobiwise.materialintro.shape.Circle;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.Rect;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.target.ViewTarget;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.facebook.ads.h;
import com.facebook.ads.l;
import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.utils.Utils;


import de.hdodenhof.circleimageview.CircleImageView;

import e.c.b.b.a.d_2;
import e.c.b.b.a.e_2;
import e.c.b.b.a.f_2;
import e.c.b.b.a.i;
import app.packdetails.listeners.PublishStickersClickListener;
import app.packdetails.listeners.DeletePackConfirmListener;
import app.packdetails.listeners.DismissDialogListener;
import app.packdetails.listeners.StickerAdListener;
import app.packdetails.listeners.StickerPackIconLoader;
import app.packdetails.listeners.StickerDialogs;
import app.packdetails.listeners.StickerPackRegistry;
import app.packdetails.listeners.StickerPreviewAdapter;
import app.packdetails.listeners.StickerPack2;
import app.packdetails.listeners.PackBannerAdAdapter;
import app.packdetails.listeners.PackInterstitialAdAdapter;
import app.packdetails.listeners.FacebookInterstitialListener;
import app.packdetails.listeners.ScrollShadowListener;
import app.packdetails.listeners.ImageSizeLayoutListener;
import app.packdetails.listeners.CloseClickListener;
import app.packdetails.listeners.NoOpClickListener;
import app.packdetails.listeners.AddToWhatsAppClickListener;
import app.sticker.core.ads.AdConfig;

import java.lang.ref.WeakReference;

public class CreateStickerPackDetailsActivity extends AppCompatActivity {

  /**
   * Consulted once in onCreate; when isAdsEnabled returns false, no ad is loaded and the whole ad
   * layout is hidden.
   */
  public AdConfig adConsentChecker;

  /**
   * Backed by the private "myprefadmob" file; onCreate reads "displayad" and "whichAdFirst" from
   * it, each defaulting to 1.
   */
  public SharedPreferences prefs;

  /**
   * Filled by loadAdMobBanner and placed in adViewContainer; onDestroy calls a() on it and then
   * drops the reference, as does showPrimaryAd before it switches to the other banner.
   */
  public f_2 adView;

  /**
   * Filled by loadFacebookBanner and placed in bannerContainer; every path that replaces or
   * discards it calls a() on it first and then sets it to null.
   */
  public h bannerAd;
  public i admobInterstitial;
  public l fbInterstitial;

  public final RecyclerView.OnScrollListener scrollListener = new ScrollShadowListener(this);


  public final ViewTreeObserver.OnGlobalLayoutListener imageSizeLayoutListener = new ImageSizeLayoutListener(this);
  public LinearLayout adViewContainer; // admob banner container
  public LinearLayout bannerContainer; // fb banner container
  public ImageView overlayImage;
  /**
   * Set true in onStop, onPause and onDestroy, and false in onCreate and onResume.
   */
  public boolean isPaused;
  /**
   * 1 runs showPrimaryAd, 2 runs refreshAdContainers, and any other value runs both, each followed
   * by its own interstitial choice.
   */
  public int displayAdMode;
  public int firstAdMode;
  public AppCompatActivity activityContext;

  public StickerPack2 stickerPack;
  public View addToWhatsAppButton;
  public View alreadyAddedText;
  public View dividerView;
  public GridLayoutManager layoutManager;
  public StickerPreviewAdapter stickerPackAdapter;

  /**
   * Starts at 0, so the first updateSpanCount call with any positive count always applies it.
   */
  public int currentSpanCount;
  public RecyclerView stickerList;

  public CheckPackAddedTask checkTask;
  /**
   * Only the value 1 makes openEditIfPending open the editor.
   */
  public int pendingAction = 0;

  // ── Static bridge methods — used by the listener classes ──

  public static void updateSpanCount(CreateStickerPackDetailsActivity activity, int spanCount) {
    // Skips redundant work: a request for 3 while already at 3 returns at once, while 3 to 4 sets
    // the span and rebinds every cell.
    if (activity.currentSpanCount != spanCount) {
      activity.layoutManager.setSpanCount(spanCount);
      activity.currentSpanCount = spanCount;
      RecyclerView.Adapter adapter = activity.stickerPackAdapter;
      // The adapter is null until onCreate has built it, so a call that arrives earlier only
      // changes the span.
      if (adapter != null) {
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Opens the pack editor for this pack's identifier and finishes this screen, so Back from the
   * editor does not land on a stale details view.
   */
  public static void openEditIfPending(CreateStickerPackDetailsActivity activity) {
    if (activity.pendingAction == 1) {
      Intent intent = new Intent(activity, StickerPackEditActivity.class);
      intent.putExtra("show_up_button", true);
      intent.putExtra("sticker_pack", activity.stickerPack.identifier);
      activity.startActivity(intent);
      activity.finish();
    }
  }

  /**
   * Static bridge so listener classes can start the WhatsApp add intent, whose result returns with
   * request code 200.
   */
  public static void addPackToWhatsAppVia(CreateStickerPackDetailsActivity activity, StickerPack2 pack) {
    activity.addPackToWhatsApp(pack);
  }

  public static void setAlreadyAddedState(CreateStickerPackDetailsActivity activity, Boolean isAdded) {
    activity.updateAddButtonVisibility(isAdded);
  }

  public static View getDividerView(CreateStickerPackDetailsActivity activity) {
    return activity.dividerView;
  }

  public static RecyclerView getStickerList(CreateStickerPackDetailsActivity activity) {
    return activity.stickerList;
  }

  public static ImageView getOverlayImage(CreateStickerPackDetailsActivity activity) {
    return activity.overlayImage;
  }

  /**
   * Despite the name, this builds and requests a new interstitial through loadAdMobInterstitial;
   * it does not show one already loaded.
   */
  public static void showInterstitial(CreateStickerPackDetailsActivity activity) {
    activity.loadAdMobInterstitial();
  }

  public static i getAdMobInterstitial(CreateStickerPackDetailsActivity activity) {
    return activity.admobInterstitial;
  }

  public static l getFacebookInterstitial(CreateStickerPackDetailsActivity activity) {
    return activity.fbInterstitial;
  }

  public static StickerPack2 getStickerPack(CreateStickerPackDetailsActivity activity) {
    return activity.stickerPack;
  }

  public static h getBannerAd(CreateStickerPackDetailsActivity activity) {
    return activity.bannerAd;
  }

  // ── AsyncTask ──

  static class CheckPackAddedTask extends AsyncTask<StickerPack2, Void, Boolean> {
    /**
     * Held weakly so a background check does not keep a closed activity alive; once the activity
     * is collected, doInBackground returns false and onPostExecute does nothing.
     */
    public final WeakReference<CreateStickerPackDetailsActivity> activityRef;

    public CheckPackAddedTask(CreateStickerPackDetailsActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Boolean doInBackground(StickerPack2... packs) {
      final CreateStickerPackDetailsActivity activity = activityRef.get();
      if (activity == null) {
        return false;
      }
      // Expects exactly one pack argument; onResume passes the current stickerPack.
      return StickerPackIconLoader.isPackAdded(activity, packs[0].identifier);
    }

    @Override
    public void onPostExecute(Boolean isAdded) {
      // Runs on the main thread, so the visibility change in updateAddButtonVisibility is made
      // from the UI thread.
      CreateStickerPackDetailsActivity activity = activityRef.get();
      if (activity != null) {
        setAlreadyAddedState(activity, isAdded);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    isPaused = true;
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called; the back dispatcher runs the default back handling, so the screen closes.
    getOnBackPressedDispatcher().onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sticker_pack_details);

    // ── admob ads ──---------------------------------------------------------------------
    activityContext = CreateStickerPackDetailsActivity.this;

    // The ad settings live in their own preference file, apart from the default preferences used
    // for the intro hint below.
    prefs = getSharedPreferences("myprefadmob", MODE_PRIVATE);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    toolbar.setNavigationOnClickListener(new CloseClickListener(this));

    isPaused = false;
    adConsentChecker = new AdConfig(this);
    // Read once at creation; a change in consent takes effect only the next time the screen is
    // created.
    boolean consentGiven = adConsentChecker.isAdsEnabled();
    displayAdMode = prefs.getInt("displayad", 1);
    firstAdMode = prefs.getInt("whichAdFirst", 1);
    adViewContainer = findViewById(R.id.adView); // admob
    bannerContainer = findViewById(R.id.banner_container); // fb
    overlayImage = findViewById(R.id.Image_overlayadview);

    overlayImage.setOnClickListener(new NoOpClickListener(this));
    if (consentGiven) {
      // Mode 1 tries the AdMob interstitial ID first and falls back to the Facebook one; mode 2
      // reverses that order; any other mode loads both interstitials whose IDs are set.
      if(displayAdMode == 1) {
        // admob banner first
        showPrimaryAd();

        if (new Utils(activityContext).getAdMobInterstitialId() == null) {
          //  facebook interstitial ID
          if (new Utils(activityContext).getFacebookInterstitialId() != null) {
            loadFacebookInterstitial();
          }
        } else {
          loadAdMobInterstitial();
        }
      }
      else if(displayAdMode==2){
        // facebook banner first
        refreshAdContainers();

        if (new Utils(activityContext).getFacebookInterstitialId() != null) {
          loadFacebookInterstitial();
        }
        else if(new Utils(activityContext).getAdMobInterstitialId() != null){
          // admob interstitial id
          loadAdMobInterstitial();
        }

      }
      else{
        // admob ad and fb ad both


        showPrimaryAd();
        refreshAdContainers();
        if (new Utils(activityContext).getAdMobInterstitialId() != null) {
          loadAdMobInterstitial();
        }
        if (new Utils(activityContext).getFacebookInterstitialId() != null) {
          loadFacebookInterstitial();
        }
      }
    } else {
      // Without consent the outer ad layout is hidden, so neither banner container nor the overlay
      // image takes space.
      findViewById(R.id.adLAyout).setVisibility(View.GONE);
    }


    // ── admob ads ──---------------------------------------------------------------------

    getIntent().getBooleanExtra("show_up_button", false);

    // The pack is looked up by the identifier string passed in the intent; the lines below read
    // its fields directly.
    stickerPack = StickerPackRegistry.findPack(getIntent().getStringExtra("sticker_pack"));

    TextView packName = findViewById(R.id.pack_name);
    TextView packPublisher = findViewById(R.id.author);
    CircleImageView packTrayIcon = findViewById(R.id.tray_image);

    // The edit view receives AddToWhatsAppClickListener; the same view is the target of the intro
    // hint built later in this method.
    findViewById(R.id.edit).setOnClickListener(new AddToWhatsAppClickListener(this));

    addToWhatsAppButton = findViewById(R.id.add_to_whatsapp_button);
    alreadyAddedText =  findViewById(R.id.already_added_text);
    // Starts with one column; updateSpanCount changes the count later without replacing this
    // manager.
    layoutManager = new GridLayoutManager(this, 1);
    stickerList = findViewById(R.id.sticker_list);
    stickerList.setLayoutManager(layoutManager);
    // The global-layout listener stays registered on the sticker list's view tree observer, so it
    // runs on every layout pass.
    stickerList.getViewTreeObserver().addOnGlobalLayoutListener(imageSizeLayoutListener);
    stickerList.addOnScrollListener(scrollListener);
    dividerView = findViewById(R.id.divider);

    // Guarded so the adapter is built and attached only once per instance, binding it to the pack
    // resolved above.
    if (stickerPackAdapter == null) {
      stickerPackAdapter = new StickerPreviewAdapter(
          getLayoutInflater(),
          R.drawable.sticker_error,
          getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
              stickerPack);
      stickerList.setAdapter(stickerPackAdapter);
    }

    packName.setText(stickerPack.name);
    packPublisher.setText(stickerPack.publisher);
    packTrayIcon.setImageURI(stickerPack.trayImageUri);

    // On-click for "Add to WhatsApp" button
    addToWhatsAppButton.setOnClickListener(new PublishStickersClickListener(this));

    // The default is true, so the hint block runs when the key is missing. First launch: key
    // missing, isShown true, firstStart false, so false is stored; on later launches isShown reads
    // false and the hint is skipped.
    boolean isShown = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("isAlreadyShown", true);

    if (isShown) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
      final SharedPreferences.Editor editor = preferences.edit();
      // the second parameter is the default in case the key is not found.
      boolean firstStart = preferences.getBoolean("isAlreadyShown", false);
      if (!firstStart) {
        editor.putBoolean("isAlreadyShown", false);
        // commit writes synchronously, so the flag is stored before the hint is scheduled.
        editor.commit();
      }

      // intro hint pointing at the edit button
      MaterialIntroView introView = new MaterialIntroView(this);
      // Configures the hint: no pulsing dot, centred focus, half-second delay, fade-in, dismissed
      // by a tap, with its text shown inside a circular highlight.
      MaterialIntroView.setDotShown(introView, false);
      MaterialIntroView.setGravity(introView, FocusGravity.CENTER);
      MaterialIntroView.setFocus(introView, Focus.MINIMUM);
      MaterialIntroView.setDelayMillis(introView, 500);
      MaterialIntroView.setFadeIn(introView, true);
      MaterialIntroView.setDismissOnTap(introView, true);
      MaterialIntroView.setTextShown(introView, true);
      MaterialIntroView.setText(introView, "To add new sticker and delete sticker, click here.");
      MaterialIntroView.setShapeType(introView, ShapeType.CIRCLE);

        View circle = findViewById(R.id.edit);
        MaterialIntroView.setTarget(introView, new ViewTarget(circle));
        // The usage id keys this hint within MaterialIntroView.
        MaterialIntroView.setUsageId(introView, "intro_card");
        // Builds the highlight shape only when none is set; because the shape type was set to
        // CIRCLE above, the Circle branch is taken, built from the current target, focus, gravity
        // and padding.
        if (!MaterialIntroView.hasShape(introView)) {
          MaterialIntroView.setShape(introView, MaterialIntroView.getShapeType(introView) == ShapeType.CIRCLE
              ? new Circle(MaterialIntroView.getTarget(introView), MaterialIntroView.getFocus(introView), MaterialIntroView.getGravity(introView), MaterialIntroView.getPadding(introView))
              : new Rect(MaterialIntroView.getTarget(introView), MaterialIntroView.getFocus(introView), MaterialIntroView.getGravity(introView), MaterialIntroView.getPadding(introView)));
        }
        MaterialIntroView.showAfterDelay(introView, this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    isPaused = false;

    // A fresh task is made on every resume because an AsyncTask instance can be executed only
    // once.
    checkTask = new CheckPackAddedTask(this);
    checkTask.execute(stickerPack);
  }

  @Override
  public void onPause() {
    super.onPause();

    isPaused = true;

    // Cancelling means onPostExecute will not run for this task, so a result that arrives after
    // pausing does not touch the views.
    if (checkTask != null && !checkTask.isCancelled()) {
      checkTask.cancel(true);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.toolbar, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_share || stickerPack == null) {
      PackageManager packageManager = getPackageManager();
      boolean isWA = false;
      try {
        // getPackageInfo throws NameNotFoundException when the package is not installed, leaving
        // isWA false so the toast is shown.
        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        isWA = true;
      } catch (PackageManager.NameNotFoundException e) {
      }
      if (isWA) {
        StickerPack2 stickerPack2 = stickerPack;
        String folderPath = getFilesDir() + "/" + stickerPack2.identifier;

        //create zip file
        new StickerDialogs.ExportPackTask(this, stickerPack2).execute();

        String zipFilePath = folderPath + "/" + stickerPack2.identifier + ".zip";
      } else {
        // show toast
        Toast.makeText(CreateStickerPackDetailsActivity.this, "You can't share this sticker pack..", Toast.LENGTH_SHORT).show();
      }
      } else if (item.getItemId() == R.id.action_delete) {
      // The dialog cannot be dismissed by Back or an outside tap, so the user must choose Cancel
      // or Confirm; deletion runs only in DeletePackConfirmListener.
      AlertDialog alertDialog = new AlertDialog.Builder(this)
          .setNegativeButton("Cancel", new DismissDialogListener(this))
          .setPositiveButton("Confirm", new DeletePackConfirmListener(this))
          .create();
      alertDialog.setTitle("Are you sure?");
      alertDialog.setMessage("Deleting this package will also remove it from your WhatsApp app.");
      alertDialog.setCancelable(false);
      alertDialog.show();
    } else {
      // Other items, including the Up button, fall through to the default handling, which decides
      // the return value.
      return super.onOptionsItemSelected(item);
    }

    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    isPaused = true;
    // Each ad object has a() called on it and is then nulled, so the destroyed screen keeps no
    // reference to either banner.
    if (bannerAd != null) {
      bannerAd.a();
      bannerAd = null;
    }
    if (adView != null) {
      adView.a();
      adView = null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 200 is the request code used by addPackToWhatsApp.
    if (requestCode == 200) {
      // Only a cancel that carries data is treated as a failure; every other result, including
      // RESULT_CANCELED with null data, shows the "added" dialog.
      if (resultCode == RESULT_CANCELED && data != null) {
        data.getStringExtra("validation_error");
      } else {
       StickerDialogs.showAddedDialog(StickerPackRegistry.stickerPacks, this);
      }
    }
  }

  /**
   * The three extras give the pack identifier, the content provider authority for reading the
   * pack, and the display name.
   */
  public final void addPackToWhatsApp(StickerPack2 stickerPack) {
    Intent intent = new Intent();
    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
    intent.putExtra("sticker_pack_id", stickerPack.identifier);
    intent.putExtra("sticker_pack_authority", "com.zenrerel.festivalsticker.stickermaker.stickercontentprovider");
    intent.putExtra("sticker_pack_name", stickerPack.name);

    try {
      startActivityForResult(intent, 200);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
    }
  }

  public final void updateAddButtonVisibility(Boolean isAdded) {
    if (isAdded) {
      // Hide "Add to WhatsApp" button and show "Already added" text if the pack is already added
      addToWhatsAppButton.setVisibility(View.GONE);
      alreadyAddedText.setVisibility(View.VISIBLE);
    } else {
      // If pack is not added -> show "Add to WhatsApp" button
      addToWhatsAppButton.setVisibility(View.VISIBLE);
      alreadyAddedText.setVisibility(View.GONE);
    }
  }

  // ----------------------------------------ads start---------------------------------------------
  // this method loads admob interstitial ads
  public final void loadAdMobInterstitial() {

    //Admob Interstitial

    this.admobInterstitial = new i(this.activityContext);

    // interstitial ID
    this.admobInterstitial.a(new Utils(this.activityContext).getAdMobInterstitialId());
    // Each request is built through a builder that receives two device identifiers before the
    // final request object is produced.
    d_2.a_2 adRequest = new d_2.a_2();
    adRequest.a.a(d_2.a);
    adRequest.a.a("YOUR_ADMOB_TEST_DEVICE_ID");
    d_2 interstitialAdRequest = adRequest.a();
    this.admobInterstitial.a.a(interstitialAdRequest.b);

    // A new instance is made on every call, replacing any earlier interstitial held in
    // admobInterstitial.
    this.admobInterstitial.a(new PackInterstitialAdAdapter(this));
  }

  // this method loads admob banner ads
  public void loadAdMobBanner() {

    // Clearing the container first keeps a reload from stacking a second banner under the old one.
    if (this.adViewContainer.getChildCount() > 0) {
      adViewContainer.removeAllViews();
    }

    // banner ID
    this.adView = new f_2(this.activityContext);
    this.adView.setAdSize(e_2.a);
    this.adView.setAdUnitId(new Utils(this.activityContext).getAdMobBannerId());
    this.adViewContainer.addView(adView);
    d_2.a_2 adRequest = new d_2.a_2();
    adRequest.a.a(d_2.a);
    adRequest.a.a("YOUR_ADMOB_TEST_DEVICE_ID");
    d_2 adRequest2 = adRequest.a();
    adView.a(adRequest2);

    // The listener is set after the load call; it is passed this activity.
    adView.setAdListener(new PackBannerAdAdapter(this));
  }

  public void loadFacebookInterstitial() {
    // interstitial ID

    this.fbInterstitial = new l(
        this.activityContext, new Utils(this.activityContext).getFacebookInterstitialId());
    // Registers a device identifier before the interstitial is constructed and loaded.
    com.facebook.ads.d_2.a("YOUR_FACEBOOK_TEST_DEVICE_ID");
    // The listener is assigned before a() is called on the interstitial, so it is in place before
    // the load starts.
    this.fbInterstitial.g_3=new FacebookInterstitialListener(this);
    this.fbInterstitial.a();
  }
  //------------------------------facebook-------------------------------------------------------
  public void refreshAdContainers() {

    // Opposite order to showPrimaryAd: the Facebook banner ID is tried first, then the AdMob one,
    // and with neither the whole ad layout is hidden.
    if (new Utils(this.activityContext).getFacebookBannerId() != null) {
      // display fb first

      if (this.adView != null) {
        adView.a();
      }
      // The overlay is set from the Facebook click flag before that banner is loaded.
      updateOverlayForPremium();

      loadFacebookBanner();
      adViewContainer.setVisibility(View.GONE);
      bannerContainer.setVisibility(View.VISIBLE);

    } else if (new Utils(this.activityContext).getAdMobBannerId() != null) {

      // display admob first

      if (this.bannerAd != null) {
        bannerAd.a();
        bannerAd = null;
      }

      updateOverlayForAdFree();

      loadAdMobBanner();
      bannerContainer.setVisibility(View.GONE);
      adViewContainer.setVisibility(View.VISIBLE);
    } else {

      // hide both admob and fb banner container

      adViewContainer.setVisibility(View.GONE);
      bannerContainer.setVisibility(View.GONE);
      // hide main container
      findViewById(R.id.adLAyout).setVisibility(View.GONE);
    }
  }

  /**
   * The overlay over the banner stays visible until Utils reports the Facebook banner as clicked,
   * then it is hidden.
   */
  public void updateOverlayForPremium() {

    if (new Utils(this.activityContext).isFacebookBannerClicked()) {
      overlayImage.setVisibility(View.GONE);
    } else {
      overlayImage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same rule as updateOverlayForPremium, keyed on the AdMob banner click flag instead.
   */
  public void updateOverlayForAdFree() {

    if (new Utils(this.activityContext).isAdMobBannerClicked()) {
      overlayImage.setVisibility(View.GONE);
    } else {
      overlayImage.setVisibility(View.VISIBLE);
    }
  }

  public void showPrimaryAd() {

    // The AdMob banner is preferred. Otherwise, when getFacebookBannerId returns an ID, the
    // Facebook banner is loaded. With neither, the ad layout is hidden.
    if (new Utils(this.activityContext).getAdMobBannerId() != null) {

      // The Facebook banner is released before switching, so only one banner holds a reference at
      // a time.
      if (this.bannerAd != null) {
        bannerAd.a();
        bannerAd = null;
      }
      loadAdMobBanner();
      bannerContainer.setVisibility(View.GONE);
      adViewContainer.setVisibility(View.VISIBLE);
      updateOverlayForAdFree();
    } else if (new Utils(this.activityContext).getFacebookBannerId() != null) {
      // display fb first

      if (this.adView != null) {
        adView.a();
        adView = null;
      }
      loadFacebookBanner();
      adViewContainer.setVisibility(View.GONE);
      bannerContainer.setVisibility(View.VISIBLE);
      updateOverlayForPremium();
    } else {
      // hide main container
      // hide both banner container
      adViewContainer.setVisibility(View.GONE);
      bannerContainer.setVisibility(View.GONE);
      findViewById(R.id.adLAyout).setVisibility(View.GONE);
    }
  }

  // this method loads facebook banner ads
  public final void loadFacebookBanner() {
    // Releasing the previous banner first means repeated calls never leave an old one attached.
    if (this.bannerAd != null) {
      bannerAd.a();
      bannerAd = null;
    }

    if (this.bannerContainer.getChildCount() > 0) {
      bannerContainer.removeAllViews();
    }


    // banner ID
    this.bannerAd = new h(
            this.activityContext, new Utils(this.activityContext).getFacebookBannerId(), com.facebook.ads.e_2.b);
    com.facebook.ads.d_2.a("YOUR_FACEBOOK_TEST_DEVICE_ID");

    // The banner is added to its container before its listener is set and before b() is called on
    // it.
    this.bannerContainer.addView(this.bannerAd);

    // set Banner Ad listener
    this.bannerAd.setAdListener(new StickerAdListener(this));

    // start loading ad from facebook
    this.bannerAd.b();
  }

}

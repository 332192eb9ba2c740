/*
 * Shows a loading indicator while sticker packs load in the background, then either opens
 * MainActivity with the list or shows an error text. onCreate starts Fresco and posts one of two
 * runnables. The background work is a SplashLoadCallback kept in loadTask through the static
 * setter, so onDestroy can cancel it. The task reaches the activity only through a weak reference
 * and reports back through the static showError and showStickerPacks.
 */
package com.zenrerel.festivalsticker.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zenrerel.festivalsticker.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.sticker.core.ads.AdConfig;
import app.main.listeners.SplashInitRunnable;
import app.main.listeners.SplashInitTask;
import app.packdetails.whatsapp.StickerPack;
import e.c.b.b.g.StickerPackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Splash screen. It picks one of two startup runnables depending on packChecker.isAdsEnabled(), and
 * forwards the loaded pack list to MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
   public SplashActivity.SplashLoadCallback loadTask;
   public AVLoadingIndicatorView loadingView;
   public boolean hasLocalPacks;
   public AdConfig packChecker;

   /**
    * Static accessors give code outside this class read and write access to loadTask.
    */
   public static SplashActivity.SplashLoadCallback getInitTask(SplashActivity activity) {
      return activity.loadTask;
   }

   public static SplashActivity.SplashLoadCallback setLoadCallback(SplashActivity activity, SplashActivity.SplashLoadCallback task) {
      activity.loadTask = task;
      return task;
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_splash);
      Fresco.initialize(this);
      this.overridePendingTransition(0, 0);
      this.loadingView = this.findViewById(R.id.avi);
      this.packChecker = new AdConfig(this.getApplicationContext());
      // The result only decides which runnable is posted, and both get this activity; the 10 ms
      // post on a Handler for this thread lets onCreate return before either starts.
      this.hasLocalPacks = this.packChecker.isAdsEnabled();
      if(this.hasLocalPacks) {
         (new Handler()).postDelayed(new SplashInitRunnable(this), 10L);
      } else {
         (new Handler()).postDelayed(new SplashInitTask(this), 10L);
      }

   }

   public void onDestroy() {
      super.onDestroy();
      // Cancelling a running task stops onPostExecute from being called, so neither static helper
      // touches a destroyed activity; cancel(true) also interrupts the worker thread.
      if(this.loadTask != null && !this.loadTask.isCancelled()) {
         this.loadTask.cancel(true);
      }

   }

   /**
    * The message fills the format argument of R.string.error_message and is shown after the
    * indicator is hidden.
    */
   public static void showError(SplashActivity activity, String message) {
      activity.loadingView.hide();
      ((TextView)activity.findViewById(R.id.error_message)).setText(activity.getString(R.string.error_message, message));
   }

   public static void showStickerPacks(SplashActivity activity, ArrayList stickerPacks) {
      activity.loadingView.hide();
      // The screen moves to MainActivity with the loaded packs; an empty list never gets here, it
      // is shown as an error.
      if(stickerPacks.size() > 0) {
         Intent intent = new Intent(activity, MainActivity.class);
         // The list travels under the key sticker_pack_list; finish takes the splash off the back
         // stack, and the zero transition after it drops the exit animation.
         intent.putParcelableArrayListExtra("sticker_pack_list", stickerPacks);
         activity.startActivity(intent);
         activity.finish();
         activity.overridePendingTransition(0, 0);
      }

   }

   public static class SplashLoadCallback extends AsyncTask<Void, Object, Pair<String, ArrayList<StickerPack>>> {
      /**
       * A weak reference lets the activity be collected while loading runs; get then returns null,
       * and the task either reports an error or does nothing.
       */
      public final WeakReference<SplashActivity> activityRef;

      public SplashLoadCallback(SplashActivity splashActivity) {
         this.activityRef = new WeakReference(splashActivity);
      }

      /**
       * Runs off the main thread and returns a pair of error text first and pack list second; an
       * empty store, for example, gives ("could not find any packs", null). Any exception, from
       * loading or from checking a single pack, replaces the whole result with its message, so one
       * failing pack stops them all.
       */
      public Pair<String, ArrayList<StickerPack>> doInBackground(Void... params) {
         try {
            SplashActivity activity = this.activityRef.get();
            if(activity != null) {
               ArrayList stickerPackList = StickerPackHelper.loadStorePacks(activity);
               if(stickerPackList.size() == 0) {
                  return new Pair("could not find any packs", null);
               }

               StickerPack stickerpack;
               // The loop body is empty. Each pack is handed, together with the activity, to
               // StickerPackHelper.checkStorePack in the update clause, right after the iterator reads it.
               for(Iterator iterator = stickerPackList.iterator(); iterator.hasNext(); StickerPackHelper.checkStorePack(activity, stickerpack)) {
                  stickerpack = (StickerPack)iterator.next();
               }

               return new Pair(null, stickerPackList);
            }

            return new Pair("could not fetch sticker packs", null);
         } catch (Exception e) {
            return new Pair(e.getMessage(), null);
         }
      }

      /**
       * Runs on the main thread; a set first element goes to showError, otherwise the list goes to
       * showStickerPacks.
       */
      public void onPostExecute(Pair<String, ArrayList<StickerPack>> result) {
         SplashActivity activity = this.activityRef.get();
         if(activity != null) {
            if(result.first != null) {
               SplashActivity.showError(activity, result.first);
            } else {
               SplashActivity.showStickerPacks(activity, result.second);
            }

         }
      }
   }
}

/*
 * Walks the app's first screens the way a user would and records each one: show prints every
 * visible non-empty text and saves a PNG of the decor view under target/screens. launch starts the
 * splash from a launcher intent, waits for the activity it opens, and builds MainActivity from
 * that intent. It then taps the first store row and afterwards the create tab. Waiting mixes real
 * sleeps, for work off the main thread, with idling the paused main looper.
 */
package com.zenrerel.festivalsticker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.zenrerel.festivalsticker.activities.MainActivity;
import com.zenrerel.festivalsticker.activities.SplashActivity;
import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would (the launcher's intent to SplashActivity, then the activity it
 * starts, and the first store pack's screen from a tap on its row), prints the texts on each
 * screen and writes a picture of it to target/screens/. Not part of the plain test run: see the
 * README for its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zenrerel.festivalsticker", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        show(splash, "1-splash");
        Intent next = null;
        // Polls for at most 100 rounds of 50 ms sleep plus 50 ms of looper time, about five
        // seconds, and stops as soon as the splash has started an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If the splash never moved on, its screen is recorded under a second name and the run
        // ends without failing.
        if (next == null) {
            show(splash, "1-splash-stopped");
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        settle();
        show(main, "2-main-stickers");
        RecyclerView storeList = main.findViewById(R.id.store_pack_list);
        // Needs the row at position 0 to be laid out; otherwise findViewHolderForAdapterPosition
        // returns null and this line throws.
        storeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent packScreen = shadowOf(main).getNextStartedActivity();
        // Robolectric does not launch started activities, so the pack screen is built from the
        // intent the tap produced.
        StickerPackDetailsActivity storePack = Robolectric.buildActivity(StickerPackDetailsActivity.class, packScreen).setup().visible().get();
        settle();
        show(storePack, "3-store-pack");
        TabItem createTab = main.findViewById(R.id.tabCreate);
        createTab.performClick();
        settle();
        show(main, "4-main-create");
    }

    /**
     * Ten rounds of 50 ms sleep and 100 ms of looper time, roughly half a second of real time and
     * one second of looper time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // Uses the laid-out size of the decor view; createBitmap throws if either dimension is
        // zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

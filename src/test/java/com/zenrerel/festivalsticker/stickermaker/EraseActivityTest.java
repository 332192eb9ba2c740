/*
 * Tests the eraser screen, which gets its picture through the static
 * StickerPackEditActivity.pending_bitmap rather than the intent. setUp puts a 200 by 200 red
 * bitmap there before building the activity. Touches erase on editedBitmap, Done writes that
 * bitmap back to the static field with a result, and close leaves with none.
 */
package com.zenrerel.festivalsticker.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zenrerel.festivalsticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    EraseActivity activity;

    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        StickerPackEditActivity.pending_bitmap = picture;
        activity = Robolectric.buildActivity(EraseActivity.class).setup().visible().get();
    }

    /** The picture pixel under a point of the view. */
    int pixelUnder(float x, float y) {
        // Inverts the image view's matrix to turn view coordinates into bitmap coordinates; the
        // casts truncate, and a point off the picture makes getPixel throw.
        float[] point = {x, y};
        Matrix toBitmap = new Matrix();
        activity.imageView.getImageMatrix().invert(toBitmap);
        toBitmap.mapPoints(point);
        return activity.editedBitmap.getPixel((int) point[0], (int) point[1]);
    }

    @Test
    public void brushFollowsTheFingerAndClearsUnderItsBigCircleThenDoneReturnsThePicture() {
        float x = activity.brush.getWidth() / 2f;
        // The touch is placed offsetY below the centre, so the cleared spot, offsetY above the
        // finger, lands at the brush view's centre.
        float y = activity.brush.getHeight() / 2f + activity.brush.offsetY;
        long now = SystemClock.uptimeMillis();
        activity.brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));

        assertEquals(x, activity.brush.circleX, 0.01);
        assertEquals(y, activity.brush.circleY, 0.01);
        // Cleared above the finger, still red right under it.
        assertEquals(Color.TRANSPARENT, pixelUnder(x, y - activity.brush.offsetY));
        assertEquals(Color.RED, pixelUnder(x, y));
        // The source bitmap is untouched until Done.
        assertEquals(Color.RED, StickerPackEditActivity.pending_bitmap.getPixel(100, 100));

        activity.findViewById(R.id.erase_done).performClick();
        // Done hands over the edited bitmap itself, not a copy.
        assertSame(activity.editedBitmap, StickerPackEditActivity.pending_bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeLeavesWithoutAResult() {
        activity.findViewById(R.id.erase_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

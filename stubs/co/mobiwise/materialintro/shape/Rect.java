// Stand-in for the intro hint's rectangle shape: the target's area.
package co.mobiwise.materialintro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import co.mobiwise.materialintro.target.ViewTarget;

public class Rect extends Shape {
    public Rect(ViewTarget target, Focus focus, FocusGravity gravity, int padding) {
        super(target, focus, gravity, padding);
    }

    @Override
    public void draw(Canvas canvas, android.graphics.Rect area, Paint paint) {
        canvas.drawRect(area, paint);
    }
}

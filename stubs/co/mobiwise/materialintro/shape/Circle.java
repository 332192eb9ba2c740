// Stand-in for the intro hint's circle shape: the largest circle centred in the target's area.
package co.mobiwise.materialintro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import co.mobiwise.materialintro.target.ViewTarget;

public class Circle extends Shape {
    public Circle(ViewTarget target, Focus focus, FocusGravity gravity, int padding) {
        super(target, focus, gravity, padding);
    }

    @Override
    public void draw(Canvas canvas, Rect area, Paint paint) {
        canvas.drawCircle(area.exactCenterX(), area.exactCenterY(), Math.min(area.width(), area.height()) / 2f, paint);
    }
}

// Stand-in for the intro hint's circle shape: the largest circle centred in the target's area.
package d.a.a.c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class a_2 extends Shape {
    public a_2(d.a.a.d.b_2 target, b_2 focus, c_2 gravity, int padding) {
        super(target, focus, gravity, padding);
    }

    @Override
    public void draw(Canvas canvas, Rect area, Paint paint) {
        canvas.drawCircle(area.exactCenterX(), area.exactCenterY(), Math.min(area.width(), area.height()) / 2f, paint);
    }
}

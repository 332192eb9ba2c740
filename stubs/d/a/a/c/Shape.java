// Stand-in for the intro hint's shape base: the outline drawn around the hint's target.
package d.a.a.c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Shape {
    public final d.a.a.d.b_2 target;
    public final b_2 focus;
    public final c_2 gravity;
    /**
     * Space in pixels kept around the target.
     */
    public final int padding;

    public Shape(d.a.a.d.b_2 target, b_2 focus, c_2 gravity, int padding) {
        this.target = target;
        this.focus = focus;
        this.gravity = gravity;
        this.padding = padding;
    }

    /**
     * Draws the outline inside area, the target's bounds grown by the padding.
     */
    public abstract void draw(Canvas canvas, Rect area, Paint paint);
}

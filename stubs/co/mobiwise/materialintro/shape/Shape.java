// Stand-in for the intro hint's shape base: the outline drawn around the hint's target.
package co.mobiwise.materialintro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import co.mobiwise.materialintro.target.ViewTarget;

public abstract class Shape {
    public final ViewTarget target;
    public final Focus focus;
    public final FocusGravity gravity;
    /**
     * Space in pixels kept around the target.
     */
    public final int padding;

    public Shape(ViewTarget target, Focus focus, FocusGravity gravity, int padding) {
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

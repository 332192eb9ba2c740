package com.zenrerel.festivalsticker.stickermaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

public class BrushImageView extends AppCompatImageView {

    public int alpha=200;
    public DisplayMetrics metrics = getResources().getDisplayMetrics();
    /**
     * Every size below scales by the screen density. For example, 2.75 gives circleX = 456.5 and
     * offsetY = 275.
     */
    public float density = metrics.density;
    public float offsetY,outerRadius,circleX,circleY,innerRadius;

    public BrushImageView(Context context) {
        super(context, null, 0);

        circleX = 166 * density;
        circleY = 200 * density;
        offsetY = 100 * density;
        outerRadius = 3 * density;
        innerRadius = 33 * density;
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0 );

        circleX = 166 * density;
        circleY = 200 * density;
        offsetY = 100 * density;
        outerRadius = 3 * density;
        innerRadius = 33 * density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The save is undone after the circles, so the canvas state that the parent saved stays
        // as it was and repeated draws do not grow the save stack.
        canvas.save();

        // The small solid dot at (circleX, circleY) is drawn only while the larger circle is
        // shifted upward. At offsetY 0 the two would share a centre.
        if (offsetY > 0) {
            Paint outerCirclePaint = new Paint();
            outerCirclePaint.setColor(Color.argb(255, 255, 0, 0));
            outerCirclePaint.setAntiAlias(true);
            canvas.drawCircle(circleX, circleY, outerRadius, outerCirclePaint);
        }

        Paint innerCirclePaint = new Paint();
        // alpha runs from 0 to 255 and sets how see-through the larger circle is. The default of
        // 200 leaves it partly transparent.
        innerCirclePaint.setColor(Color.argb(alpha, 255, 0, 0));
        innerCirclePaint.setAntiAlias(true);
        canvas.drawCircle(circleX, circleY-offsetY, innerRadius, innerCirclePaint);
        canvas.restore();
    }
}

// Stand-in for the intro library's first-run hint view: a dimmed layer over the activity that
// outlines a target view and shows a text box beside it; a tap removes it.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.Shape;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.target.ViewTarget;

public class MaterialIntroView extends FrameLayout {
    public boolean dotShown;
    public boolean fadeIn;
    public boolean dismissOnTap = true;
    public boolean textShown = true;
    public FocusGravity gravity = FocusGravity.CENTER;
    public Focus focus = Focus.MINIMUM;
    public int delayMillis;
    public ShapeType shapeType = ShapeType.CIRCLE;
    public ViewTarget target;
    public String usageId;
    public Shape shape;
    /**
     * Space in pixels kept around the target (8dp).
     */
    public final int padding;
    public final int margin;
    public final TextView text;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialIntroView(Activity activity) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        padding = Math.round(8 * density);
        margin = Math.round(16 * density);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * density);

        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(8 * density);
        text = new TextView(activity);
        text.setBackground(box);
        text.setTextColor(0xFF212121);
        text.setTextSize(16);
        int inside = Math.round(12 * density);
        text.setPadding(inside, inside, inside, inside);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        addView(text, params);
    }

    public static void setDotShown(MaterialIntroView hint, boolean dotShown) {
        hint.dotShown = dotShown;
    }

    public static void setGravity(MaterialIntroView hint, FocusGravity gravity) {
        hint.gravity = gravity;
    }

    public static void setFocus(MaterialIntroView hint, Focus focus) {
        hint.focus = focus;
    }

    public static void setDelayMillis(MaterialIntroView hint, int delayMillis) {
        hint.delayMillis = delayMillis;
    }

    public static void setFadeIn(MaterialIntroView hint, boolean fadeIn) {
        hint.fadeIn = fadeIn;
    }

    public static void setDismissOnTap(MaterialIntroView hint, boolean dismissOnTap) {
        hint.dismissOnTap = dismissOnTap;
    }

    public static void setTextShown(MaterialIntroView hint, boolean textShown) {
        hint.textShown = textShown;
    }

    public static void setText(MaterialIntroView hint, CharSequence text) {
        hint.text.setText(text);
    }

    public static void setShapeType(MaterialIntroView hint, ShapeType shapeType) {
        hint.shapeType = shapeType;
    }

    public static void setTarget(MaterialIntroView hint, ViewTarget target) {
        hint.target = target;
    }

    /**
     * Kept only: the caller itself decides whether the hint was already shown.
     */
    public static void setUsageId(MaterialIntroView hint, String usageId) {
        hint.usageId = usageId;
    }

    public static boolean hasShape(MaterialIntroView hint) {
        return hint.shape != null;
    }

    public static ShapeType getShapeType(MaterialIntroView hint) {
        return hint.shapeType;
    }

    public static ViewTarget getTarget(MaterialIntroView hint) {
        return hint.target;
    }

    public static Focus getFocus(MaterialIntroView hint) {
        return hint.focus;
    }

    public static FocusGravity getGravity(MaterialIntroView hint) {
        return hint.gravity;
    }

    public static int getPadding(MaterialIntroView hint) {
        return hint.padding;
    }

    public static void setShape(MaterialIntroView hint, Shape shape) {
        hint.shape = shape;
    }

    /**
     * Shows the hint over the activity's content after the delay.
     */
    public static void showAfterDelay(MaterialIntroView hint, Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> hint.show(activity), hint.delayMillis);
    }

    public void show(Activity activity) {
        if (activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            root = (ViewGroup) activity.getWindow().getDecorView();
        }
        text.setVisibility(textShown ? VISIBLE : GONE);
        if (dismissOnTap) {
            setOnClickListener(view -> dismiss());
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (fadeIn) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(400);
        }
    }

    /**
     * Removes the hint at once, with no fade-out, which the library's own hint plays before it
     * removes itself.
     */
    public void dismiss() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * The target's bounds in this view, grown by the padding; null without a target.
     */
    public Rect targetArea() {
        if (target == null) {
            return null;
        }
        int[] here = new int[2];
        int[] there = new int[2];
        getLocationInWindow(here);
        target.view.getLocationInWindow(there);
        int left = there[0] - here[0];
        int top = there[1] - here[1];
        int space = shape != null ? shape.padding : padding;
        return new Rect(left - space, top - space,
                left + target.view.getWidth() + space, top + target.view.getHeight() + space);
    }

    /**
     * Puts the text box below the target when the target is in the upper half, above it
     * otherwise, centred on it as far as the screen allows.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect area = targetArea();
        if (area == null) {
            return;
        }
        int width = text.getMeasuredWidth();
        int height = text.getMeasuredHeight();
        int x = Math.max(margin, Math.min(area.centerX() - width / 2, getWidth() - margin - width));
        int y = area.centerY() < getHeight() / 2 ? area.bottom + margin : area.top - margin - height;
        y = Math.max(0, Math.min(y, getHeight() - height));
        text.layout(x, y, x + width, y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        Rect area = targetArea();
        if (area == null) {
            return;
        }
        if (shape != null) {
            paint.setStyle(Paint.Style.STROKE);
            shape.draw(canvas, area, paint);
        }
        if (dotShown) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(area.exactCenterX(), area.exactCenterY(), padding, paint);
        }
    }
}

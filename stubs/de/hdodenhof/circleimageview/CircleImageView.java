// Stand-in for CircleImageView: an image view clipped to the oval of its bounds. It extends the
// SimpleDraweeView stand-in so that, like it, it fetches a Uri's image through the ContentResolver
// and decodes it itself.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.facebook.drawee.view.SimpleDraweeView;

public class CircleImageView extends SimpleDraweeView {
    public CircleImageView(Context context) {
        super(context);
        clipToCircle();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipToCircle();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        clipToCircle();
    }

    public void clipToCircle() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}

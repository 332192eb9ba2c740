// Stand-in for Fresco's SimpleDraweeView: an ImageView that, like Fresco, fetches the image of a
// Uri given to setImageURI through the ContentResolver and decodes it itself. An image that cannot
// be fetched or decoded leaves what was shown before (e.g. a placeholder).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            super.setImageURI(null);
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Nothing to show: the earlier image stays.
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }
}

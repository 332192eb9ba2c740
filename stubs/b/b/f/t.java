// Stand-in for AppCompat's AppCompatImageView (shrunk name b.b.f.t): the image view base of
// BrushImageView, a plain android.widget.ImageView.
package b.b.f;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class t extends ImageView {

    public t(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for the intro hint's target: the view the hint points at.
package d.a.a.d;

import android.view.View;

public class b_2 {
    public final View view;

    public b_2(View view) {
        this.view = view;
    }
}

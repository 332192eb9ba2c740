// Stand-in for the intro hint's target: the view the hint points at.
package co.mobiwise.materialintro.target;

import android.view.View;

public class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}

/*
 * A RecyclerView whose top fading edge is always suppressed, because its strength is fixed at
 * zero, while bottom fading is left to the superclass. All three constructors simply forward to
 * RecyclerView.
 */
package com.zenrerel.festivalsticker.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context) {
        super(context, null, 0);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        // Zero makes the top fade fully transparent at every scroll position.
        return 0.0F;
    }
}

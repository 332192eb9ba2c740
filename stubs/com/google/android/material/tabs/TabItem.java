// Stand-in for Material's TabItem: a tab declared as a child of TabLayout in a layout. It shows
// its android:text centred and selects its tab when tapped.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

public class TabItem extends TextView {

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        showSelected(false);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewParent parent = getParent();
                if (parent instanceof TabLayout) {
                    ((TabLayout) parent).selectTab(TabItem.this);
                }
            }
        });
    }

    /**
     * Selected tabs have bold white text, the others a dimmer white.
     */
    public void showSelected(boolean selected) {
        setSelected(selected);
        setTextColor(selected ? Color.WHITE : 0xB3FFFFFF);
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}

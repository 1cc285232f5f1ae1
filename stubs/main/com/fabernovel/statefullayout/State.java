/*
 * Stand-in for the StatefulLayout library (com.fabernovel:statefullayout), which no registry
 * reachable here serves: one state of a StatefulLayout, a frame holding the state's content.
 */
package com.fabernovel.statefullayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class State extends FrameLayout {

    public State(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the state's content with the given layout. */
    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }
}

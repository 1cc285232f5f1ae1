/*
 * Stand-in for the StatefulLayout library (com.fabernovel:statefullayout), which no registry
 * reachable here serves: a layout that shows one of its state children at a time. Only the calls
 * the app makes; no transitions.
 */
package com.fabernovel.statefullayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StatefulLayout extends FrameLayout {

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The state child with this id; throws when the layout has none. */
    public State getState(int stateId) {
        View view = findViewById(stateId);
        if (!(view instanceof State)) {
            throw new IllegalArgumentException("No state " + getResources().getResourceEntryName(stateId));
        }
        return (State) view;
    }

    /** Shows the state child with this id and hides the others. */
    public State showState(int stateId) {
        State shown = getState(stateId);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
        return shown;
    }
}

/*
 * Animator listener that clears a field on an ExpandableTransformationBehavior once an animation
 * ends. The other callbacks keep the empty defaults inherited from AnimatorListenerAdapter.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandAnimationEndListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandAnimationEndListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    /**
     * A cancelled Animator also calls onAnimationEnd, so the field is cleared whether the
     * animation finishes or is cancelled.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Drops the behavior's reference once the animation has ended.
        this.behavior.b = null;
    }
}

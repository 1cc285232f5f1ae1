/*
 * Immutable holder that keeps a Transition together with its enter spec, its exit spec and three
 * deferred animations, so they travel as one value. Every field is public and final, and only the
 * constructor sets it.
 */
package app.ui2;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class TransitionState {

    public final Transition.DeferredAnimation firstAnimation;

    public final Transition.DeferredAnimation secondAnimation;

    public final Transition transition;

    public final EnterTransition firstSpec;

    public final ExitTransition secondSpec;

    public final Transition.DeferredAnimation thirdAnimation;

    /**
     * Three parameters share the DeferredAnimation type, so passing them in the wrong order still
     * compiles; callers must keep the first, second and third positions.
     */
    public TransitionState(Transition.DeferredAnimation firstAnimation, Transition.DeferredAnimation secondAnimation, Transition transition, EnterTransition firstSpec, ExitTransition secondSpec, Transition.DeferredAnimation thirdAnimation) {
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.transition = transition;
        this.firstSpec = firstSpec;
        this.secondSpec = secondSpec;
        this.thirdAnimation = thirdAnimation;
    }
}

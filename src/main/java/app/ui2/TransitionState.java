package app.ui2;

import app.ui2.r0_2;
import app.ui2.t0_2;

/**
 * Groups the transition with its three animations and two specs; every field is final and set once
 * here.
 */
public final class TransitionState {

    public final w.o0_2.a_2 firstAnimation;

    public final w.o0_2.a_2 secondAnimation;

    public final w.o0_2 transition;

    public final r0_2 firstSpec;

    public final t0_2 secondSpec;

    public final w.o0_2.a_2 thirdAnimation;

    public TransitionState(w.o0_2.a_2 firstAnimation, w.o0_2.a_2 secondAnimation, w.o0_2 transition, r0_2 firstSpec, t0_2 secondSpec, w.o0_2.a_2 thirdAnimation) {
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.transition = transition;
        this.firstSpec = firstSpec;
        this.secondSpec = secondSpec;
        this.thirdAnimation = thirdAnimation;
    }
}

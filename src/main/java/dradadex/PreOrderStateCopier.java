package dradadex;

import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderContract;

import app.status.Status;

import kotlin.jvm.functions.Function1;

public final class PreOrderStateCopier implements Function1 {

    public final boolean enabled;

    public PreOrderStateCopier(boolean bool) {
        this.enabled = bool;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PreOrderContract.PreOrderState preOrderState = (PreOrderContract.PreOrderState) obj;
        // Mask 39 is binary 100111, so only the fourth and fifth fields are replaced and the rest
        // keep their values. The fourth field is true only when enabled and the status is Ready.
        return PreOrderContract.PreOrderState.copy$default(preOrderState, false, 0, 0, this.enabled && (preOrderState.status instanceof Status.Ready), this.enabled, null, 39);
    }
}

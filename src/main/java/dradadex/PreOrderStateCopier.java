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
        // Only the fourth and fifth fields are replaced and the rest
        // keep their values. The fourth field is true only when enabled and the status is Ready.
        return preOrderState.copy(preOrderState.isPassengerSelectionVisible(), preOrderState.getPassengerIconResId(), preOrderState.getPassengerCount(), this.enabled && (preOrderState.getStatus() instanceof Status.Ready), this.enabled, preOrderState.getStatus());
    }
}

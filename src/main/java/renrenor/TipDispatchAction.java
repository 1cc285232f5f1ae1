/*
 * One Function0 serves two callers, chosen by the kind given at construction. Kind 0 treats target
 * as a ComposeView and payload as a TipViewModel. Any other kind treats target as a HomeFragment
 * and payload as a SynchronizationDataStateErrorDialogParam. A wrong type throws
 * ClassCastException only when invoke runs, not at construction.
 */
package renrenor;

import androidx.compose.ui.platform.ComposeView;

import app.sync.SynchronizationDataStateErrorDialogParam;

import changeaccount.AccountSwitcherAction;

import fr.quarevan.app.ui.module.home.HomeFragment;
import fr.quarevan.app.ui.module.tip.TipAction;
import fr.quarevan.app.ui.module.tip.TipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import views.ViewUtils;

public final class TipDispatchAction implements Function0 {
    public final Object payload;
    public final Object target;
    public final int kind;

    public TipDispatchAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewUtils.clearComposition(3, (ComposeView) this.target);
                ((TipViewModel) this.payload).getStore().dispatch(TipAction.Dispatch.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0, such as 1 or -5, lands here and asks the account switcher
            // to retry the minimal data synchronization, with the payload as the dialog parameter.
            default:
                ((HomeFragment) this.target).getAccountSwitcherViewModel().dispatch(new AccountSwitcherAction.RetryMinimalDataSynchronization((SynchronizationDataStateErrorDialogParam) this.payload));
                return Unit.INSTANCE;
        }
    }
}

/*
 * No-argument callback shared by two screens, where type decides which screen it serves. Type 0
 * casts the target to G7ConnectFragment and sends OnEditServiceLevel. Any other value casts the
 * target to AccountListFragment and calls onAction with OnAction.
 */
package app.g7connect;

import base.BaseFragment;

import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;
import fr.quarevan.app.ui.module.user.list.AccountListAction;
import fr.quarevan.app.ui.module.user.list.AccountListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionCallback implements Function0 {
    public final int type;
    public final BaseFragment mTarget;

    /**
     * The type must match the class of target. For example, type 0 with an AccountListFragment
     * throws ClassCastException when invoked.
     */
    public FragmentActionCallback(BaseFragment target, int type) {
        this.type = type;
        this.mTarget = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((G7ConnectFragment) this.mTarget).getViewModel().handleAction(
                        G7ConnectEvent.OnEditServiceLevel.INSTANCE);
                return Unit.INSTANCE;
            // The default branch covers every nonzero type, such as 1 or -1.
            default:
                ((AccountListFragment) this.mTarget).getViewModel().onAction(
                        AccountListAction.OnAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

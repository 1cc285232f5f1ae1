/*
 * Each run dispatches TipAction.Return.INSTANCE to the store of the captured TipViewModel and
 * returns Unit. It keeps no state beyond that view model.
 */
package renrenor;

import fr.quarevan.app.ui.module.tip.TipAction;
import fr.quarevan.app.ui.module.tip.TipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TipReturnAction implements Function0 {
    public final TipViewModel viewModel;

    public TipReturnAction(TipViewModel tipViewModel) {
        this.viewModel = tipViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getStore().dispatch(TipAction.Return.INSTANCE);
        return Unit.INSTANCE;
    }
}

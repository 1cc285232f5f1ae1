/*
 * Callback that clears a Compose state and then hands the captured item's account model to
 * onSelect, returning Unit.
 */
package accountlist;

import androidx.compose.runtime.MutableState;

import fr.quarevan.app.ui.module.user.list.AccountListUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

    public final class ClearSelectionAction implements Function0 {
        public final AccountDraggableItem holder;
        public final Function1 onSelect;
        public final MutableState state;

        public ClearSelectionAction(Function1 onSelect, AccountDraggableItem holder, MutableState state) {
            this.onSelect = onSelect;
            this.holder = holder;
            this.state = state;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // The state is reset before onSelect runs, so the callback already sees it as null.
            this.state.setValue(null);
            AccountListUiModel.AccountUiModel accountUiModel = this.holder.getAccountUiModel();
            // onSelect gets what getAccountUiModel returns at the moment of invoke, not at
            // construction.
            this.onSelect.invoke(accountUiModel);
            return Unit.INSTANCE;
        }
    }

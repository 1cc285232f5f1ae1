/*
 * Holds every argument of AccountListScreen so the screen can be run again later from only a
 * Composer and an Integer. invoke works out new changed flags from the stored value and passes the
 * stored UI model, callbacks and modifier on unchanged. They go in the order AccountListScreen
 * expects, where onRetry, onItemClick and onSelect come before onBack in both the constructor and
 * the call.
 */
package accountlist;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.user.list.AccountListUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

    public final class UserListComposable implements Function2 {
        /**
         * These are the changed bits of the first call; invoke sets bit 0 before using them, so
         * for example 6 becomes 7.
         */
        public final int changed;
        public final Function0 onBack;
        public final Function0 onClear;
        public final Function0 onEmpty;
        public final Function0 onRetry;
        public final Function1 onItemClick;
        public final Function1 onRefresh;
        public final Function1 onSelect;
        public final Modifier modifier;
        public final AccountListUiModel listState;

        public UserListComposable(AccountListUiModel listState, Function0 onRetry, Function1 onItemClick, Function1 onSelect, Function0 onBack, Function0 onClear, Function1 onRefresh, Function0 onEmpty, Modifier modifier, int changed) {
            this.listState = listState;
            this.onRetry = onRetry;
            this.onItemClick = onItemClick;
            this.onSelect = onSelect;
            this.onBack = onBack;
            this.onClear = onClear;
            this.onRefresh = onRefresh;
            this.onEmpty = onEmpty;
            this.modifier = modifier;
            this.changed = changed;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            // A first argument that is not a Composer fails here with ClassCastException.
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // The Integer argument is cast only, never read. changed | 1 turns 0 into 1 before
            // RecomposeScopeImplKt.a.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AccountListUiModel listState = this.listState;
            Function0 onEmpty = this.onEmpty;
            Modifier modifier = this.modifier;
            // The trailing 0 is passed as is; only flags comes from this object's changed value.
            AccountListScreenKt.AccountListScreen(listState, this.onRetry, this.onItemClick, this.onSelect, this.onBack, this.onClear, this.onRefresh, onEmpty, modifier, composer, flags, 0);
            return Unit.INSTANCE;
        }
    }

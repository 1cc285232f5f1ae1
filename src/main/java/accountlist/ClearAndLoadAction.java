package accountlist;

import Ek.c_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

    public final class ClearAndLoadAction implements Function0 {
        public final c_2 scope;
        public final MutableState state;
        public final AccountDraggableItem holder;

        public ClearAndLoadAction(c_2 scope, MutableState state, AccountDraggableItem holder) {
            this.scope = scope;
            this.state = state;
            this.holder = holder;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // The state is set to null first, before the AnchorToCenterCoroutine for the same
            // holder is created and handed to the scope.
            this.state.setValue(null);
            AnchorToCenterCoroutine anchorToCenter = new AnchorToCenterCoroutine(this.holder, null);
            zk.f_2.b(this.scope, null, null, anchorToCenter, 3);
            return Unit.INSTANCE;
        }
    }

/*
 * Callback that clears a Compose state and then starts AnchorToCenterCoroutine for the captured
 * item on the given scope. invoke returns Unit without waiting for that coroutine.
 */
package accountlist;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

    public final class ClearAndLoadAction implements Function0 {
        public final CoroutineScope scope;
        public final MutableState state;
        public final AccountDraggableItem holder;

        public ClearAndLoadAction(CoroutineScope scope, MutableState state, AccountDraggableItem holder) {
            this.scope = scope;
            this.state = state;
            this.holder = holder;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // This runs synchronously, so the state is already null before the coroutine is
            // launched.
            this.state.setValue(null);
            AnchorToCenterCoroutine anchorToCenter = new AnchorToCenterCoroutine(this.holder, null);
            // The returned Job is dropped, so this coroutine can only be cancelled through the
            // scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, anchorToCenter);
            return Unit.INSTANCE;
        }
    }

/*
 * Starts the removal of one entry when invoked. It builds an EntryRemover for the stored
 * BookingRepositoryImpl and entry id, then launches it in that repository's scope.
 */
package app.partner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {

    public final BookingRepositoryImpl chatViewModel;
    public final String entryId;

    public LaunchCoroutineAction(BookingRepositoryImpl chatViewModel, String entryId) {
        this.chatViewModel = chatViewModel;
        this.entryId = entryId;
    }

    @Override
    public final Object invoke() {
        BookingRepositoryImpl viewModel = this.chatViewModel;
        EntryRemover entryRemover = new EntryRemover(viewModel, this.entryId, null);
        // launch the removal in the view model's scope with default context and start
        kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, entryRemover);
        // Returns Unit right after the launch without waiting, so the caller does not receive the
        // removal's result or failure.
        return Unit.INSTANCE;
    }
}

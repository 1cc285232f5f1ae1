package app.partner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures a view model and an entry id so the removal can be started later from a no-argument
 * callback.
 */
public final class LaunchCoroutineAction implements Function0 {

    public final ChatViewModel chatViewModel;
    public final String entryId;

    public LaunchCoroutineAction(ChatViewModel chatViewModel, String entryId) {
        this.chatViewModel = chatViewModel;
        this.entryId = entryId;
    }

    @Override
    public final Object invoke() {
        ChatViewModel viewModel = this.chatViewModel;
        EntryRemover entryRemover = new EntryRemover(viewModel, this.entryId, null);
        // launch the removal in the view model's scope with default context and start
        zk.f_2.b(viewModel.scope, null, null, entryRemover, 3);
        // Always returns Unit, whatever happens to the removal, so the caller gets no result from
        // it.
        return Unit.INSTANCE;
    }
}

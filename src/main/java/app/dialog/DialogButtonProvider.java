package app.dialog;

import profileview.ProfileDependencyProvider;

public final class DialogButtonProvider implements dagger.internal.Factory {

    public final ProfileDependencyProvider dialogInput;

    public DialogButtonProvider(ProfileDependencyProvider dialogInput) {
        this.dialogInput = dialogInput;
    }

    @Override
    public final Object get() {
        // Every call builds a new DialogInput; instances are never shared.
        return new DialogInput(dialogInput);
    }
}

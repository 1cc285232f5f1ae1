/*
 * Dagger factory whose get builds a new DialogInput from the stored DependencyProvider, so each
 * call yields a distinct instance.
 */
package app.dialog;

import profileview.DependencyProvider;

public final class DialogButtonProvider implements dagger.internal.Factory {

    public final DependencyProvider dialogInput;

    public DialogButtonProvider(DependencyProvider dialogInput) {
        this.dialogInput = dialogInput;
    }

    @Override
    public final Object get() {
        return new DialogInput(dialogInput);
    }
}

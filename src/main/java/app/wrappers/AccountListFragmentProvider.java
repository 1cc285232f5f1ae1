/*
 * Serves two different objects from one factory class, selected by actionType. Tag 0 gives an
 * AccountListFragment built around an AccountListFragmentFactory; any other tag gives a
 * ClipboardHelper wrapping a ClipboardManager from the provider.
 */
package app.wrappers;

import android.content.ClipboardManager;

import app.clipboard.ClipboardHelper;

import fr.quarevan.app.ui.module.user.list.AccountListFragment;

public final class AccountListFragmentProvider implements dagger.internal.Factory {
    public final int actionType;
    public final dagger.internal.Provider contextProvider;

    public AccountListFragmentProvider(dagger.internal.Provider contextProvider, int actionType) {
        this.actionType = actionType;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch (this.actionType) {
            case 0:
                // For tag 0 the provider itself must be an AccountListFragmentFactory; it is
                // passed as is, without calling get.
                return new AccountListFragment((AccountListFragmentFactory) this.contextProvider);
            default:
                {
                    // Any other tag calls the provider and expects a ClipboardManager back.
                    Object clipboardManager = this.contextProvider.get();
                    return new ClipboardHelper(
                            (ClipboardManager) clipboardManager);
                }
        }
    }
}

/*
 * Dagger factory that creates a new DebugMenuViewModel from the Context supplied by contextHolder
 * on every get.
 */
package app.injection2;

import android.content.Context;

public final class ContextProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider contextHolder;

    public ContextProvider(dagger.internal.Provider repositoryProvider) {
        contextHolder = repositoryProvider;

    }


    @Override
    public final Object get() {
        // Throws ClassCastException if the wrapped provider yields something other than a Context.
        Context context = (Context) contextHolder.get();
        return new DebugMenuViewModel(context);
    }
}

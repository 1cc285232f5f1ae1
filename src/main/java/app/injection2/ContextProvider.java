package app.injection2;

import android.content.Context;

public final class ContextProvider implements Vb.e_2 {
    public final Vb.i_2 contextHolder;

    public ContextProvider(Vb.i_2 repositoryProvider) {
        contextHolder = repositoryProvider;

    }


    @Override
    public final Object get() {
        Context context = (Context) contextHolder.get();
        return new DebugMenuViewModel(context);
    }
}

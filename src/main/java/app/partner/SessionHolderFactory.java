package app.partner;

import app.log.Logger;

public final class SessionHolderFactory implements Vb.e_2 {
    public final fk.a_2<Logger> sessionProvider;
    public final Vb.i_2 contextProvider;

    public SessionHolderFactory(
            fk.a_2 sessionProvider,
            Vb.i_2 contextProvider) {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Logger trackingManager = sessionProvider.get();
        // The contextProvider result is cast to zk.H_2 inline, so a different type throws
        // ClassCastException here.
        return new SessionHolder(trackingManager, (zk.H_2) contextProvider.get());
    }
}

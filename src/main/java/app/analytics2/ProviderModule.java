package app.analytics2;

import cb.a_2;

public final class ProviderModule {

    public static final class ProviderImpl implements a_2 {
        /**
         * Final and set to null here, so every instance always holds null.
         */
        public final ma.a_2 delegate = null;
    }
}

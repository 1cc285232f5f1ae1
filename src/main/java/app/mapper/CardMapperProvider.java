package app.mapper;

/** Provides a new CardMapper on each get(). */
public final class CardMapperProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new CardMapper();
    }
}

/*
 * One Dagger factory class serves two bindings, chosen by kind. The same two provider fields feed
 * either a UserAddressMapper, built from a Context and Resources, or a JalviLinUseCase, built from
 * a DirectionsUseCase, a new ClockImpl and a Logger. What each field must hold therefore depends
 * on kind.
 */
package app.searchaddress.di;

import android.content.Context;
import android.content.res.Resources;

import app.log.Logger;
import app.routing.DirectionsUseCase;
import app.routing.DirectionsUseCaseProvider;
import app.time.ClockImpl;
import app.tracking.JalviLinUseCase;

public final class ModuleProvider implements dagger.internal.Factory {

    public final int kind;
    public final dagger.internal.Provider dependency;
    public final javax.inject.Provider fallback;

    public ModuleProvider(int kind, dagger.internal.Provider dependency, javax.inject.Provider fallback) {
        this.kind = kind;
        this.dependency = dependency;
        this.fallback = fallback;
    }

    @Override
    public final Object get() {
        // Kind 0 builds a UserAddressMapper; every other value builds a JalviLinUseCase.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.dependency.get();
                // In this branch fallback must also be a dagger.internal.Provider, or the cast throws.
                Resources resources = (Resources) ((dagger.internal.Provider) this.fallback).get();
                return new UserAddressMapper(context, resources);
            }
            default: {
                // This branch requires dependency to be a DirectionsUseCaseProvider. An instance
                // built with a non-zero kind and some other provider throws ClassCastException
                // here.
                DirectionsUseCase directionsUseCase =
                    (DirectionsUseCase) ((DirectionsUseCaseProvider) this.dependency).get();
                // The clock is created per get call rather than injected, so each use case gets
                // its own ClockImpl.
                ClockImpl clock = new ClockImpl();
                Logger logger = (Logger) this.fallback.get();
                return new JalviLinUseCase(directionsUseCase, clock, logger);
            }
        }
    }
}

package app.searchaddress.di;

import android.content.Context;
import android.content.res.Resources;

import app.log.Logger;
import app.routing.DirectionsUseCase;
import app.routing.DirectionsUseCaseProvider;
import app.time.ClockImpl;
import app.tracking.JalviLinUseCase;

public final class ModuleProvider implements Vb.e_2 {

    public final int kind;
    public final Vb.i_2 dependency;
    public final fk.a_2 fallback;

    public ModuleProvider(int kind, Vb.i_2 dependency, fk.a_2 fallback) {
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
                // In this branch fallback must also be a Vb.i_2, or the cast throws.
                Resources resources = (Resources) ((Vb.i_2) this.fallback).get();
                return new UserAddressMapper(context, resources);
            }
            default: {
                // Here dependency must be a DirectionsUseCaseProvider; each call gets a fresh
                // ClockImpl.
                DirectionsUseCase directionsUseCase =
                    (DirectionsUseCase) ((DirectionsUseCaseProvider) this.dependency).get();
                ClockImpl clock = new ClockImpl();
                Logger logger = (Logger) this.fallback.get();
                return new JalviLinUseCase(directionsUseCase, clock, logger);
            }
        }
    }
}

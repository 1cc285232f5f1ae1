package app.di.factories2;

import J9.f_2;

import dagger.internal.Factory;

import app.injection3.SingletonInstanceFactory;

public final class ChildProvider implements e_2 {
    @Override
    public final Object get() {
        // Each call wraps the holder's current instance in a new Child.
        f_2 obj = (f_2) SingletonInstanceFactory.ServiceSingletonHolder.instance.get();
        return new Child(obj);
    }
}

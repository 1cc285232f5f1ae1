package app.di.factories2;

import J9.InstanceFactory;

import dagger.internal.Factory;

import app.injection3.SingletonInstanceFactory;

public final class ChildProvider implements Factory {
    @Override
    public final Object get() {
        // Each call wraps the holder's current instance in a new Child.
        InstanceFactory obj = (InstanceFactory) SingletonInstanceFactory.ServiceSingletonHolder.instance.get();
        return new Child(obj);
    }
}

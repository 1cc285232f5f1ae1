/*
 * Dagger factory that wraps the Resources held by an InstanceFactory in a new LevelLabelMapper on
 * each get.
 */
package app.resources2;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import android.content.res.Resources;

public final class ResourcesFactory implements Factory {
    public final InstanceFactory resourcesHolder;

    public ResourcesFactory(InstanceFactory contextHolder) {
        this.resourcesHolder = contextHolder;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException if the held instance is not Resources.
        Resources resources = (Resources) resourcesHolder.get();
        return new LevelLabelMapper(resources);
    }
}

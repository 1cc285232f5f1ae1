package app.resources2;

import Vb.e_2;
import Vb.f_2;

import android.content.res.Resources;

public final class ResourcesFactory implements e_2 {
    public final f_2 resourcesHolder;

    public ResourcesFactory(f_2 contextHolder) {
        this.resourcesHolder = contextHolder;
    }

    @Override
    public final Object get() {
        // Reads the holder's field directly rather than calling a getter. The cast throws unless
        // that field already holds Resources.
        Resources resources = (Resources) resourcesHolder.b;
        return new LevelLabelMapper(resources);
    }
}

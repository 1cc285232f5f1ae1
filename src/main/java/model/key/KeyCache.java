/*
 * Singleton that looks up k3.c_2 values by string key in an n_2 built with 20; a null key returns
 * null.
 */
package model.key;

import t.n_2;

public final class KeyCache {
    public static final KeyCache INSTANCE = new KeyCache();
    public final n_2<String, k3.c_2> cache = new n_2<>(20);

    public final k3.c_2 get(String key) {
        if (key == null) {
            return null;
        }
        return this.cache.c(key);
    }
}

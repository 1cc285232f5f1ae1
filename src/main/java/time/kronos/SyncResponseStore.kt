package time.kronos

import Ab.a_2
import Ab.c_2
import Bb.d_2

class SyncResponseStore(val syncResponseCache: c_2, val deviceClock: a_2) {

    /**
     * Saves the response's current time, elapsed time and offset to the cache.
     */
    @Synchronized
    fun saveResponse(response: d_2.b_2) {
        syncResponseCache.a.edit().putLong("com.lyft.kronos.cached_current_time", response.a).apply()
        syncResponseCache.a.edit().putLong("com.lyft.kronos.cached_elapsed_time", response.b).apply()
        syncResponseCache.a.edit().putLong("com.lyft.kronos.cached_offset", response.c).apply()
    }
}

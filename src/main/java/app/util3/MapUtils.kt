package app.util3

/**
 * This function "flip" the linkedMap: values -> keys, keys -> values
 * We assume that all values in the map are unique
 * @return the inverted linkedHashMap
 */
fun <K, V> LinkedHashMap<K, V>.invertMap(): LinkedHashMap<V, K> {
    // Never below 16, the default capacity, so small maps keep the usual initial size.
    val result = LinkedHashMap<V, K>(size.coerceAtLeast(16))
    // With duplicate values the later key wins but keeps the first one's position: {a=1, b=1}
    // becomes {1=b}.
    entries.forEach { (key, value) ->
        result[value] = key
    }
    return result
}

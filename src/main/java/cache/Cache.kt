package cache

/**
 * A store of at most [capacity] values (MarkerManager keeps one of none: its markers live in its
 * own map).
 */
class Cache<T>(val capacity: Int)

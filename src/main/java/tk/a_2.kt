package tk

/**
 * Returns this [Iterable] as an immutable list: it is returned as is when it already is one,
 * built when it is a list builder, and otherwise its elements are copied into a new list.
 */
public fun <T> Iterable<T>.a(): b_2<T> {
    // Instances of b_2 are returned unchanged, without copying.
    return when (this) {
        is b_2<T> -> this
        is d_2<T> -> this
        else -> (this as? d_2.a_2<T>)?.build() ?: run {
            val empty = uk.j_2.c
            if (this is Collection<T>) {
                val buffer = empty.b
                // Small lists keep all their elements in a single buffer of at most 32 entries
                if (size + buffer.size <= 32) {
                    val newBuffer = buffer.copyOf(buffer.size + size)
                    var index = buffer.size
                    for (element in this) {
                        newBuffer[index] = element
                        index++
                    }
                    uk.j_2(newBuffer)
                } else {
                    val builder = empty.o()
                    builder.addAll(this)
                    builder.build()
                }
            } else {
                // A plain Iterable has no size to test against 32, so every element goes through
                // the builder.
                val builder = empty.o()
                builder.addAll(this)
                builder.build()
            }
        }
    }
}

/**
 * Returns this [Iterable] as an immutable set: it is returned as is when it already is one,
 * built when it is a set builder, and otherwise its elements are copied into a new set.
 */
public fun <T> Iterable<T>.b(): c_2<T> {
    return when (this) {
        is c_2<T> -> this
        else -> (this as? e_2<T>)?.build() ?: run {
            val empty = xk.b_2.e
            if (this is Collection<T>) {
                val builder = xk.c_2<T>(empty)
                builder.addAll(this)
                builder.build()
            } else {
                val builder = xk.c_2<T>(empty)
                builder.addAll(this)
                builder.build()
            }
        }
    }
}

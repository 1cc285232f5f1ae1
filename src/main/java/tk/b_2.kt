/*
 * b_2 is a read-only list type. Its nested a_2 is a view over a range of a uk.b_2 and reads each
 * element from the source at offset plus index, so no elements are copied.
 */
package tk

public interface b_2<out E> : List<E>, Collection<E> {
    class a_2<E>(
        private val source: uk.b_2<E>,
        private val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), b_2<E> {
        init {
            yk.c_2.c(offset, toIndex, source.size)
        }

        override val size: Int = toIndex - offset

        override fun get(index: Int): E {
            yk.c_2.a(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            yk.c_2.c(fromIndex, toIndex, size)
            // Builds a view on the same source shifted by this offset; a view at offset 3 asked
            // for subList(1, 4) reads source indices 4 to 6.
            return a_2(source, fromIndex + offset, toIndex + offset)
        }
    }
}

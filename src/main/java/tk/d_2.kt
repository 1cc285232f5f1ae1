/*
 * d_2 is a b_2 list; its nested mutable a_2 produces one through build().
 */
package tk

public interface d_2<out E> : b_2<E>, Collection<E> {
    public interface a_2<E> : MutableList<E>, MutableCollection<E> {
        public fun build(): d_2<E>
    }
}

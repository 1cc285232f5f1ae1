/*
 * A mutable set whose build() produces an xk.b_2, used by the b() conversion.
 */
package tk

interface e_2<E> : MutableSet<E>, MutableCollection<E> {
    public fun build(): xk.b_2<E>
}

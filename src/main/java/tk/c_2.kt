/*
 * Declares c_2, the read-only set type that the b() conversion returns.
 */
package tk

public interface c_2<out E> : Set<E>, Collection<E>

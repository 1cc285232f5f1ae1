/*
 * Deprecated subclass that declares nothing and inherits all of its behavior.
 */
package app.transition;

@Deprecated
public final class LegacyExpandableCallback extends x7.c_2 {
}

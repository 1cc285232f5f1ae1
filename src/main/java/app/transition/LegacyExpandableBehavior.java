/*
 * Deprecated subclass with no members of its own, so everything comes from its superclass.
 */
package app.transition;

@Deprecated
public final class LegacyExpandableBehavior extends y7.a_2 {
}

/*
 * Abstract parent of the content types; it only declares that they implement Resolver.
 */
package app.content;

import app.resolver.Resolver;

public abstract class BaseContent implements Resolver {
}

/*
 * Dagger factory that creates a new ResourceFactory around the same ResourceResolver on every get.
 */
package app.di.factories;

import dagger.internal.Factory;

public final class SimpleFactory implements Factory {
  public final app.resolvers.ResourceResolver dependency;

  public SimpleFactory(app.resolvers.ResourceResolver object) {
    this.dependency = object;
  }

  @Override
  public final Object get() {
    return new ResourceFactory(this.dependency);
  }
}

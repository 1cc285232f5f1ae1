/*
 * Wraps the BaseUrlHolder supplied by the injected provider in a new WalkingGuideMapper, reading
 * that provider again on every get() call.
 */
package app.data.mapper;

import app.network.BaseUrlHolder;

public final class HandlerProvider implements dagger.internal.Factory {

  public final javax.inject.Provider<BaseUrlHolder> repositoryProvider;

  public HandlerProvider(javax.inject.Provider<BaseUrlHolder> provider) {
    this.repositoryProvider = provider;
  }

  @Override
  public final Object get() {
    BaseUrlHolder repositoryProvider = this.repositoryProvider.get();
    return new WalkingGuideMapper(repositoryProvider);
  }
}

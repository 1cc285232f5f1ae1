/*
 * Builds a TutorialMapper around the BaseUrlHolder read from the injected provider at call time.
 * It matches HandlerProvider except for the type of mapper it produces.
 */
package app.data.mapper;

import app.network.BaseUrlHolder;

public final class RepositoryProvider implements dagger.internal.Factory {

  public final javax.inject.Provider<BaseUrlHolder> repositoryProvider;

  public RepositoryProvider(javax.inject.Provider<BaseUrlHolder> provider) {
    this.repositoryProvider = provider;
  }

  @Override
  public final Object get() {
    BaseUrlHolder repositoryProvider = this.repositoryProvider.get();
    return new TutorialMapper(repositoryProvider);
  }
}

package app.data.mapper;

import app.network.BaseUrlHolder;

public final class RepositoryProvider implements Vb.e_2 {

  public final fk.a_2<BaseUrlHolder> repositoryProvider;

  public RepositoryProvider(fk.a_2<BaseUrlHolder> provider) {
    this.repositoryProvider = provider;
  }

  /**
   * The base URL holder is fetched on each call and handed to a new TutorialMapper.
   */
  @Override
  public final Object get() {
    BaseUrlHolder repositoryProvider = this.repositoryProvider.get();
    return new TutorialMapper(repositoryProvider);
  }
}

package app.data.mapper;

import app.network.BaseUrlHolder;

public final class HandlerProvider implements Vb.e_2 {

  public final fk.a_2<BaseUrlHolder> repositoryProvider;

  public HandlerProvider(fk.a_2<BaseUrlHolder> provider) {
    this.repositoryProvider = provider;
  }

  /**
   * The base URL holder is fetched on each call and passed to a new WalkingGuideMapper.
   */
  @Override
  public final Object get() {
    BaseUrlHolder repositoryProvider = this.repositoryProvider.get();
    return new WalkingGuideMapper(repositoryProvider);
  }
}

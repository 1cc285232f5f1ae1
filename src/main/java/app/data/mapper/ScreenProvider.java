/*
 * Builds a LoyaltyUserMapper on every get() call from the injected Logger, a LoyaltyProgramMapper
 * made by ResourcesProvider, a UserBuilder from ServiceProvider and a new TwsBooleanMapper.
 */
package app.data.mapper;

import app.log.Logger;
import app.tws.TwsBooleanMapper;

public final class ScreenProvider implements dagger.internal.Factory {

  public final javax.inject.Provider<Logger> constraintProvider;
  public final ResourcesProvider resourcesProvider;
  public final ServiceProvider itemsProvider;

  public ScreenProvider(
      javax.inject.Provider<Logger> provider,
      ResourcesProvider resourcesProvider,
      ServiceProvider itemsProvider) {
    this.constraintProvider = provider;
    this.resourcesProvider = resourcesProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public final Object get() {
    Logger logger = this.constraintProvider.get();
    LoyaltyProgramMapper programMapper =
        (LoyaltyProgramMapper) this.resourcesProvider.get();
    // The ServiceProvider passed in must yield a UserBuilder here. Its index 0 branch is the one
    // that returns a UserBuilderImpl; other indexes return a ConsentProvider.
    UserBuilder userBuilder = (UserBuilder) this.itemsProvider.get();
    TwsBooleanMapper booleanMapper = new TwsBooleanMapper();
    return new LoyaltyUserMapper(logger, programMapper, userBuilder, booleanMapper);
  }
}

/*
 * Dagger factory that produces an ABOConfig for the ABO brand from an injected base URL holder,
 * locale info and two fixed string constants.
 */
package app.di.bindings;

public final class ABOConfigFactory implements dagger.internal.Factory {
  public final startup.Initializer configProvider;
  public final javax.inject.Provider<app.network.BaseUrlHolder> handlerFactory;
  public final dagger.internal.Provider localeFactory;

  public ABOConfigFactory(startup.Initializer initializer, javax.inject.Provider provider, dagger.internal.Provider contextProvider) {
    this.configProvider = initializer;
    this.handlerFactory = provider;
    this.localeFactory = contextProvider;
  }

  @Override
  public final Object get() {
    // The initializer is called only for its effect and its result is discarded. It runs before
    // the other two providers are queried.
    this.configProvider.get();
    brand.AppBrand appBrand = brand.AppBrand.ABO;
    app.network.BaseUrlHolder baseUrlHolder = this.handlerFactory.get();
    app.locale.LocaleInfo info = (app.locale.LocaleInfo) this.localeFactory.get();
    return new ABOConfig(appBrand, baseUrlHolder, info, "aboAndroid6_15", "1_2");
  }
}

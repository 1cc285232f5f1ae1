package app.di.bindings;

public final class ABOConfigFactory implements Vb.e_2 {
  public final app.startup.Initializer configProvider;
  public final fk.a_2<app.network.BaseUrlHolder> handlerFactory;
  public final Vb.i_2 localeFactory;

  public ABOConfigFactory(app.startup.Initializer initializer, fk.a_2 provider, Vb.i_2 contextProvider) {
    this.configProvider = initializer;
    this.handlerFactory = provider;
    this.localeFactory = contextProvider;
  }

  @Override
  public final Object get() {
    // The result is discarded. The call only makes sure the initializer runs before the other
    // dependencies are fetched.
    this.configProvider.get();
    // Brand is always ABO, whatever the providers return.
    brand.AppBrand brand = brand.AppBrand.ABO;
    app.network.BaseUrlHolder baseUrlHolder = this.handlerFactory.get();
    app.locale.LocaleInfo info = (app.locale.LocaleInfo) this.localeFactory.get();
    return new ABOConfig(brand, baseUrlHolder, info, "aboAndroid6_15", "1_2");
  }
}

/*
 * Builds an AppDependencies object on every get() call. It runs the initializer first, then
 * combines the fixed ABO brand, the TitleFormatter from the dispatcher provider, and a fresh XML
 * Persister and TwsBooleanMapper.
 */
package app.data.mapper;

import brand.AppBrand;
import dalritro.DispatcherProvider;
import app.init.Initializer;
import app.text.TitleFormatter;
import app.tws.TwsBooleanMapper;

import org.simpleframework.xml.core.Persister;

public final class ApiProvider implements dagger.internal.Factory {

  public final Initializer initializer;
  public final DispatcherProvider viewModel;

  public ApiProvider(
      Initializer initializer, DispatcherProvider dispatcherProvider) {
    this.initializer = initializer;
    this.viewModel = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Result unused; called for its side effects.
    this.initializer.get();
    AppBrand appBrand = AppBrand.ABO;
    // The cast requires the dispatcher provider to yield a TitleFormatter; any other type throws
    // ClassCastException here.
    TitleFormatter titleFormatter = (TitleFormatter) this.viewModel.get();
    Persister persister = new Persister();
    TwsBooleanMapper parser = new TwsBooleanMapper();
    return new AppDependencies(appBrand, titleFormatter, persister, parser);
  }
}

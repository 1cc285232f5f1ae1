/*
 * Dagger factory that assembles a Presenter from settings, app info, device info and a city flow
 * source, fetching each one on every get. The casts assume each provider yields the named type.
 */
package app.di.bindings;

public final class PresenterFactory implements dagger.internal.Factory {
  public final app.settings.SettingsProvider settingsProvider;
  public final app.injection3.AppInfoFactory appInfoFactory;
  public final javax.inject.Provider<app.service.CityFlowSource> cityFlowProvider;

  public PresenterFactory(app.settings.SettingsProvider settingsProvider, app.injection3.AppInfoFactory appInfoFactory, javax.inject.Provider cityFlowProvider) {
    this.settingsProvider = settingsProvider;
    this.appInfoFactory = appInfoFactory;
    this.cityFlowProvider = cityFlowProvider;
  }

  @Override
  public final Object get() {
    app.settings.Settings settings = (app.settings.Settings) this.settingsProvider.get();
    app.info.AppInfo appInfo = (app.info.AppInfo) this.appInfoFactory.get();
    // Device info does not come through the constructor. It is read from the static
    // DeviceInfoFactory.DeviceInfoHolder instance at each get.
    app.device.DeviceInfo deviceInfo = (app.device.DeviceInfo) app.injection3.DeviceInfoFactory.DeviceInfoHolder.getInstance().get();
    app.service.CityFlowSource cityFlowSource = this.cityFlowProvider.get();
    return new Presenter(settings, appInfo, deviceInfo, cityFlowSource);
  }
}

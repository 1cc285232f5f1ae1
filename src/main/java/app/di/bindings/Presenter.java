package app.di.bindings;

import app.config.Configuration2;
import app.device.DeviceInfo;
import app.info.AppInfo;
import app.model.Version;
import app.service.CityFlowSource;
import app.settings.Settings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that sends the tracking headers on every request: the installation, the app's
 * version and build, the device, its Android level, language and time zone, and the date of the
 * resources of the configuration in use (once one is loaded).
 */
public final class Presenter implements Interceptor {
    public final Settings settings;
    public final AppInfo appInfo;
    public final DeviceInfo deviceInfo;
    public final CityFlowSource cityFlowSource;

    public Presenter(Settings settings, AppInfo appInfo, DeviceInfo deviceInfo, CityFlowSource cityFlowSource) {
        this.settings = settings;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.cityFlowSource = cityFlowSource;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Version version = appInfo.getAppVersion();
        Request.Builder builder = chain.request()
                .newBuilder()
                .header("X-Installation-Id", settings.getInstallationId())
                .header("X-App-Version", version.getMajor() + "." + version.getMinor() + "." + version.getPatch())
                .header("X-App-Build", String.valueOf(appInfo.getAppVersionCode()))
                .header("X-Device", deviceInfo.getManufacturer() + " " + deviceInfo.getModel())
                .header("X-Os-Version", String.valueOf(deviceInfo.getAndroidApi()))
                .header("Accept-Language", deviceInfo.getLocale().toLanguageTag())
                .header("X-Timezone", deviceInfo.getTimezone().getID());
        Configuration2 configuration = cityFlowSource.cityFlow().getValue();
        if (configuration != null) {
            builder.header("X-Resources-Date", configuration.getLastUpdate().getResourcesTz().toOffsetDateTime().toString());
        }
        return chain.proceed(builder.build());
    }
}

package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCleanupHandler implements Function1 {
    public final CameraEventChannels host;
    public final c7.c_2 session;

    public ErrorCleanupHandler(c7.c_2 googleMap, CameraEventChannels cameraEventChannels) {
        this.session = googleMap;
        this.host = cameraEventChannels;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((Throwable) obj);
    }

    /**
     * The throwable is not read. j, h and i on the map and d on syncChannel are all called with
     * null, whatever the failure.
     */
    public final Unit invoke(Throwable th) {
        c7.c_2 googleMap = this.session;
        googleMap.j(null);
        googleMap.h(null);
        googleMap.i(null);
        this.host.syncChannel.d(null);
        return Unit.INSTANCE;
    }
}

package app.map2

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap as c_2
import com.google.android.gms.maps.OnMapReadyCallback as e_2
import com.google.android.gms.maps.model.RuntimeRemoteException as w_2

internal class MapUpdate(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val onFinished: (() -> Unit)?
) : e_2 {
    override fun onMapReady(map: c_2) {
        try {
            map.setPadding(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw w_2(e)
        }

        // Runs only when setting the padding did not throw; a RemoteException skips it.
        onFinished?.invoke()
    }
}

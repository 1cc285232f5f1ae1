package app.map2

import android.os.RemoteException
import c7.c_2
import c7.e_2
import e7.w_2

internal class MapUpdate(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val onFinished: (() -> Unit)?
) : e_2 {
    override fun a(map: c_2) {
        try {
            map.a.I(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw w_2(e)
        }

        // Runs only when setting the padding did not throw; a RemoteException skips it.
        onFinished?.invoke()
    }
}

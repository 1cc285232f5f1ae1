/*
 * Gives a kiosk fragment a lambda that reads its KioskArgs from the arguments bundle under the key
 * "args".
 */
package app.ui.kiosk

import android.os.Build
import fr.quarevan.app.ui.module.kiosk.KioskArgs
import fr.quarevan.app.ui.module.kiosk.KioskFragment

public val KioskFragment.provider: () -> KioskArgs
    get() = {
        val bundle = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("args", KioskArgs::class.java)
            else bundle.getParcelable<KioskArgs>("args")
        args ?: throw IllegalArgumentException("Required value was null.")
    }

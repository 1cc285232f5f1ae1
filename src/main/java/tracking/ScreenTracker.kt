package tracking

import android.util.Log
import androidx.fragment.app.Fragment

/** Notes each screen shown, under its class name. */
object ScreenTracker {
    fun track(screen: Fragment) {
        Log.d("ScreenTracker", screen.javaClass.simpleName)
    }
}

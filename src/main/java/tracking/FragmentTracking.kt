package tracking

import androidx.fragment.app.Fragment

/** Notes this screen as shown (see [ScreenTracker]). */
fun Fragment.trackFragment() = ScreenTracker.track(this)

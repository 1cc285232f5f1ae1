package app.auth2

import android.os.Handler
import app.settings.DefaultHolder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import sdk.core.AppContainer

internal class SessionManager {

    companion object {

        var sessionActive = false

        /**
         * Returns blank when no uid is stored; mode 0 is private.
         */
        fun getSessionUid() = AppContainer.context.getSharedPreferences("im_sdk_shared_pref", 0)
            .getString("garlano_session_uid", null) ?: ""

        val handler = Handler()

        val refreshTask = object: Runnable {
            override fun run() {
                val sessionUid = getSessionUid()
                // With no uid it only skips the request, and it keeps rescheduling so the loop
                // never stops.
                if(sessionUid.isNotBlank()) {
                    val currentDate = Calendar.getInstance().time
                    val requestTime = TimeUnit.MILLISECONDS.toSeconds(currentDate.time)
                    DefaultHolder.EMPTY.api().updateSession(sessionUid, requestTime, 1)
                        .enqueue(SessionUpdateCallback())
                }
                handler.postDelayed(this, 60_000)
            }
        }

    }

}

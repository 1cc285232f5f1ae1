package app.auth2

import app.crypto.PreferenceStore
import app.model.SessionResponse
import retrofit2.Response as D_2
import retrofit2.Call as d_2
import retrofit2.Callback as f_2

internal class SessionInitCallback : f_2<SessionResponse> {

    /**
     * If any condition fails, sessionActive stays false and the next token retries init.
     */
    override fun onResponse(call: d_2<SessionResponse>, response: D_2<SessionResponse>) {
        val body = response.body()
        if (body != null && body.success() &&
                    !body.uid().isBlank() && response.code() == 200) {
            SessionManager.sessionActive = true
            PreferenceStore.saveString("garlano_session_uid", body.uid())
            // The first refresh comes 60s after init; refreshTask then reschedules itself.
            SessionManager.handler.postDelayed(SessionManager.refreshTask, 60_000)     // Repeat about every 60s
        }
    }

    /**
     * Failures are ignored, leaving sessionActive false.
     */
    override fun onFailure(call: d_2<SessionResponse>, t: Throwable) {
    }

}

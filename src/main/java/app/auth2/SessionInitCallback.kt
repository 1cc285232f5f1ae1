package app.auth2

import app.crypto.PreferenceStore
import app.model.SessionResponse
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

internal class SessionInitCallback : Callback<SessionResponse> {

    /**
     * If any condition fails, sessionActive stays false and the next token retries init.
     */
    override fun onResponse(call: Call<SessionResponse>, response: Response<SessionResponse>) {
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
    override fun onFailure(call: Call<SessionResponse>, t: Throwable) {
    }

}

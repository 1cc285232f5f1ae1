package app.auth2

import app.model.SessionResponse
import retrofit2.Response as D_2
import retrofit2.Call as d_2
import retrofit2.Callback as f_2

/**
 * Update results and failures are ignored; the refresh loop continues regardless.
 */
internal class SessionUpdateCallback : f_2<SessionResponse> {
    override fun onResponse(call: d_2<SessionResponse>, response: D_2<SessionResponse>) {
    }

    override fun onFailure(call: d_2<SessionResponse>, t: Throwable) {
    }

}

package app.auth2

import app.model.SessionResponse
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * Update results and failures are ignored; the refresh loop continues regardless.
 */
internal class SessionUpdateCallback : Callback<SessionResponse> {
    override fun onResponse(call: Call<SessionResponse>, response: Response<SessionResponse>) {
    }

    override fun onFailure(call: Call<SessionResponse>, t: Throwable) {
    }

}

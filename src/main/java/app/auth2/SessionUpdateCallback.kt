package app.auth2

import app.model.SessionResponse
import mm.D_2
import mm.d_2
import mm.f_2

/**
 * Update results and failures are ignored; the refresh loop continues regardless.
 */
internal class SessionUpdateCallback : f_2<SessionResponse> {
    override fun a(call: d_2<SessionResponse>, response: D_2<SessionResponse>) {
    }

    override fun b(call: d_2<SessionResponse>, t: Throwable) {
    }

}

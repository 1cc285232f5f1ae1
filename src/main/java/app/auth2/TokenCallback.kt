package app.auth2

import app.model.TokenResponse
import app.settings.DefaultHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import sdk.core.AppContainer
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class TokenCallback : Callback<TokenResponse> {

    override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
        val raw  = response.raw()
        val body = response.body()
        when {
            // All three checks must pass; the success flag alone is not enough.
            raw.code != 200 || body == null || !body.success() ->
                AuthConfig.authComponent?.onError("Failed to get token.")
            else -> {
                AuthConfig.clientKey = body.token()
                DefaultHolder.EMPTY.store(AuthConfig.authBaseUrl, linkedMapOf("token" to AuthConfig.clientKey))

                // The session flag is only set once SessionInitCallback succeeds, so tokens
                // arriving before then may each start an init.
                if (!SessionManager.sessionActive) {
                    val currentDate = Calendar.getInstance().time
                    // This truncates to whole seconds, e.g. 5_999 ms becomes 5.
                    val requestTime = TimeUnit.MILLISECONDS.toSeconds(currentDate.time)
                    DefaultHolder.EMPTY.api().initSession(requestTime)
                        .enqueue(SessionInitCallback())
                }

                AuthConfig.authComponent?.let {
                    it.authenticated = true
                    val database = AppContainer.database
                    // The flag is set first; saving the state then runs on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        ImStorageRepository.saveAuthState(database)
                    }
                }

            }
        }
    }

    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
        AuthConfig.authComponent?.onError(t.message ?: "")
    }

}

package app.auth2

import app.crypto.AesDecryptor
import app.db.DatabaseTask
import app.model.CredentialsResponse
import app.settings.DefaultHolder
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

internal class CredentialsCallback : Callback<CredentialsResponse> {

    /**
     * Any non-200 status or missing body reports the status message and stops; otherwise the first
     * blank field among base URL, secret ID and secret key is reported.
     */
    override fun onResponse(call: Call<CredentialsResponse>, response: Response<CredentialsResponse>) {
        val raw  = response.raw()
        val body = response.body()
        if (raw.code != 200 || body == null) {
            AuthConfig.authComponent?.onError(raw.message)
            return
        }
        when {
            body.baseUrl().isBlank() ->
                AuthConfig.authComponent?.onError("Base url is missing from response.")
            body.secretId().isBlank() ->
                AuthConfig.authComponent?.onError("Secret ID is missing from response.")
            body.secretKey().isBlank() ->
                AuthConfig.authComponent?.onError("Secret KEY is missing from response.")
            else -> {
                // Save server-provided credentials
                val secretId = AesDecryptor.decrypt(body.secretId(), body.baseUrl())!!
                // The base URL is the decryption key for both secrets; the !! throws if decrypt
                // returns null.
                val secretKey = AesDecryptor.decrypt(body.secretKey(), body.baseUrl())!!
                val baseUrl = body.baseUrl()
                // These must be set before store, which reads the values back from AuthConfig.
                AuthConfig.authBaseUrl = baseUrl
                AuthConfig.clientSecret = secretId
                AuthConfig.accessToken = secretKey

                // Credentials are stored under the base URL, and the token is later stored under
                // the same key.
                DefaultHolder.EMPTY.store(
                    AuthConfig.authBaseUrl,
                    linkedMapOf("secretId" to  AuthConfig.clientSecret, "secretKey" to  AuthConfig.accessToken)
                )

                // Request a token
                DefaultHolder.EMPTY.api().token().enqueue(TokenCallback())
            }
        }

        // This runs after every branch above, including when validation reported an error.
        if (body.items().isNotEmpty()) {
            val firstItem = body.items()[0]
            Thread(DatabaseTask(DatabaseAction())).start()
        }
    }

    /**
     * A transport failure reports an empty string when the throwable has no message.
     */
    override fun onFailure(call: Call<CredentialsResponse>, t: Throwable) {
        AuthConfig.authComponent?.onError(t.message ?: "")
    }

}

package app.auth

import android.util.Log

/** The content SDK's auth component: whether it is signed in, and the last error it reported. */
open class AuthSdkListener {

    var authenticated = false

    var error: String? = null

    open fun onError(message: String) {
        error = message
        Log.e("AuthSdk", message)
    }
}

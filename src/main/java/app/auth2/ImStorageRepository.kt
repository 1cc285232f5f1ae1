package app.auth2

import android.content.Context
import com.selnevia.sdk.database.GarlanoDatabase
import sdk.core.AppContainer

/** The content SDK's sign-in state, kept in its preferences ("im_sdk_shared_pref"). */
internal object ImStorageRepository {

    /** Keeps whether the auth component is signed in; [database] is the SDK's, when it stands. */
    fun saveAuthState(database: GarlanoDatabase?) {
        AppContainer.context.getSharedPreferences("im_sdk_shared_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("garlano_authenticated", AuthConfig.authComponent?.authenticated == true)
            .apply()
    }
}

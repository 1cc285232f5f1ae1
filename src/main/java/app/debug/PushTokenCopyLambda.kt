/*
 * Fetches the push token and copies it to the clipboard as plain text, showing a toast when
 * fetching fails.
 */
package app.debug

import android.content.ClipData
import android.widget.Toast
import push.ApiException

suspend fun DebugConfigViewModel.copyFirebasePushToken() {
    try {
        val token = pushTokenProvider.fetchToken()
        val clip = ClipData.newPlainText("Firebase push token copied", token)
        clipboardHelper.clipboardManager.setPrimaryClip(clip)
    } catch (e: ApiException) {
        val message = "Unable to retrieve Firebase push token"
        Toast.makeText(context, message, 1).show()
    }
}

/*
 * Forwards ActivityResultOk to the fragment's view model only when the result code equals
 * RESULT_OK; cancelled or other codes are dropped, and the result's data is never read.
 */
package app.g7connect

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment

class G7ConnectActivityResultCallback(
    val fragment: G7ConnectFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            fragment.viewModel.handleAction(G7ConnectEvent.ActivityResultOk)
        }
    }
}

package dalritro

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import kotlinx.coroutines.launch

/** The recap error dialog's retry button: the ride is priced again. */
class RecapErrorActionListener(private val fragment: DalriTroFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.lifecycleScope.launch { fragment.viewModel.preOrderAgain() }
    }
}

package app.support.tutorial

import androidx.lifecycle.SavedStateHandle
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialArgs
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialFragment
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialViewModel

class TutorialArgsNavigation(private val fragment: SupportTutorialFragment, private val navigator: SupportTutorialViewModel.SupportTutorialNavigation) : (SavedStateHandle) -> Any? {

    /**
     * The SavedStateHandle argument is ignored. Args always come from the fragment's own bundle under "args",
     * and requireArguments throws if the fragment has none.
     */
    override fun invoke(unused: SavedStateHandle): Any? {
        val bundle = fragment.requireArguments()
        val args = bundle.getParcelableOrThrow("args", null) as SupportTutorialArgs
        return navigator.create(args)
    }
}

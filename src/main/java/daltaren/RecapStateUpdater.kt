package daltaren

import customdialog.SimpleDialog
import fr.quarevan.app.ui.module.tutorial.TutorialViewModel
import app.tutorial.TutorialItem

// Type 0 fills a dialog builder from the dialog data, any other type updates the tutorial state.
class RecapStateUpdater(
    private val source: Any,
    private val type: Int,
) : (Any?) -> Any {

    override fun invoke(target: Any?): Any {
        when (type) {
            0 -> {
                // Casts throw ClassCastException if type disagrees with the runtime types of
                // target and source.
                val simpleDialogBuilder = target as SimpleDialog.SimpleDialogBuilder
                val dialogData = source as DialogData
                simpleDialogBuilder.title(dialogData.title)
                simpleDialogBuilder.message(dialogData.message)
                simpleDialogBuilder.positiveButton(dialogData.confirmText) {}
                // Returns Unit because the builder is changed in place.
                return Unit
            }
            else -> {
                val state = target as TutorialViewModel.TutorialState
                // Returns a copy with only the pages replaced; the passed state stays unchanged.
                return state.copy(pages = (source as TutorialItem).images)
            }
        }
    }
}

/*
 * Builds the profile screen's UI models from a User and its options, using Android resources for
 * fixed waiting-time texts. The form takes the user's contact and preferred options, and each
 * option's text is a shortened label or a resource string chosen by its tag.
 */
package fr.quarevan.app.ui.module.profile

import android.content.res.Resources
import fr.quarevan.app.R
import fr.quarevan.app.data.model.Opt
import fr.quarevan.app.ui.module.profile.AboProfileUiModel.FormInputUiModel
import fr.quarevan.app.ui.module.profile.AboProfileUiModel.OptionUiModel
import app.model.User

/**
 * Class which maps [Opt] entities to UI models.
 *
 * @property resources The Android resources.
 */
class ProfileUiMapper(private val resources: Resources) {

    /** The profile view model reads its messages through this name. */
    val context: Resources get() = resources

    fun buildForm(user: User): FormInputUiModel = toFormInputUiModel(user)

    /**
     * The new JVM name keeps this member from clashing with the Opt.toOptionUiModel extension,
     * which compiles to a method with the same Opt parameter.
     */
    @JvmName("optionUiModel")
    fun toOptionUiModel(opt: Opt): OptionUiModel = opt.toOptionUiModel()

    /**
     * Transforms the [User] to an [AboProfileUiModel.FormInputUiModel] object
     *
     * @param user User
     * @return FormInputUiModel
     */
    fun toFormInputUiModel(user: User): FormInputUiModel {
        with(user) {
            // The first option with pref set is selected, else the first option; an empty list
            // gives a null id, and a null email becomes an empty string.
            return FormInputUiModel(
                phone = contact.phone,
                email = contact.email ?: "",
                selectedNotifyOptionId = (notifyOptions.firstOrNull { it.pref } ?: notifyOptions.firstOrNull())?.id,
                selectedWaitingOptionId = (waitingOptions.firstOrNull { it.pref } ?: waitingOptions.firstOrNull())?.id,
            )
        }
    }

    /**
     * Transforms the [Opt] to an [AboProfileUiModel.OptionUiModel] object
     *
     * @receiver Opt
     * @return OptionUiModel
     */
    fun Opt.toOptionUiModel(): OptionUiModel {
        return with(this) {
            // An h right after the first space cuts the label just past it, so "2 hours" gives "2
            // h".
            val labelText = if (label.indexOf(" ") + 1 < label.length && label[label.indexOf(" ") + 1] == 'h') {
                label.substring(0, label.indexOf(" ") + 2)
            } else if (label.indexOf(" ") + 3 < label.length && label[label.indexOf(" ") + 1] == 'm') {
                label.substring(0, label.indexOf(" ") + 4)
            } else if (tag.startsWith("W15min")) {
                resources.getString(R.string.profile_pref_modal_15min)
            } else if (tag.startsWith("W30min")) {
                resources.getString(R.string.profile_pref_modal_30min)
            } else if (tag.startsWith("W45min")) {
                resources.getString(R.string.profile_pref_modal_45min)
            } else if (tag.startsWith("W1h")) {
                resources.getString(R.string.profile_pref_modal_1h)
            } else if (tag.startsWith("W2h")) {
                resources.getString(R.string.profile_pref_modal_2h)
            } else if (tag.startsWith("W3h")) {
                resources.getString(R.string.profile_pref_modal_3h)
            } else if (tag.startsWith("W4h")) {
                resources.getString(R.string.profile_pref_modal_4h)
            } else if (tag.startsWith("W5h")) {
                resources.getString(R.string.profile_pref_modal_5h)
            } else {
                label
            }
            OptionUiModel(id, labelText)
        }
    }
}

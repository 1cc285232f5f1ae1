/*
 * Acts as a one-argument function whose body is picked by kind. Kind 0 asks a LinkedRecordDaoImpl
 * to fetch related records. Kind 1 renders an AboProfileUiModel into an AboProfileFragment: the
 * notify and waiting time choice groups, the title, and then any pending contact details. Kind 2
 * gets a ScreenViewModel from an injected provider. Any other kind takes a LoadResult and turns
 * the target's loading state off.
 */
package app.address

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import app.collection.KeyedMap
import event.Event
import javax.inject.Provider as InstanceProvider
import app.loading.LoadingViewModel
import app.result.LoadResult
import app.screen.ScreenViewModel
import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fr.quarevan.app.ui.module.profile.AboProfileUiModel

/** Runs one of several lambda bodies, chosen by [kind], against [target]. */
class ProfileBindingFunction(
  val target: Any,
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val target = this.target
    when (kind) {
      0 -> {
        val map = p1 as KeyedMap
        (target as LinkedRecordDaoImpl).fetchRelatedRecords(map)
        return Unit
      }
      1 -> {
        val uiModel = p1 as AboProfileUiModel
        val notifyChoices: List<AboProfileUiModel.Choice> = uiModel.notifyChoices
        val fragment = target as AboProfileFragment
        val choiceButtons = fragment.choiceButtons
        val notifyByLabel: AppCompatTextView = fragment.binding.notifyByLabel
        val notifyByContainer: RadioGroup = fragment.binding.notifyByContainer
        // The notify group is bound with choiceButtons and the waiting group with
        // choiceButtonsByKey. The contact step below looks its buttons up in these same two maps.
        AboProfileFragment.bindChoices(notifyChoices, choiceButtons, notifyByLabel, notifyByContainer)
        val choiceButtonsByKey = fragment.choiceButtonsByKey
        val waitingTimeLabel: AppCompatTextView = fragment.binding.waitingTimeLabel
        val waitingTimeContainer: RadioGroup = fragment.binding.waitingTimeContainer
        AboProfileFragment.bindChoices(uiModel.waitingTimeChoices, choiceButtonsByKey, waitingTimeLabel, waitingTimeContainer)
        fragment.binding.titleLabel.setText(uiModel.title)
        val contactEvent: Event<AboProfileUiModel.Contact>? = uiModel.contact
        if (contactEvent != null) {
          // The contact details are applied only the first time the event is read.
          val contact = contactEvent.consume()
          // This runs after both bindChoices calls, so the lookups by option id see the button
          // maps as they are after binding.
          if (contact != null) {
            fragment.binding.phoneInput.setPhoneNumber(contact.phoneNumber)
            fragment.binding.emailInput.setText(contact.email)
            // An id with no button in the map gives null, and that group is then left unchecked.
            // For example, a selected notify id that is absent from choiceButtons still fills in
            // the phone and email.
            val button: CompoundButton? = fragment.choiceButtons[contact.selectedNotifyOptionId] as RadioButton?
            if (button != null) {
              button.setChecked(true)
            }
            val button1: CompoundButton? = choiceButtonsByKey[contact.selectedWaitingOptionId] as RadioButton?
            if (button1 != null) {
              button1.setChecked(true)
            }
          }
        }
        return Unit
      }
      2 -> {
        p1 as androidx.lifecycle.d0_2
        // The provider's instance is cast to ScreenViewModel, so a provider of another type throws
        // ClassCastException here.
        return (target as InstanceProvider<*>).get() as ScreenViewModel
      }
      else -> {
        p1 as LoadResult
        (target as LoadingViewModel).loadingState.update(false)
        return Unit
      }
    }
  }
}

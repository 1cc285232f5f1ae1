package profilecallbacks

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import app.form.AddressField
import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fr.quarevan.app.ui.module.profile.ProfileAction

/** The toolbar's back arrow of the profile ([kind] 0): the screen closes. */
class ToolbarNavigationClickListener(private val fragment: AboProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateBack()
    }
}

/**
 * Leaving [editText] checks its value as [field]; the listener that the field had before is told
 * first.
 */
class FieldFocusChangeListener(
    private val previous: View.OnFocusChangeListener?,
    private val fragment: AboProfileFragment,
    private val editText: EditText,
    private val field: AddressField.FormField,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        previous?.onFocusChange(v, hasFocus)
        if (!hasFocus) fragment.viewModel.onAction(ProfileAction.OnExitField(editText.text?.toString(), field))
    }
}

/** A notify option chosen: the phone is checked again under that option's rules. */
class ProfileCheckedChangeListener(private val fragment: AboProfileFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (group?.id != fragment.binding.firstChoiceGroup.id) return
        val optionId = fragment.choiceButtons.entries.firstOrNull { it.value.id == checkedId }?.key ?: return
        fragment.viewModel.onAction(ProfileAction.OnNotifyChanged(optionId, fragment.binding.phoneInput.phone))
    }
}

/** The save button: the form as the user left it is validated and sent. */
class ProfileClickListener(private val fragment: AboProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onAction(ProfileAction.Validate(fragment.currentForm()))
    }
}

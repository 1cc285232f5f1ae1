/*
 * Passes phone input events from the profile screen to the fragment's view model and keeps the
 * field in view. Prefix clicks and field exit become ProfileAction values sent through onAction,
 * while scrolling uses the fragment's binding directly, so the binding must exist when these
 * callbacks run.
 */
package fr.quarevan.app.ui.module.profile

import android.graphics.Rect
import app.form.AddressField.FormField
import fr.quarevan.app.ui.module.common.phone.view.PhoneTextInputView
import logging.LogTags.tagOf

/**
 * Implementation of [PhoneTextInputView.PhoneTextInputListener] for [AboProfileFragment].
 *
 * @property fragment The [AboProfileFragment] that will receive the events.
 */
class ProfilePhoneInputListener(private val fragment: AboProfileFragment) : PhoneTextInputView.PhoneTextInputListener {

    /**
     * @see PhoneTextInputView.PhoneTextInputListener.onPrefixClicked
     */
    override fun onPrefixClicked() {
        fragment.viewModel.onAction(ProfileAction.Dismissed)
        fragment.logger.debugTagged(tagOf(this), "On prefix clicked")
    }

    /**
     * @see PhoneTextInputView.PhoneTextInputListener.scrollToPhoneValue
     */
    override fun scrollToPhoneValue() {
        with(fragment.binding) {
            val visibleRectangle = Rect()
            // getLocalVisibleRect fills the rectangle with the part of the field on screen and
            // returns false when none of it is shown.
            val isVisible = phoneValue.getLocalVisibleRect(visibleRectangle)

            // Scroll by the part of the phone field that is not visible

            var requiredBottomScrollY = if (isVisible) {
                // Example: a field measured at 120 px with 80 px visible needs a 40 px scroll.
                phoneValue.measuredHeight - visibleRectangle.height()
            } else {
                phoneValue.measuredHeight
            }

            // A fully visible field gives 0 and is not scrolled, while a hidden one is always
            // scrolled by its whole height.
            val canBeScrolledToBottom = requiredBottomScrollY > 0 || !isVisible

            if (canBeScrolledToBottom) {
                scrollview.smoothScrollBy(0, requiredBottomScrollY)
            }
        }
    }

    /**
     * @see PhoneTextInputView.PhoneTextInputListener.onPhoneFieldExit
     */
    override fun onPhoneFieldExit() {
        fragment.viewModel.onAction(
            ProfileAction.OnExitField(
                fragment.binding.phoneInput.phone, FormField.PhoneField.Phone
            )
        )
    }
}

/*
 * Two boolean flags, enabled and visible, each with a setter and a getter that do not suspend.
 */
package app.service

interface ToggleState {
    fun setEnabled(isEnabled: Boolean)
    fun isVisible(): Boolean
    fun isEnabled(): Boolean
    fun setVisible(isVisible: Boolean)

}

/*
 * Toggles the visibility of one toolbar menu item, found by its id.
 */
package app.toolbar

import com.google.android.material.appbar.MaterialToolbar

fun MaterialToolbar.setMenuItemVisible(id: Int, isVisible: Boolean) {
    menu.findItem(id).isVisible = isVisible
}

package views

import androidx.appcompat.widget.Toolbar
import fr.quarevan.app.R

/** A screen's toolbar: its navigation icon is the way back, and says so. */
fun Toolbar.setUpToolbar() {
    if (navigationIcon == null) setNavigationIcon(R.drawable.ic_arrow_back)
    navigationContentDescription = context.getString(R.string.back)
}

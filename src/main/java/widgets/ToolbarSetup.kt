package widgets

import androidx.appcompat.widget.Toolbar
import fr.quarevan.app.R

/** The screen's toolbar: a back arrow, read out as such. */
fun Toolbar.setupToolbar() {
    setNavigationIcon(R.drawable.ic_back)
    navigationContentDescription = context.getString(R.string.loyalty_back)
}

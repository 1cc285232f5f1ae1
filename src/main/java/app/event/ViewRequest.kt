package app.event

import android.os.Bundle
import androidx.navigation.NavDirections

/** A move in the navigation graph: the action or destination id [route] with its arguments. */
class ViewRequest(val route: Int, val args: Bundle?) : NavDirections {

    override val actionId: Int get() = route

    override val arguments: Bundle get() = args ?: Bundle()
}

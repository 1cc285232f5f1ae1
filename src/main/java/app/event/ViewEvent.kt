package app.event

import android.os.Bundle
import androidx.navigation.Navigator

/**
 * What a shared navigation state asks the home screen's view model to do (app.home.HomeStateEmitter):
 * show an error message, or go to a destination of the graph.
 */
sealed class ViewEvent {

    /** The error message [message], a string resource id. */
    data class ShowError(val message: Int) : ViewEvent()

    /** Goes to [request]'s destination, if any, with [extra]. */
    data class Navigate(val request: Request?, val extra: Navigator.Extras?) : ViewEvent() {

        /** A destination (or action) id of the graph and its arguments. */
        data class Request(val route: Int, val args: Bundle?)
    }
}

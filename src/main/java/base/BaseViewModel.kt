package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import app.log.Logger
import event.Event
import event.ShowMessage
import livedata.sendEvent

/**
 * Base of the screens' view models. [A] is the type of the actions the screen sends (each
 * subclass handles them in its own onAction), [N] the type of the destinations or effects the
 * view model sends to its screen through [navigation].
 *
 * Navigation in the app's graph goes through [navigate] and [navigateBack]; the hosting
 * [BaseFragment] (or dialog) carries the commands out.
 */
abstract class BaseViewModel<A, N>(private val logger: Logger) : ViewModel() {

    /** A move in the navigation graph, carried out by the hosting fragment. */
    sealed class NavigationCommand {
        data class To(val directions: NavDirections, val extras: Navigator.Extras?) : NavigationCommand()

        /** Pops the screen; a non-null [result] is left for the previous screen first. */
        data class Back(val result: Any?) : NavigationCommand()
    }

    private val mutableNavigationCommands = MutableLiveData<Event<NavigationCommand>>()
    val navigationCommands: LiveData<Event<NavigationCommand>> = mutableNavigationCommands

    private val mutableNavigation = MutableLiveData<Event<N>>()
    val navigation: LiveData<Event<N>> = mutableNavigation

    fun navigate(directions: NavDirections, extras: Navigator.Extras? = null) {
        logger.trace(javaClass.simpleName, "navigate to ${directions.actionId}")
        mutableNavigationCommands.sendEvent(NavigationCommand.To(directions, extras))
    }

    fun navigateBack(result: Any? = null) {
        logger.trace(javaClass.simpleName, "navigate back")
        mutableNavigationCommands.sendEvent(NavigationCommand.Back(result))
    }

    private val mutableMessages = MutableLiveData<Event<Pair<ShowMessage, Array<Any>?>>>()
    /** Messages for the screen to show, each with the arguments of its placeholders. */
    val shownMessages: LiveData<Event<Pair<ShowMessage, Array<Any>?>>> = mutableMessages

    fun whenShow(message: ShowMessage, args: Array<Any>?) {
        mutableMessages.sendEvent(message to args)
    }

    /** Shows the error message [messageId] with the arguments of its placeholders. */
    fun showError(messageId: Int, args: Array<Any>?) = whenShow(ShowMessage(messageId), args)

    /** Goes to [request]'s destination; a null request goes nowhere. */
    fun navigate(request: app.event.ViewRequest?, extras: Navigator.Extras?) {
        if (request != null) navigate(request as NavDirections, extras)
    }

    /** Closes the screen, leaving no result. */
    fun whenClose() = navigateBack()

    /** Sends [destination] to the screen, which handles it (often through its own navigator). */
    fun navigate(destination: N) {
        mutableNavigation.sendEvent(destination)
    }
}

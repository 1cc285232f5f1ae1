package app.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.debug.Navigator
import app.debug.design.DebugDesignViewModel
import event.Event
import livedata.observeEvent

/** Hands each destination of the design sandbox to [navigator] while [owner] is alive. */
fun LiveData<Event<DebugDesignViewModel.Destination>>.observeNavigation(owner: LifecycleOwner, navigator: Navigator) =
    observeEvent(owner) { navigator.navigate(it) }

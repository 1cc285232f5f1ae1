package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.debug.NavigationTarget
import app.navigation.Navigator
import livedata.observeEvent
import event.Event

/** Hands each navigation target that [events] sends to [navigator] while [owner] is alive. */
fun observeNavigationEvents(events: LiveData<Event<NavigationTarget>>, owner: LifecycleOwner, navigator: Navigator) =
    events.observeEvent(owner) { navigator.navigate(it) }

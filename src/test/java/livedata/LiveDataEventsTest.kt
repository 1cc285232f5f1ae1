package livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import event.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An event such as "open this screen" reaches the screen once, however many observers it has. */
@RunWith(RobolectricTestRunner::class)
class LiveDataEventsTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun anEventIsHandledOnceAcrossObservers() {
        val events = MutableLiveData<Event<String>>()
        val received = mutableListOf<String>()
        events.observeEvent(owner) { received += "first:$it" }
        events.sendEvent("login")
        events.observeEvent(owner) { received += "second:$it" }
        events.sendEvent("home")

        assertEquals(listOf("first:login", "first:home"), received)
    }

    @Test
    fun consumeGivesTheContentOnlyTheFirstTime() {
        val event = Event("retry")
        assertEquals("retry", event.consume())
        assertNull(event.consume())
    }
}

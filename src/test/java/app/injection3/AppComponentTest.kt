package app.injection3

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hand-written graph that the start builds (DaggerInitializer) and the activity's fragment factory. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @After
    fun stop() = StartHost.stop()

    private fun classNames(destination: NavDestination): List<String> = when (destination) {
        is NavGraph -> destination.flatMap { classNames(it) }
        is FragmentNavigator.Destination -> listOf(destination.className)
        is DialogFragmentNavigator.Destination -> listOf(destination.className)
        else -> emptyList()
    }

    @Test
    fun everyFragmentOfTheNavigationGraphIsBuiltByTheGraphsFactory() {
        StartHost.startBackend()
        val scenario = StartHost.launch()
        scenario.onActivity { activity ->
            val names = classNames(StartHost.navController(activity).graph)
            assertTrue(names.size > 20)
            // A fragment with constructor dependencies and no provider in the graph fails here.
            val factory = activity.supportFragmentManager.fragmentFactory
            for (name in names) {
                val fragment: Fragment = factory.instantiate(activity.classLoader, name)
                assertEquals(name, fragment.javaClass.name)
            }
        }
    }
}

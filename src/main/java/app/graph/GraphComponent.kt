package app.graph

import androidx.fragment.app.Fragment
import app.navigation.Navigator

/** The graph's holders that the debug tools read. */
class GraphComponent {
    /** Gives each developer-settings screen its navigator. */
    class ViewModelHolder : Navigator.Factory {
        override fun invoke(fragment: Fragment): Navigator = Navigator(fragment)
    }
}

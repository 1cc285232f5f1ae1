package debugmenu

import androidx.fragment.app.FragmentActivity

/** An entry of the developer menu. */
sealed interface DebugMenuItem {

    /** An entry that, tapped, runs something on the activity that shows the menu. */
    fun interface Action : DebugMenuItem {
        fun execute(activity: FragmentActivity)
    }
}

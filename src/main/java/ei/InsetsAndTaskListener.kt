/*
 * Serves two callbacks for one owner, which is cast on each use. The insets callback places a
 * LookOnMapFragment view below the top inset plus padding. The continuation chains
 * ActivationContinuation after a RemoteConfig's two cached tasks. Each path casts owner, so it
 * fails for the other owner type.
 */
package ei

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateMarginsRelative
import com.google.android.gms.tasks.Task
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import insets.InsetsListener
import insets.WindowInsetsState
import remoteconfig.ActivationContinuation
import remoteconfig.RemoteConfig
import tasks.TaskContinuation
import tasks.TaskUtils

class InsetsAndTaskListener(val owner: Any) : InsetsListener, TaskContinuation {

    override fun onApplyInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        val verticalSurroundingViewInset = insets.impl.getInsets(1).top
        // Example: a 60 px top inset plus a 16 px map_common_padding gives a 76 px top margin.
        val topMargin = verticalSurroundingViewInset +
            (owner as LookOnMapFragment).resources.getDimensionPixelSize(R.dimen.map_common_padding)
        (v.layoutParams as CoordinatorLayout.LayoutParams).updateMarginsRelative(top = topMargin)
        return insets
    }

    // Waits for both cached config tasks before continuing on the config's executor.
    override fun then(p1: Any?): Task<*> {
        val config = owner as RemoteConfig
        // Each cache is read once, so the tasks awaited are the same ones handed to
        // ActivationContinuation.
        val fetchedTask = config.fetchedCache.get()
        val activatedTask = config.activatedCache.get()
        return TaskUtils.whenAll(
            fetchedTask,
            activatedTask
        ).g(
            config.executor,
            ActivationContinuation(config, fetchedTask, activatedTask)
        )
    }
}

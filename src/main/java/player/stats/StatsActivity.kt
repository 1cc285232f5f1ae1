/*
 * Ties a stats timer to the activity lifecycle: onStart schedules a stats task one minute later
 * and onDestroy clears the handler's pending work. Both paths log the subclass's playerState
 * first.
 */
package player.stats

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.auth2.StatsLogger
import stats.StatsRunnable

abstract class StatsActivity : FragmentActivity() {
    private var handler: Handler? = null
    private var statsRunnable: StatsRunnable? = null
    private val TAG: String = "PlayerActivity"


    private val intervalMillis: Long
        get() = 60000


    /**
     * Kind 1 schedules, kind 3 cancels, and any other kind only logs. A playerState of -1 returns
     * before logging, so nothing is scheduled or cancelled in that case.
     */
    fun updateStatsTimer(kind: Int) {
        try {
            val playerState = this.playerState
            if (playerState == -1) {
                return
            }
            StatsLogger.log(playerState, kind)
            when(kind){
                // Started: schedule the delayed stats task.
                1->{
                    // Each start reuses one handler and replaces the task reference, so kind 3
                    // cancels every pending task.
                    if (handler == null) handler = Handler()
                    statsRunnable = StatsRunnable(this, 1)
                    handler?.postDelayed(this.statsRunnable!!, intervalMillis)}

                   // Destroyed: cancel the pending stats tasks.
                   3 ->{
                       val runnable = statsRunnable
                       if (runnable != null) {
                           // This runs only after a start has created a task. The null token drops
                           // all callbacks and messages posted to this handler.
                           handler?.removeCallbacksAndMessages(null)
                       }
                   }
                   else->{}
            }
        } catch (e: Exception) {
            AppLogger.e(TAG, "sendStats", e)
        }

    }

    final override fun onStart() {
        super.onStart()
        updateStatsTimer(1)
    }





    override fun onDestroy() {
        super.onDestroy()
        updateStatsTimer(3)
    }


    abstract val playerState: Int


}

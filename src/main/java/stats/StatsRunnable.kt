package stats

import player.stats.StatsActivity

/** A minute after a start: logs that the content is still shown (2). */
class StatsRunnable(private val activity: StatsActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.updateStatsTimer(kind + 1)
    }
}

/*
 * Thread factory that names every thread it creates kronos-android.
 */
package time.kronos

import java.util.concurrent.ThreadFactory

object KronosThreadFactory: ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "kronos-android")
    }
}

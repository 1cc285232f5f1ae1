/*
 * Posted to the main looper to hand a task's model to its queue's notifyUpdate.
 */
package download

class ListenerNotifyTask(val task: DownloadTask) : Runnable {

    override fun run() {
        task.listener.notifyUpdate(task.downloadModel)
    }

}

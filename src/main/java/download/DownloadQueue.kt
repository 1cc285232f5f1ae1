package download

import android.os.Handler
import android.os.Looper
import entities.DownloadModel
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The download queue: the models waiting, running, paused or finished, the listeners told of them,
 * and the scheduler that hands up to [concurrentDownloads] pending models at a time to worker
 * threads. Every change to the queue happens on the main looper.
 */
abstract class DownloadQueue(
    val models: MutableList<DownloadModel> = CopyOnWriteArrayList(),
) : List<DownloadModel> by models {

    // Declaration order matters: the kiosk maps these by ordinal.
    enum class DownloadStatus { PENDING, DOWNLOADING, PAUSED, PAUSED_FOR_NETWORK, CANCELLED, FINISHED, FAILED, NOT_DOWNLOADED }

    enum class DownloadError { NO_FILE, FILE_ALREADY_DOWNLOADED, NOT_ENOUGH_MEMORY, CONNECTION_ERROR, NETWORK_ERROR, INCOMPLETE_FILE }

    enum class QueueAction { ADD, REMOVE }

    /** Whether a pass of [processRunnable] is already posted. */
    class Scheduler {
        @Volatile var isRunning = false
        val handler = Handler(Looper.getMainLooper())
    }

    val listeners: MutableList<DownloadListener> = CopyOnWriteArrayList()
    val scheduler = Scheduler()
    var concurrentDownloads = 3

    /** Where [save] keeps the unfinished models; nothing is saved while it is null. */
    var stateFile: File? = null

    /** The single shared queue. */
    val queue: DownloadManager get() = DownloadManager
    val tasks: List<DownloadModel> get() = models

    private val running = mutableSetOf<DownloadModel>()
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    val processRunnable = Runnable { process() }

    fun applyAction(action: QueueAction, vararg items: DownloadModel) {
        when (action) {
            QueueAction.ADD -> models.addAll(items)
            QueueAction.REMOVE -> {
                models.removeAll(items.toSet())
                running.removeAll(items.toSet())
                start()
            }
        }
    }

    fun update(action: QueueAction, model: DownloadModel) = applyAction(action, model)

    /** Posts a pass of the scheduler unless one is posted already. */
    fun start() {
        if (!scheduler.isRunning) {
            scheduler.isRunning = true
            scheduler.handler.post(processRunnable)
        }
    }

    private fun process() {
        scheduler.isRunning = false
        // Models that paused, failed or finished no longer hold a worker.
        running.retainAll { it.status == DownloadStatus.PENDING || it.status == DownloadStatus.DOWNLOADING }
        models.filter { it.status == DownloadStatus.PENDING && it !in running }
            .take((concurrentDownloads - running.size).coerceAtLeast(0))
            .forEach {
                running += it
                executor.execute(DownloadTask(it, this))
            }
    }

    /** A download that ended short of its size: its partial data is gone, it fails and leaves. */
    fun notifyUpdate(model: DownloadModel) {
        model.status = DownloadStatus.FAILED
        applyAction(QueueAction.REMOVE, model)
        listeners.forEach { it.onError(model.id, DownloadError.INCOMPLETE_FILE) }
    }

    /** Writes the unfinished models, one "id group url path size" line each, to [stateFile]. */
    fun save() {
        val file = stateFile ?: return
        file.parentFile?.mkdirs()
        file.writeText(
            models.filter { it.status != DownloadStatus.FINISHED }
                .joinToString("") { "${it.id}\t${it.group}\t${it.url}\t${it.filePath}\t${it.totalBytes}\n" },
        )
    }

    companion object {
        /** Drops what a cancelled download left on disk. */
        fun cleanUp(model: DownloadModel) {
            File(model.tempFilePath()).delete()
        }
    }
}

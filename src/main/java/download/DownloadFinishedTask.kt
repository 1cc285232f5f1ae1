/*
 * Runs on the main looper once a download task has written its file. It marks that model finished,
 * and when every queued model with the same id is finished, it logs an analytics event, removes
 * that group from the queue and reports 100% and completion to each listener. It then logs the
 * counts of waiting, downloading and finished models and saves the queue.
 */
package download

import analytics.DownloadEvents
import android.util.Log

/**
 * Posted to the main looper. Type 0 expects a DownloadTask payload; any other type casts the
 * payload to a Didomi SDK internal.
 */
class DownloadFinishedTask(val payload: Any, val type: Int): Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val task = (payload as DownloadTask)
                val queue = task.listener
                val model = task.downloadModel
                // The status is set before the filtering below so that this model counts among the
                // finished ones.
                model.status = DownloadQueue.DownloadStatus.FINISHED

                val queueModels = queue.models
                val identifier = model.id
                // Several queue models can share one id. For example, if three models have id 7
                // and two were already finished, this one makes 3 == 3 and the whole group is
                // removed.
                val chapterAssetModels = queueModels.filter {
                    it.id == identifier
                }
                val finishedChapterAssetModels = chapterAssetModels.filter {
                    it.status == DownloadQueue.DownloadStatus.FINISHED
                }
                if (chapterAssetModels.size == finishedChapterAssetModels.size) {
                    DownloadEvents.log(3, identifier)
                    // The spread operator passes the group as the vararg of applyAction.
                    queue.applyAction(DownloadQueue.QueueAction.REMOVE, *chapterAssetModels.toTypedArray())

                    queue.listeners.forEach {
                        it.onProgress(identifier, 100f)
                        it.onFinished(identifier)
                    }
                }

                // Waiting counts PENDING, PAUSED and PAUSED_FOR_NETWORK together.
                Log.d("momentDownloader", "FINISHED | Queue: ${queueModels.filter { it.status  == DownloadQueue.DownloadStatus.PENDING  ||
                        it.status == DownloadQueue.DownloadStatus.PAUSED ||
                        it.status == DownloadQueue.DownloadStatus.PAUSED_FOR_NETWORK}.size} " +
                        "- Downloading: ${queueModels.filter { it.status  == DownloadQueue.DownloadStatus.DOWNLOADING }.size} " +
                        "- Finished: ${queueModels.filter { it.status  == DownloadQueue.DownloadStatus.FINISHED }.size}")
                // Saving runs on every finish, even when the group is not yet complete, so that
                // the FINISHED status is persisted.
                queue.save()

            }
            else -> {
                //DIDOMI
                // R8 merged a Didomi SDK internal here (io.didomi.sdk.f9.c); the app posts only type 0.
            }
        }
    }

}

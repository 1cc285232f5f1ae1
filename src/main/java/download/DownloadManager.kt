/*
 * Singleton queue that takes a batch of download models. It rejects the batch through every
 * listener's onError in three cases: the batch is empty, every file already exists, or the first
 * file's folder lacks space for the batch. Otherwise it adds the models not yet queued and starts
 * the queue. The empty case reports id -1, and the other errors report the first model's id.
 */
package download

import android.os.StatFs
import entities.DownloadModel
import java.io.File

object DownloadManager : DownloadQueue(){

    fun enqueue(downloadModels: ArrayList<DownloadModel>) {
        var exists = 0
        if (downloadModels.isEmpty()) {
            listeners.forEach { it.onError(-1, DownloadError.NO_FILE) }
            return
        }
        downloadModels.forEach{
            val path = it.filePath
            // Counts the models whose target file is already on disk.
            exists = if (!File(path).exists()) exists else ++exists
        }
        // The batch is refused only if all of its files exist. A partly present batch goes on.
        if (exists == downloadModels.size) {
            for (it in listeners) it.onError(downloadModels[0].id, DownloadError.FILE_ALREADY_DOWNLOADED)
        } else {

            // controllo pìrima la memoria sufficente se rpesente nel path interno dell'app
            if (downloadModels.isNotEmpty()) {
                val mainPath = downloadModels[0].filePath

                // The folder is created first because StatFs below needs an existing path.
                val myPath = File(mainPath.substring(0, mainPath.lastIndexOf("/")))
                if (!myPath.exists()) {
                    myPath.mkdirs()
                }

                var requiredSize = 0L
                downloadModels.forEach {
                    // Sums the models' totalBytes. A model whose size is still 0 adds nothing.
                    requiredSize += it.totalBytes
                }

                val path = downloadModels[0].filePath.substring(0, downloadModels[0].filePath.lastIndexOf("/"))
                val stat = StatFs(path)
                // Free space is block size times available blocks. For example, 4096 × 1,000,000
                // gives 4,096,000,000 bytes.
                val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong

                // The comparison is strict, so a batch needing exactly the free space is refused.
                if (requiredSize < bytesAvailable) {
                    for (model in downloadModels) {

                        // A model counts as already queued only if both its id and its group
                        // match, so duplicates are skipped.
                        if (models.firstOrNull { it.id == model.id && it.group == model.group } == null) {

                            if (File(model.filePath).exists()) {
                                // A model whose file already exists enters the queue already
                                // marked FINISHED.
                                model.status = DownloadStatus.FINISHED
                            }
                            applyAction(QueueAction.ADD, model)

                        }
                    }
                    // start runs even if every model was already queued.
                    start()
                } else {
                    for (it in listeners) it.onError(downloadModels[0].id, DownloadError.NOT_ENOUGH_MEMORY)
                }
            }
        }
    }

    fun removeListener(listener: DownloadListener){
        listeners.remove(listener)
    }
}

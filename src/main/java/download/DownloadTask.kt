/*
 * Downloads one model's URL into a temporary file, resuming from resumeOffset with a Range header,
 * and reports results by posting tasks to the main looper. A reply other than 200 or 206 posts a
 * connection error and stops. Otherwise a queue task is posted, and the body is copied in 4 KB
 * chunks. The model's status is checked before each write, so setting it to PAUSED, CANCELLED or
 * FAILED elsewhere stops the loop. The final status then decides what to post. A completed
 * download is renamed into place, extracted if it is a zip, and handed to DownloadFinishedTask.
 */
package download

import android.os.Handler
import android.os.Looper
import android.util.Log
import entities.DownloadModel
import network.NetworkErrorTask
import tasks.ConnectionErrorTask
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import java.util.zip.ZipFile

class DownloadTask(val downloadModel: DownloadModel, val listener: DownloadQueue) : Runnable {

    override fun run() {
        val URL = URL(downloadModel.url)
        val connection = URL.openConnection() as HttpURLConnection

        if (downloadModel.resumeOffset() > 0) {
            // An open-ended range asks only for the bytes after those already saved.
            connection.addRequestProperty("Range", "bytes=${downloadModel.resumeOffset()}-")
        }

        // Reading responseCode sends the request. 206 is the reply to a Range request.
        if (connection.responseCode != HttpURLConnection.HTTP_OK && connection.responseCode != HttpURLConnection.HTTP_PARTIAL) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(ConnectionErrorTask(this, 1))
            connection.errorStream?.close()
            connection.disconnect()
            return
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post(DownloadQueueTask(this, 0))
        }

        val path = downloadModel.filePath
        val CHAPTER_index = path.substring(0, path.lastIndexOf("/"))
        File(CHAPTER_index).mkdirs()

        // Header names are matched whatever their case (the JDK's map keeps them as sent).
        val contentLength = connection.headerFields.entries.firstOrNull { it.key.equals("content-Length", ignoreCase = true) }?.value

        if (downloadModel.totalBytes == 0L) {
            // The header value is a list, and its first entry is parsed. If the header is missing,
            // totalBytes stays 0.
            downloadModel.totalBytes = if (contentLength != null && contentLength.isNotEmpty()) (contentLength[0] as String).toLong() else 0L
        }

        // opens input stream from the HTTP connection
        val inputStream = connection.inputStream

        val outputStream = RandomAccessFile(downloadModel.tempFilePath(), "rw")

        if (downloadModel.resumeOffset() > 0) {
            // A 200 reply to a resume means the server ignored Range and is sending the whole
            // file, so the temp file and the counter restart from zero. On 206, writing continues
            // at the offset, for example at byte 5000.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                outputStream.setLength(0)
                downloadModel.downloadedBytes = 0
            } else {
                outputStream.seek(downloadModel.resumeOffset())
            }
        }


        val bufferSize = 4096
        val buffer = ByteArray(bufferSize)

        var bytesRead = -1

        try {
            // read returns -1 at the end of the stream and ends the loop.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {

                if (downloadModel.status == DownloadQueue.DownloadStatus.PAUSED ||
                    downloadModel.status == DownloadQueue.DownloadStatus.CANCELLED ||
                    downloadModel.status == DownloadQueue.DownloadStatus.FAILED)
                    // The check comes before the write, so the chunk just read is dropped.
                    break

                outputStream.write(buffer, 0, bytesRead)
                downloadModel.downloadedBytes += bytesRead

            }
        }catch (e: SocketException){
            // A socket error pauses the model for the network. The status switch below does
            // nothing for that case, because NetworkErrorTask is posted here.
            downloadModel.status = DownloadQueue.DownloadStatus.PAUSED_FOR_NETWORK
            val handler = Handler(Looper.getMainLooper())
            handler.post(NetworkErrorTask(this))
        }catch (e: Exception){
            Log.e("downloader", "failed ${e.message}")
            // Any other error marks the model FAILED, which falls into the else branch below.
            downloadModel.status = DownloadQueue.DownloadStatus.FAILED
        }

        outputStream.close()
        inputStream.close()
        connection.disconnect()

        val handler = Handler(Looper.getMainLooper())
        when(downloadModel.status){
            DownloadQueue.DownloadStatus.CANCELLED -> {
                handler.post(DownloadCancelTask(this))
            }
            DownloadQueue.DownloadStatus.PAUSED -> {
                handler.post(DownloadPauseLogger(this))
            }
            DownloadQueue.DownloadStatus.PAUSED_FOR_NETWORK -> {
            }
            else -> {
                Log.d("downloadBytes", "${downloadModel.resumeOffset()} / ${downloadModel.totalBytes}")
                // The download counts as complete only if the offset equals the expected size. For
                // example, 10,000 of 10,000 finishes, but 9,000 of 10,000 deletes the temp file
                // and notifies the listener.
                if (downloadModel.resumeOffset() == downloadModel.totalBytes) {
                    // rinomino il file finale
                    val tmp = File(downloadModel.tempFilePath())
                    val definitive = File(path)
                    tmp.renameTo(definitive)
                    // Extraction runs only for an exact, lower-case "zip" extension. Files are
                    // written next to the archive.
                    if (File(path).exists() && path.substringAfterLast(".") == "zip") {
                        ZipFile(File(path)).use { zip ->
                            val extractDir = File("${File(path).parentFile?.path}")
                            zip.entries().asSequence().forEach { entry ->
                                val outFile = File("${File(path).parentFile?.path}${File.separator}${entry.name}")
                                // Entries whose canonical path leaves the archive's folder, such
                                // as "../x", are logged and skipped.
                                if (!isInsideDirectory(extractDir, outFile)) {
                                    Log.e("downloader", "skipped zip entry ${entry.name}")
                                    return@forEach
                                }
                                if (entry.isDirectory) {
                                    outFile.mkdirs()
                                    return@forEach
                                }
                                // Parent folders are created for file entries nested in folders
                                // that have no entry of their own.
                                outFile.parentFile?.mkdirs()
                                zip.getInputStream(entry).use { input ->
                                    FileOutputStream(outFile).use { outs ->
                                        input.copyTo(outs)
                                    }
                                }
                            }
                        }
                    }
                    // Posted only after renaming and extraction have finished.
                    handler.post(DownloadFinishedTask(this, 0))
                } else {
                    File(downloadModel.tempFilePath()).delete()
                    handler.post(ListenerNotifyTask(this))
                }
            }

        }

    }

    /**
     * Canonical paths resolve "." and "..". The appended separator keeps "/a/bc" from passing as
     * inside "/a/b".
     */
    private fun isInsideDirectory(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

}

package app.auth

import android.content.Context
import android.util.Log
import app.download.Category
import app.download.DownloadStatus
import app.download.PressTitle
import app.network.BaseUrlHolder
import app.partner.KioskRepositoryImpl
import download.DownloadManager
import download.DownloadQueue
import entities.DownloadModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import press.CategoryItem

/**
 * The press titles the content server offers (GET press/titles under the app's base URL) and the
 * ones downloaded on the device: each title is one zip, downloaded through the shared
 * [DownloadManager] into its own folder under filesDir/press and unzipped there.
 */
class DownloadRepositoryImpl(
    private val context: Context,
    private val baseUrlHolder: BaseUrlHolder,
    private val scope: CoroutineScope,
    private val ioContext: CoroutineContext,
) : DownloadRepository {

    private class Offer(val title: PressTitle, val url: String, val size: Long)

    private val offers = linkedMapOf<Int, Offer>()
    private val loading = Mutex()

    private val root: File get() = File(context.filesDir, "press")

    private fun folder(id: Int) = File(root, "$id")

    private fun fileOf(id: Int) = File(folder(id), "$id.zip")

    /** Asks the content server for its titles again, off the calling thread. */
    override fun refresh() {
        DownloadManager.stateFile = File(root, "queue")
        scope.launch(ioContext) {
            runCatching { load() }.onFailure { Log.e("DownloadRepository", "titles not loaded", it) }
        }
    }

    override fun clear() {
        synchronized(offers) { offers.clear() }
    }

    private suspend fun load() = loading.withLock {
        val connection = URL("${baseUrlHolder.baseUrl()}/press/titles").openConnection() as HttpURLConnection
        val body = try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val dates = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
        val array = JSONArray(body)
        val loaded = (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            val title = PressTitle(
                id = o.getInt("id"),
                title = o.getString("name"),
                category = Category(o.getString("category"), o.getInt("categoryPriority")),
                releaseDate = dates.parse(o.getString("releaseDate"))!!,
                priority = o.getInt("priority"),
                coverUrl = o.optString("coverUrl").ifEmpty { null },
                isAcquired = o.getBoolean("acquired"),
                downloadStatus = DownloadStatus.NotDownloaded,
            )
            Offer(title, o.getString("url"), o.getLong("size"))
        }
        synchronized(offers) {
            offers.clear()
            loaded.forEach { offers[it.title.id] = it }
        }
    }

    /** Every title known, with its download status, then the press store's acquired titles that the server no longer lists. */
    override suspend fun fetchAll(): List<PressTitle> {
        val known = synchronized(offers) { offers.keys.toList() }.mapNotNull { getItem(it) }
        return known + LoadDownloadItems(this).load().filter { acquired -> known.none { it.id == acquired.id } }
    }

    /** The content server's titles, asked for first when none is known yet. */
    override suspend fun fetchPage(): List<PressTitle> {
        if (synchronized(offers) { offers.isEmpty() }) withContext(ioContext) { load() }
        return fetchAll()
    }

    override fun observe(id: Int, listener: KioskRepositoryImpl.DownloadStateHolder) {
        val title = getItem(id) ?: return
        DownloadManager.listeners += DownloadProgressListener(CategoryItem(title.id, title.title), listener)
    }

    /** Downloads a title; the queue checks the free space and resumes a partial file. */
    override fun insert(title: PressTitle) {
        val offer = synchronized(offers) { offers[title.id] } ?: return
        DownloadManager.enqueue(arrayListOf(DownloadModel(title.id, 0, offer.url, fileOf(title.id).path, offer.size)))
    }

    /** Deletes a title from the device, stopping its download first. */
    override fun remove(title: PressTitle) {
        DownloadManager.tasks.filter { it.id == title.id }.forEach {
            it.status = DownloadQueue.DownloadStatus.CANCELLED
            DownloadManager.applyAction(DownloadQueue.QueueAction.REMOVE, it)
        }
        folder(title.id).deleteRecursively()
    }

    /** How many titles are on the device. */
    override fun getCount(): Int = downloadedIds().size

    /** The bytes the downloaded titles take on the device. */
    override fun getLastUpdated(): Long =
        downloadedIds().sumOf { id -> folder(id).walk().filter { it.isFile }.sumOf { it.length() } }

    override fun getItem(id: Int): PressTitle? {
        val offer = synchronized(offers) { offers[id] } ?: return null
        return offer.title.copy(downloadStatus = statusOf(id))
    }

    /** The bytes a title needs once downloaded. */
    override fun getDownloadedBytes(id: Int): Long = synchronized(offers) { offers[id]?.size } ?: 0L

    private fun downloadedIds(): List<Int> =
        root.listFiles()?.mapNotNull { it.name.toIntOrNull() }?.filter { statusOf(it) == DownloadStatus.Finished }.orEmpty()

    /** Queue first (running, cancelled, failed, paused, waiting), then the file on disk. */
    private fun statusOf(id: Int): DownloadStatus {
        val models = DownloadManager.tasks.filter { it.id == id }
        fun any(vararg s: DownloadQueue.DownloadStatus) = models.any { it.status in s }
        return when {
            any(DownloadQueue.DownloadStatus.DOWNLOADING) -> DownloadStatus.Downloading(-1)
            any(DownloadQueue.DownloadStatus.CANCELLED) -> DownloadStatus.Cancelled
            any(DownloadQueue.DownloadStatus.FAILED) -> DownloadStatus.Failed
            any(DownloadQueue.DownloadStatus.PAUSED, DownloadQueue.DownloadStatus.PAUSED_FOR_NETWORK) -> DownloadStatus.Paused
            any(DownloadQueue.DownloadStatus.PENDING) -> DownloadStatus.Pending
            fileOf(id).exists() -> DownloadStatus.Finished
            else -> DownloadStatus.NotDownloaded
        }
    }
}

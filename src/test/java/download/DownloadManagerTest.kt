package download

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import entities.DownloadModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import stubs.backend.BackendReplacement

/**
 * The download queue against the press files of the backend replacement: the free-space check,
 * the resume of a partial file with a Range request, and the unzip that keeps to its folder.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    private lateinit var backend: BackendReplacement
    private lateinit var dir: File
    private val events = mutableListOf<String>()

    private val listener = object : DownloadListener {
        override fun onStarted(i: Int) { events += "started $i" }
        override fun onProgress(i: Int, f: Float) {}
        override fun onFinished(i: Int) { events += "finished $i" }
        override fun onError(i: Int, error: DownloadQueue.DownloadError) { events += "error $i $error" }
        override fun onCancelled(i: Int) { events += "cancelled $i" }
    }

    @Before
    fun setUp() {
        backend = BackendReplacement.start(0)
        dir = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "press/7")
        dir.mkdirs()
        // The device's free space: 1000 blocks of 4 KiB.
        ShadowStatFs.registerStats(dir, 2000, 1000, 1000)
        // A new process: an earlier test's application may have left its listeners and models in the static queue.
        DownloadManager.apply { listeners.clear(); models.clear(); scheduler.isRunning = false }
        DownloadManager.listeners += listener
    }

    @After
    fun tearDown() {
        DownloadManager.listeners.clear()
        DownloadManager.models.clear()
        DownloadManager.scheduler.isRunning = false
        BackendReplacement.stop()
    }

    private fun url(file: String) = "${backend.origin()}/press/files/$file"

    private fun awaitEvent(prefix: String) {
        val end = System.currentTimeMillis() + 10_000
        while (events.none { it.startsWith(prefix) } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("$prefix in $events", events.any { it.startsWith(prefix) })
    }

    private fun ranges() = synchronized(backend.state()) { backend.state().pressRanges.toList() }

    @Test
    fun aPartialFileResumesWithARangeRequest() {
        val whole = ByteArray(5000) { (it * 31 + 7).toByte() }
        val model = DownloadModel(7, 1, url("7.bin?size=5000"), File(dir, "7.bin").path, totalBytes = 5000)
        File(model.tempFilePath()).writeBytes(whole.copyOf(1200))

        DownloadManager.enqueue(arrayListOf(model))
        awaitEvent("finished 7")

        assertEquals(listOf("bytes=1200-"), ranges())
        assertArrayEquals(whole, File(dir, "7.bin").readBytes())
        assertFalse(File(model.tempFilePath()).exists())
        assertEquals(listOf("started 7", "finished 7"), events)
    }

    @Test
    fun tooLittleFreeSpaceRefusesTheWholeRequest() {
        val models = arrayListOf(
            DownloadModel(7, 1, url("7.bin?size=3000000"), File(dir, "1.bin").path, totalBytes = 3_000_000),
            DownloadModel(7, 2, url("7.bin?size=2000000"), File(dir, "2.bin").path, totalBytes = 2_000_000),
        )

        DownloadManager.enqueue(models)

        assertEquals(listOf("error 7 NOT_ENOUGH_MEMORY"), events)
        assertTrue(DownloadManager.tasks.isEmpty())
        assertTrue(ranges().isEmpty())
    }

    @Test
    fun theUnzipSkipsEntriesOutsideItsFolder() {
        val model = DownloadModel(7, 1, url("7.zip?entries=1.txt,../evil.txt"), File(dir, "7.zip").path)

        DownloadManager.enqueue(arrayListOf(model))
        awaitEvent("finished 7")

        assertEquals("title 7: 1.txt", File(dir, "1.txt").readText())
        assertFalse(File(dir.parentFile, "evil.txt").exists())
    }

    @Test
    fun aTitleInPartsFinishesOnceWhenAllItsPartsAre() {
        val parts = arrayListOf(
            DownloadModel(7, 1, url("7.bin?size=3000"), File(dir, "1.bin").path, totalBytes = 3000),
            DownloadModel(7, 2, url("7.bin?size=2000"), File(dir, "2.bin").path, totalBytes = 2000),
        )

        DownloadManager.enqueue(parts)
        awaitEvent("finished 7")

        assertEquals(1, events.count { it == "finished 7" })
        assertEquals("finished 7", events.last())
        assertTrue(File(dir, "1.bin").exists() && File(dir, "2.bin").exists())
        assertTrue(DownloadManager.tasks.isEmpty())
    }

    @Test
    fun aShortOrRefusedDownloadFailsAndKeepsNoFile() {
        // The server holds 5000 bytes where 6000 were announced.
        val short = DownloadModel(7, 1, url("7.bin?size=5000"), File(dir, "7.bin").path, totalBytes = 6000)
        DownloadManager.enqueue(arrayListOf(short))
        awaitEvent("error 7")
        assertEquals("error 7 INCOMPLETE_FILE", events.last())
        assertFalse(File(dir, "7.bin").exists() || File(short.tempFilePath()).exists())

        val missing = DownloadModel(8, 1, "${backend.origin()}/press/nothing/8.bin", File(dir, "8.bin").path, totalBytes = 10)
        DownloadManager.enqueue(arrayListOf(missing))
        awaitEvent("error 8")
        assertEquals("error 8 CONNECTION_ERROR", events.last())
        assertFalse(File(dir, "8.bin").exists())
        assertTrue(DownloadManager.tasks.isEmpty())
    }
}

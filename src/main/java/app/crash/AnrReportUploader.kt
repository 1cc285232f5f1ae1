package app.crash

import app.fensatix.FensaTix
import config.DebugState
import crash.data.CrashFileFilter
import crash.data.CrashFiles
import crash.data.CrashReport
import org.json.JSONArray
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/** Provides ways to send ANR reports to remote server. */
object AnrReportUploader {

  @JvmField
  val sending = AtomicBoolean()

  /** Sends the available ANR reports to remote server. */
  @JvmStatic
  fun sendReports() {
    // While FensaTix tracks this uploader, nothing is sent.
    if (FensaTix.isTracked(AnrReportUploader::class.java)) {
      return
    }
    try {
      sendReportsSafely()
    } catch (e: Throwable) {
      FensaTix.handleThrowable(AnrReportUploader::class.java, e)
    }
  }

  private fun sendReportsSafely() {
    // Nothing is uploaded while debug state is enabled.
    if (DebugState.isEnabled()) {
      return
    }
    val dir = CrashFiles.directory()

    // A missing directory and a failed listing both yield no files.
    val files = when {
      dir == null -> emptyArray<File>()
      else -> dir.listFiles(CrashFileFilter()) ?: emptyArray<File>()
    }

    val reports = files.mapTo(ArrayList(files.size)) { file ->
      CrashReport.load(file)
    }

    // Ineligible reports are dropped here and never reach the comparator or the callback.
    val validReports = reports.filterTo(ArrayList()) { report ->
      report.isEligible()
    }

    // Sort valid reports by time and send 5 of the latest ones.
    validReports.sortWith(ReportTimeComparator())
    // At most five reports go out, taken after the newest-first sort. With 3 valid reports all
    // three are sent; with 8, the first five.
    val params = JSONArray().apply { (0 until min(validReports.size, 5)).forEach { put(validReports[it]) } }
    CrashFiles.upload("anr_reports", params, ReportUploadCallback(ArrayList(validReports.subList(0, min(validReports.size, 5)))))
  }
}

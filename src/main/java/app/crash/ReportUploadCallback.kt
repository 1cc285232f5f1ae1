package app.crash

import app.fensatix.FensaTix
import crash.data.CrashFiles
import crash.data.CrashReport
import crash.report.UploadCallback
import crash.report.UploadResponse
import org.json.JSONException

internal class ReportUploadCallback(private val validReports: List<CrashReport>) : UploadCallback {

  override fun onResponse(response: UploadResponse) {
    // While FensaTix tracks this uploader, no files are removed.
    if (FensaTix.isTracked(AnrReportUploader::class.java)) {
      return
    }
    try {
      try {
        // Files are removed only when there is no error and the JSON flag is true. A false flag,
        // or one that is missing and throws, leaves them on disk to be listed again by the next
        // send.
        if (response.error == null && response.json?.getBoolean("success") == true) {
          for (report in validReports) {
            CrashFiles.remove(report.file)
          }
        }
      } catch (e: JSONException) {
        // A response without a readable success flag is ignored.
      }
    } catch (e: Throwable) {
      FensaTix.handleThrowable(AnrReportUploader::class.java, e)
    }
  }
}

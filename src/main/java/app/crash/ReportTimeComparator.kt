package app.crash

import app.fensatix.FensaTix
import crash.data.CrashReport

internal class ReportTimeComparator : Comparator<CrashReport> {

  override fun compare(o1: CrashReport, o2: CrashReport): Int {
    // While FensaTix tracks this uploader, every pair compares equal, so sorting leaves the
    // order unchanged.
    if (FensaTix.isTracked(AnrReportUploader::class.java)) {
      return 0
    }
    return try {
      // A report with no time sorts ahead of timed ones.
      val time1 = o1.time ?: return -1
      val time2 = o2.time ?: return 1
      // Reversed operands give descending order, newest report first.
      time2.compareTo(time1)
    } catch (e: Throwable) {
      FensaTix.handleThrowable(AnrReportUploader::class.java, e)
      0
    }
  }
}

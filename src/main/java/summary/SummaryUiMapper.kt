package summary

import android.content.res.Resources

/** Builds the booking summary's rows; the connect screen takes its texts from it. */
class SummaryUiMapper(val resources: Resources)

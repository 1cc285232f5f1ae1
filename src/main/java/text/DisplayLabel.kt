package text

import format.LabelFormatter

/** This label as it is shown (see [LabelFormatter.format]). */
fun String?.toDisplayLabel(): String? = LabelFormatter.format(this)

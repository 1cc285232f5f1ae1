/*
 * Contract for text that can return a SpannableString with an optional metric-affecting span.
 */
package app.model

import android.text.SpannableString
import android.text.style.MetricAffectingSpan

interface SpannableFormatter {
    val text: String

    fun applySpan(span: MetricAffectingSpan?): SpannableString
}

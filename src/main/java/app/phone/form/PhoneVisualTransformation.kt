package app.phone.form

import androidx.compose.ui.text.AnnotatedString
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import android.telephony.PhoneNumberUtils
import android.text.Selection

/**
 * Visual transformation to apply a phone number formatting.
 */
class PhoneVisualTransformation(countryCode: String) : VisualTransformation {

    val formatter: AsYouTypeFormatter

    init {
        // Runs before the formatter for countryCode is built.
        PhoneNumberUtil.getInstance()
        formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Gives -1 when the text has no selection, so no character gets the cursor flag.
        val editStartPosition = Selection.getSelectionEnd(text)
        // The formatter is kept across calls; clear runs first each time, before the characters are
        // fed again.
        formatter.clear()
        var previousNonSeparator: Char = '\u0000'
        var formattedText: String? = null
        // set once the character right before the cursor has been read
        var hasCursor = false
        // run on every character (char) of InputText
        text.text.forEachIndexed { i, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (previousNonSeparator != '\u0000') {
                    formattedText = if (hasCursor) {
                        formatter.inputDigitAndRememberPosition(previousNonSeparator)
                    } else {
                        formatter.inputDigit(previousNonSeparator)
                    }
                    // Only one character may carry the flag.
                    hasCursor = false
                }
                previousNonSeparator = char
            }
            if (i == editStartPosition - 1) {
                hasCursor = true
            }
        }
        // Feeds the digit still held; without this the last digit is lost. Empty or separator-only
        // input leaves formattedText null.
        if (previousNonSeparator != '\u0000') {
            formattedText = if (hasCursor) {
                formatter.inputDigitAndRememberPosition(previousNonSeparator)
            } else {
                formatter.inputDigit(previousNonSeparator)
            }
        }

        val originalToTransformedPosition = ArrayList<Int>()
        val transformedToOriginalPosition = ArrayList<Int>()
        var offset = 0
        // Example "12 34" gives originalToTransformed [0,1,3,4] and transformedToOriginal
        // [0,1,2,2,3]; the appended end entries make them [0,1,3,4,5] and [0,1,2,2,3,4].
        formattedText?.forEachIndexed { index, char ->
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                // original string doesn't have this char, so offset -1
                transformedToOriginalPosition.add(index + offset)
                offset -= 1
            } else {
                originalToTransformedPosition.add(index)
                transformedToOriginalPosition.add(index + offset)
            }
        }
        // The offset mapping should contain all the positions from 0 to text.length.
        // 0 to 0
        originalToTransformedPosition.add(originalToTransformedPosition.lastOrNull()?.plus(1) ?: 0)
        // 0 to 0
        transformedToOriginalPosition.add(transformedToOriginalPosition.lastOrNull()?.plus(1) ?: 0)

        val transformation = Transformation(formattedText, originalToTransformedPosition, transformedToOriginalPosition)
        // A null result shows as empty text, with each mapping holding only [0].
        return TransformedText(AnnotatedString(formattedText ?: ""), PhoneOffsetMapping(transformation))
    }

    class PhoneOffsetMapping(
        val transformation: Transformation,
    ) : OffsetMapping {
        // transformed offset to original offset
        override fun transformedToOriginal(offset: Int): Int {
            // Offsets past the end clamp to the last entry; the list always has at least one.
            return transformation.transformedToOriginal[offset.coerceAtMost(transformation.transformedToOriginal.lastIndex)]
        }

        // original offset to transformed offset
        override fun originalToTransformed(offset: Int): Int {
            return transformation.originalToTransformed[offset.coerceAtMost(transformation.originalToTransformed.lastIndex)]
        }
    }

    /**
     * A transformation, and the corresponding offset map, that is used create the final text and
     * offset map to be used in [PhoneVisualTransformation.filter] function.
     */
    data class Transformation(
        val formatted: String?,
        val originalToTransformed: ArrayList<Int>,
        val transformedToOriginal: ArrayList<Int>,
    )
}

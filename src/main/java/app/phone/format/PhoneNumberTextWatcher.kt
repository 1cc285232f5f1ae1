/*
 * Reformats a phone number field in place as it is typed, using libphonenumber's as-you-type
 * formatter for one region. The before and on callbacks set a skip flag when an edit removes or
 * inserts a separator, which turns formatting off until the field is emptied. Otherwise
 * afterTextChanged feeds every digit again and rewrites the whole text, with mFormatting set so
 * its own edit is ignored.
 */
package app.phone.format

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import kotlin.jvm.JvmOverloads

/**
 * A Watcher used to format the content of an EditText as a phone number
 * while it is typed, for the given region code.
 */
class PhoneNumberTextWatcher @JvmOverloads constructor(regionCode: String?) : TextWatcher {

    /** Used to not call `afterTextChanged` recursively  */
    private var mFormatting = false
    private val mFormatter: AsYouTypeFormatter
    /**
     * Set once the user types or deletes a separator by hand; it is cleared only when the text
     * becomes empty.
     */
    private var mSkipFormatting = false
    /**
     * Checks the characters about to be removed, since s is still the old text here.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!mFormatting && !mSkipFormatting && count > 0) {
            val sequenceToReplace = s.substring(start, start + count)
            for (i in sequenceToReplace.indices) {
                if (!PhoneNumberUtils.isNonSeparator(sequenceToReplace[i])) {
                    mSkipFormatting = true
                    mFormatter.clear()
                    break
                }
            }
        }
    }

    /**
     * Checks the characters just inserted, which sit from start to start+count in the new text.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!mFormatting && !mSkipFormatting && count > 0) {
            val sequenceToReplace = s.substring(start, start + count)
            for (i in sequenceToReplace.indices) {
                if (!PhoneNumberUtils.isNonSeparator(sequenceToReplace[i])) {
                    mSkipFormatting = true
                    mFormatter.clear()
                    break
                }
            }
        }
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        // Stays in skip mode until the field is cleared.
        if (mSkipFormatting) {
            mSkipFormatting = s.isNotEmpty()
            return
        }
        // Reached when the s.replace below calls this watcher again.
        if (mFormatting) {
            return
        }
        var lastNonSeparator = '\u0000'
        var hasCursor = false
        // Index of the character just before the cursor; it is -1 at the start of the text and -2
        // with no selection, so it matches no character.
        val cursorPosition = Selection.getSelectionEnd(s) - 1
        var formatted: String? = null
        mFormatter.clear()
        val len = s.length
        var i = 0
        // Each non-separator is fed one step late, so a cursor flag set at or after its index goes
        // in with it. For "123" with the cursor after "2", cursorPosition is 1 and marks '2',
        // which is fed with inputDigitAndRememberPosition once '3' is reached.
        while (i < len) {
            val inChar = s[i]
            if (PhoneNumberUtils.isNonSeparator(inChar)) {
                if (lastNonSeparator != '\u0000') {
                    formatted = if (hasCursor) mFormatter.inputDigitAndRememberPosition(lastNonSeparator) else mFormatter.inputDigit(lastNonSeparator)
                    hasCursor = false
                }
                lastNonSeparator = inChar
            }
            if (i == cursorPosition) {
                hasCursor = true
            }
            i++
        }
        if (lastNonSeparator != '\u0000') {
            formatted = if (hasCursor) mFormatter.inputDigitAndRememberPosition(lastNonSeparator) else mFormatter.inputDigit(lastNonSeparator)
        }
        // Stays null when the text has no non-separator, and the text is then left as it is.
        if (formatted != null) {
            // The formatter maps the remembered input position onto the formatted output
            val finalCursorPosition = mFormatter.rememberedPosition
            mFormatting = true
            s.replace(0, s.length, formatted, 0, formatted.length)
            // The cursor moves only if the Editable now holds exactly the formatted string,
            // because otherwise the remembered position may not fit its contents.
            if (formatted == s.toString()) {
                Selection.setSelection(s, finalCursorPosition)
            }
            mFormatting = false
        }
    }

    init {
        // A null region code throws IllegalArgumentException.
        val region = requireNotNull(regionCode)
        mFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(region)
    }
}

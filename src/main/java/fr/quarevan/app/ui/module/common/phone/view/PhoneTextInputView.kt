package fr.quarevan.app.ui.module.common.phone.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A phone number input: the country (region code) to pick, then the number's field, the one
 * EditText the layout puts inside it.
 */
class PhoneTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onTextModified(phoneNumber: String)
        fun onHasFocus(hasFocus: Boolean)
        fun onCountryClicked()
    }

    private val country = TextView(context)
    private var field: EditText? = null
    private var listener: Listener? = null

    /** The whole number (E.164) the view model read from the digits, or null. */
    var digitsPhoneNumber: String? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(country, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        country.setOnClickListener { listener?.onCountryClicked() }
        field = (0 until childCount).map(::getChildAt).filterIsInstance<EditText>().firstOrNull()?.apply {
            setOnFocusChangeListener { _, hasFocus -> listener?.onHasFocus(hasFocus) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    listener?.onTextModified(s.toString())
                }
            })
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Shows [digits] (unless the field already holds them), at most [maximumLength] characters. */
    fun setText(digits: String, hasFocus: Boolean, maximumLength: Int) {
        val input = field ?: return
        input.filters = arrayOf(InputFilter.LengthFilter(maximumLength))
        if (input.text.toString() != digits) {
            input.setText(digits)
            if (hasFocus) input.setSelection(input.text.length)
        }
    }

    /** The country whose numbering the digits follow, as its region code (FR). */
    fun setPhoneNumberFormat(regionCode: String) {
        country.text = regionCode
    }

    fun setDigitsPhoneNumber(number: String?) {
        digitsPhoneNumber = number
    }

    fun showError(error: String?, show: Boolean) {
        field?.error = if (show) error else null
    }
}

package fr.quarevan.app.ui.module.common.phone.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.phone.PhoneFocusListener
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import fr.quarevan.app.R
import java.util.Locale

/**
 * A phone number field: the country's calling code (a button that asks for another country) and
 * the number, read with libphonenumber in the region of that country.
 */
class PhoneTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** What the screen hosting the field is told. */
    interface PhoneTextInputListener {
        fun onPrefixClicked()
        fun scrollToPhoneValue()
        fun onPhoneFieldExit()
    }

    /** What the taxi-connect screen is told (its own shape of the same field). */
    interface Listener {
        fun onTextModified(phoneNumber: String)
        fun onHasFocus(hasFocus: Boolean)
        fun onCountryClicked()
    }

    /** Told when the number typed is left (the field loses the focus). */
    fun interface PhoneTextListener {
        fun onPhoneTextChanged()
    }

    /** The field's views: the country's calling code, the number and the line under them. */
    class Binding(val countryButton: Button, val phoneEditText: EditText, val phoneExtra: TextView)

    private val util = PhoneNumberUtil.getInstance()
    private var listener: PhoneTextInputListener? = null
    private var connectListener: Listener? = null

    /** The whole number (E.164) the connect view model read from the digits, or null. */
    var digitsPhoneNumber: String? = null
        private set

    /** The region whose calling code prefixes the number (ISO 3166 code, e.g. "FR"). */
    var regionCode: String = Locale.getDefault().country.ifEmpty { "FR" }
        private set

    /** Notified by [PhoneFocusListener] when the field is left; set with the screen's listener. */
    var phoneTextListener: PhoneTextListener? = null

    /** Whether the number field has the focus (the calling code is shown while it has). */
    var phoneFieldFocused = false

    /** The number read when the field was last left ([updateResult]). */
    var result: PhoneNumber? = null
        private set

    private val prefixButton = Button(context).apply {
        setOnClickListener {
            listener?.onPrefixClicked()
            connectListener?.onCountryClicked()
        }
    }
    private val numberText = EditText(context).apply {
        id = R.id.input_phone
        inputType = InputType.TYPE_CLASS_PHONE
        hint = context.getString(R.string.phone)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                connectListener?.onTextModified(s.toString())
            }
        })
    }
    private val errorText = TextView(context).apply { isVisible = false }
    val binding = Binding(prefixButton, numberText, errorText)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(prefixButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(numberText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        addView(errorText)
        showPrefix()
        numberText.onFocusChangeListener = PhoneFocusListener(this)
    }

    fun setListener(listener: PhoneTextInputListener) {
        this.listener = listener
        phoneTextListener = PhoneTextListener { listener.onPhoneFieldExit() }
    }

    fun setListener(listener: Listener) {
        connectListener = listener
        phoneTextListener = PhoneTextListener { listener.onHasFocus(false) }
    }

    /** The calling code shown again from the chosen region. */
    fun resetCountryText() = showPrefix()

    /** The line under the field cleared (an error is shown again when the field is checked). */
    fun resetPhoneExtra() {
        errorText.text = null
        errorText.isVisible = false
        numberText.error = null
    }

    /** The calling code shown while the field has the focus or holds a number, hidden otherwise. */
    fun showOrHideCountry() {
        prefixButton.isVisible = phoneFieldFocused || !numberText.text.isNullOrEmpty()
        if (phoneFieldFocused) {
            listener?.scrollToPhoneValue()
            connectListener?.onHasFocus(true)
        }
    }

    /** Keeps the number typed, read in the chosen region. */
    fun updateResult() {
        result = phone
    }

    /** Shows [digits] (unless the field already holds them), at most [maximumLength] characters. */
    fun setText(digits: String, hasFocus: Boolean, maximumLength: Int) {
        numberText.filters = arrayOf(InputFilter.LengthFilter(maximumLength))
        if (numberText.text.toString() != digits) {
            numberText.setText(digits)
            if (hasFocus) numberText.setSelection(numberText.text.length)
        }
    }

    /** The country whose numbering the digits follow. */
    fun setPhoneNumberFormat(regionCode: String) = setRegionCode(regionCode)

    fun setDigitsPhoneNumber(number: String?) {
        digitsPhoneNumber = number
    }

    fun showError(error: String?, show: Boolean) = setError(if (show) error else null, show)

    /** The number typed, in the chosen region; null when empty or when it cannot be read as a number. */
    val phone: PhoneNumber?
        get() {
            val text = numberText.text?.toString().orEmpty()
            if (text.isBlank()) return null
            return try {
                util.parse(text, regionCode)
            } catch (e: NumberParseException) {
                null
            }
        }

    /** Shows [phoneNumber]: its country's calling code and its national number. */
    fun setPhoneNumber(phoneNumber: PhoneNumber?) {
        if (phoneNumber != null) {
            util.getRegionCodeForNumber(phoneNumber)?.let { regionCode = it }
            numberText.setText(util.getNationalSignificantNumber(phoneNumber))
        } else {
            numberText.setText("")
        }
        showPrefix()
    }

    /** Another country chosen: the number typed is now read in [regionCode]. */
    fun setRegionCode(regionCode: String) {
        this.regionCode = regionCode
        showPrefix()
    }

    /** Shows [error] under the field, or hides it when null. */
    fun setError(error: String?, immediately: Boolean) {
        errorText.text = error
        errorText.isVisible = error != null
        if (immediately && error != null) numberText.error = error else numberText.error = null
    }

    private fun showPrefix() {
        prefixButton.text = "+${util.getCountryCodeForRegion(regionCode)}"
    }
}

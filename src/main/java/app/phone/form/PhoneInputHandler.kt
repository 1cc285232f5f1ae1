package app.phone.form

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import androidx.compose.runtime.MutableState

class PhoneInputHandler(
    val onInputStateUpdate: (PhoneNumber?) -> Unit,
    val phoneUtil: MutableState<PhoneNumberUtil>,
    val countryCode: MutableState<String>,
    val rawInput: MutableState<String>,
) : (String) -> Unit {

    /**
     * Both values are read before parsing, so a country code written below does not affect this
     * call's parse.
     */
    override fun invoke(phoneNumberRaw: String) {
        val util = phoneUtil.value
        val regionCode = countryCode.value

        // 1. Parsing
        val inputState: PhoneInputState?
        if (phoneNumberRaw.isNotEmpty()) {
            // Input that util.parse rejects with NumberParseException is kept as raw text in an ongoing state instead
            // of being dropped.
            inputState = try {
                PhoneInputState.Valid(util.parse(phoneNumberRaw, regionCode))
            } catch (e: NumberParseException) {
                PhoneInputState.OnGoing(PhoneNumber().also { it.setRawInput(phoneNumberRaw) })
            }
        } else {
            inputState = null
        }

        if (inputState is PhoneInputState.Valid &&
            util.getCountryCodeForRegion(regionCode) != inputState.phoneNumber.countryCode
        ) {
            // Only a fully parsed number whose calling code differs from the current region's
            // rewrites the country code, taken from its calling code.
            countryCode.value = phoneUtil.value.getRegionCodeForCountryCode(inputState.phoneNumber.countryCode)
        }

        val phoneNumber = inputState?.phoneNumber
        onInputStateUpdate(phoneNumber)
        rawInput.value = phoneNumberRaw
    }
}

package app.phone.form

import J9.e_2
import J9.f_2
import J9.j_2
import androidx.compose.runtime.MutableState

class PhoneInputHandler(
    val onInputStateUpdate: (j_2?) -> Unit,
    val phoneUtil: MutableState<f_2>,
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
            // Input that util.w rejects with e_2 is kept as raw text in an ongoing state instead
            // of being dropped.
            inputState = try {
                PhoneInputState.Valid(util.w(phoneNumberRaw, regionCode))
            } catch (e: e_2) {
                PhoneInputState.OnGoing(j_2().also { it.j = phoneNumberRaw })
            }
        } else {
            inputState = null
        }

        if (inputState is PhoneInputState.Valid) {
            // Only a fully parsed number rewrites the country code, taken from its b field.
            countryCode.value = phoneUtil.value.m(inputState.phoneNumber.b)
        }

        val phoneNumber = inputState?.phoneNumber
        onInputStateUpdate(phoneNumber)
        rawInput.value = phoneNumberRaw
    }
}

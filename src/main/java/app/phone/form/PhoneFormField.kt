/*
 * Builds a Compose phone-number field: a tappable flag button for choosing the country beside an
 * outlined text field that shows the raw digits through a country-specific visual transformation,
 * with an example number as placeholder. PhoneFormField keeps the raw text, the current region
 * code, the flag drawable and the example number in remembered state, and an effect keyed on the
 * region refreshes the flag and placeholder. Edits and clearing go through handler objects that
 * share those state holders and report results via onValueChange. Country picking is left to the
 * caller through onPickPhoneCountry, and a region code passed back as text replaces the country
 * and clears the typed digits.
 */
package app.phone.form

import fr.quarevan.app.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.viewinterop.AndroidView
import app.colors.ThemeHost
import app.compose.form.SupportingText
import app.text.AppText
import app.ui.textfield.OutlinedTextFieldLayout
import app.compose.wrappers.FormScaffold
import app.compose.wrappers.ThemeText as themeText
import app.format.CountFormatter
import app.ui.context.findRegionFlag
import java.util.Locale

/**
 * Hosts a platform ImageView so the flag drawable is drawn by resource id, and update sets the
 * image again whenever resId changes on recomposition.
 */
@Composable
fun FlagIcon(@DrawableRes resId: Int, modifier: Modifier = Modifier) {
    AndroidView<ImageView>(factory = { context ->
            ImageView(context).apply {
                setImageResource(resId)
            }
        }, modifier = modifier, update = { imageView ->
            imageView.setImageResource(resId)
        })
}

@Composable
fun CountryCodeButton(
    @DrawableRes resId: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    description: String) {
    // Merging descendants makes the flag and arrow read as one element announced with description,
    // and the whole row takes the click.
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = (modifier.clickable(onClick = onClick)).semantics(mergeDescendants = true, properties = {
            contentDescription = description
        })) {
        FlagIcon(resId = resId)
        Icon(
            painter = painterResource(R.drawable.ic_navigation_arrow_drop_down_28),
            contentDescription = null
        )
    }
}

/**
 * The initial phoneNumber only seeds the remembered text and region, so later changes to that
 * parameter do not reset the field; only text does.
 */
@Composable
fun PhoneFormField(
    phoneNumber: PhoneNumber?,
    onValueChange: (phoneNumber: PhoneNumber?) -> Unit,
    onPickPhoneCountry: (countryIso: String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: SupportingText? = null,
    text: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
) {
    val context = LocalContext.current
    // The util sits in a state holder so the input handler can be given the holder itself rather
    // than a copied value.
    val phoneUtil = remember {
        mutableStateOf(PhoneNumberUtil.getInstance())
    }
    val value = remember {
        mutableStateOf(
            value = if (phoneNumber != null) {
                // Only spaces are stripped, so any other punctuation the national format adds
                // stays in the raw text.
                PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    .replace(" ", "")
            } else {
                ""
            }
        )
    }
    // The empty flag shows until the region effect finds a real flag for the current country.
    val countryFlagResId = remember { mutableIntStateOf(value = R.drawable.ic_empty_flag) }
    val placeholderNumber = remember {
        mutableStateOf<PhoneNumber?>(
            value = null
        )
    }
    val defaultCountry = remember {
        mutableStateOf(
            value = if (phoneNumber != null) {
                // A calling code shared by several regions resolves to its main region, so this
                // may not be the number's own region.
                phoneUtil.value.getRegionCodeForCountryCode(phoneNumber.countryCode)
            } else {
                Locale.getDefault().country
            }
        )
    }
    // A country passed in from outside replaces the current one and clears the typed number
    LaunchedEffect(key1 = text, block = {
        if (text != null) {
            // Changing the region re-runs the flag and placeholder effect below, and the typed
            // digits are cleared because they were entered for the old country.
            defaultCountry.value = text
            value.value = ""
        }
    })
    // If no flag is found the previous flag stays, and an unknown region gives a null example
    // number, which leaves the field without a placeholder.
    LaunchedEffect(key1 = defaultCountry.value, block = {
        context.findRegionFlag(defaultCountry.value)?.let {
            countryFlagResId.intValue = it
        }
        placeholderNumber.value = phoneUtil.value.getExampleNumber(defaultCountry.value)
    })
    FormScaffold(
        label = {
            themeText(stringResource(R.string.phone))
        },
        textField = {
            val text = value.value
            val textFieldValue = placeholderNumber.value?.let { placeholderNumber ->
                CountFormatter.format(
                    placeholderNumber
                )
            }
            val defaultCountryValue = defaultCountry.value
            val fieldTransformer = PhoneVisualTransformation(defaultCountryValue)
            val fieldOnChange = remember(onValueChange) {
                // Keyed only on onValueChange, the handler is not rebuilt when the country or text
                // changes; it reads the current values through the shared state holders instead.
                PhoneInputHandler(
                    onInputStateUpdate = onValueChange,
                    phoneUtil = phoneUtil,
                    countryCode = defaultCountry,
                    rawInput = value
                )
            }
            val handleTrailingIconClick = remember(onValueChange) {
                // Built once per onValueChange and wired to the clear action, it gets the same
                // callback and the raw text holder.
                DispatchAction(
                    type = 0,
                    onValueChange,
                    value
                )
            }

            OutlinedTextFieldLayout(
                text,
                fieldOnChange,
                placeholder = textFieldValue,
                leadingIcon = {
                    val resId = countryFlagResId.intValue
                    val countryIso = defaultCountry.value

                    run {
                        // The click hands the region code read in this composition to the picker,
                        // and that code is also the spoken description.
                        CountryCodeButton(
                            resId = resId,
                            onClick = { onPickPhoneCountry.invoke(countryIso) },
                            modifier = Modifier,
                            description = countryIso
                        )
                    }
                },
                visualTransformation = fieldTransformer,
                keyboardOptions = keyboardOptions,
                singleLine = true,
                onClear = { handleTrailingIconClick() },
            )
        },
        modifier = modifier,
        supportingText = {
            AnimatedContent(
                targetState = supportingText,
                transitionSpec = remember { ContentTransformFactory() },
                label = "supportingTextAnimatedContent",
                content = {
                    if (it != null) {
                        // An error message uses the theme's error color, and any other message
                        // uses the secondary text color.
                        val textColor = if (it.isError) {
                            ThemeHost.LocalThemeColors.current.error
                        } else {
                            ThemeHost.LocalThemeColors.current.textSecondary
                        }
                        AppText(text = it.text, color = textColor)
                    }
                }
            )
        })
}

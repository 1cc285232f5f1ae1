/*
 * Turns the g7 connect view model state into the screen's UI model, deciding which sections show
 * and which strings fill them. The brand and the state drive each flag: the ABO brand shows the
 * phone and reference sections, and a state where the code can be modified hides the payment,
 * add-card, phone and reference sections and clears the payment type. Strings come from the
 * injected resources, except the service level label, which is read through summaryUiMapper's
 * resources.
 */
package fr.quarevan.app.ui.module.g7connect

import android.content.res.Resources
import brand.AppBrand
import app.model.booking.isAbo
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevel
import app.model.TicketLabel as PaymentLabel
import app.model.parseVersion
import summary.SummaryUiMapper
import summary.SummaryUiModel.ServiceLevelItem.PaymentCell
import summary.SummaryUiModel.ServiceLevelItem.SummaryServiceLevel

class G7ConnectUiModelMapper(
    val appBrand: AppBrand,
    val resources: Resources,
    val summaryUiMapper: SummaryUiMapper,
) {
    fun toUiModel(state: G7ConnectViewModel.State): G7ConnectUiModel {
        // Only the GP brand lets the payment be edited, and only for the ACCESS service level
        val isPaymentEditable =
            when (appBrand) {
                AppBrand.GP -> {
                    when (state.serviceLevel) {
                        G7ConnectServiceLevel.ACCESS -> true
                        G7ConnectServiceLevel.VAN, G7ConnectServiceLevel.OTHER, null -> false
                    }
                }
                AppBrand.ABO -> false
            }
        val stateServiceLevel = state.serviceLevel
        // A null service level hides the summary cell; any known level becomes a visible payment
        // cell with its localized label.
        val displayServiceLevel =
            if (stateServiceLevel != null) {
                val resId =
                    when (stateServiceLevel) {
                        G7ConnectServiceLevel.VAN -> R.string.service_level_van
                        G7ConnectServiceLevel.ACCESS -> R.string.service_level_access
                        G7ConnectServiceLevel.OTHER -> R.string.service_level_other
                    }
                val text = summaryUiMapper.resources.getString(resId)
                SummaryServiceLevel.Visible(PaymentCell(text, true))
            } else {
                SummaryServiceLevel.Hidden
            }
        val isAbo = appBrand.isAbo
        val isPaymentValid = state.userCurrentCreditCard != null
        // The terms prompt shows only outside the ABO brand, and only when the accepted and latest
        // versions are both known and the accepted one is lower; a missing version on either side
        // hides it.
        val hasOutdatedVersion =
            !isAbo &&
                run {
                    val requiredVersion = state.user?.cgu?.version
                    val currentVersion = requiredVersion?.parseVersion()
                    val latestCguVersion = state.termsOfUseVersion
                    latestCguVersion != null && currentVersion != null && currentVersion < latestCguVersion
                }
        val canModifyCode = state.canModifyCode
        // For example, a GP user with a card and canModifyCode false sees the payment section, and
        // also sees add-card only if hasValidPayment returns false for the brand.
        val shouldShowPayment = (isAbo || isPaymentValid) && !canModifyCode
        val shouldShowAddCard = !canModifyCode && !state.hasValidPayment(appBrand)
        val shouldShowPhone = isAbo && !canModifyCode
        val shouldShowReference = isAbo && !canModifyCode

        return G7ConnectUiModel(
            canModifyCode = state.canModifyCode,
            descriptionRes = R.string.g7_code_instructions,
            featureVisibilities =
                G7ConnectUiModel.FeatureVisibilities(
                    shouldShowNightCab = false,
                    shouldShowCgu = hasOutdatedVersion,
                    shouldShowPayment = shouldShowPayment,
                    shouldShowAddCard = shouldShowAddCard,
                    shouldShowPhone = shouldShowPhone,
                    shouldShowReference = shouldShowReference,
                ),
            paymentType =
                if (!canModifyCode) {
                    // Subscription and on-board labels show their own text; any other payment type
                    // shows the external application label when a card is present, and null
                    // otherwise.
                    when (val paymentLabel = state.paymentType) {
                        is PaymentLabel.Subscription -> paymentLabel.label
                        is PaymentLabel.OnBoard -> paymentLabel.label
                        else -> {
                            if (state.userCurrentCreditCard != null) {
                                resources.getString(R.string.label_given_by_external_application)
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                },
            isPaymentEditable = isPaymentEditable,
            phoneNumber = state.user?.phone,
            referenceHint =
                when (state.user?.refType) {
                    0 -> R.string.hint_creator_yes
                    1, 2, 3 -> R.string.hint_creator_no
                    else -> null
                }?.let { resId -> resources.getString(resId) },
            summaryServiceLevel = displayServiceLevel,
        )
    }
}

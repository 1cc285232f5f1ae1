/*
 * Turns loaded loyalty promotion codes into the texts the screen shows: a reward title and its
 * accessibility text from string resources, one styled row per code, and whether the use-codes
 * action is available. Context supplies the text styles, Resources the strings and the injected
 * formatter the expiry dates.
 */
package fr.quarevan.app.ui.module.loyalty.promocodes

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import fr.quarevan.app.R
import app.model.LoyaltyPromotionCode

import java.time.format.DateTimeFormatter

class LoyaltyPromotionCodesUiMapper(
    private val context: Context,
    private val resources: Resources,
    private val dateFormatter: DateTimeFormatter
) {
    fun map(
        rewardTitle : Int,
        promotionCodes: List<LoyaltyPromotionCode>,
        codeConsumptionLink: String?,
        advice : String?
    ): LoyaltyPromotionCodesUiModel {
        // The Int is converted to text first, so the format receives the reward number as a string
        // argument.
        val title = resources.getString(R.string.promo_codes_loyalty_reward_title, rewardTitle.toString())

        return LoyaltyPromotionCodesUiModel(
            rewardTitle = title,
            rewardTitleContentDescription = resources.getString(R.string.promo_codes_loyalty_reward_title_content_description, rewardTitle.toString()),
            items = promotionCodes.map {
                // The label comes from a resource that embeds the code, and the code's position is
                // found by text search afterwards. For example, if the label were "Code AB12", the
                // start would be 5 and the end 9.
                val text = resources.getString(R.string.promo_codes_loyalty_item_label, it.code).run {
                    val codeStartIndex = indexOf(it.code)
                    val codeEndIndex = codeStartIndex + it.code.length
                    val label = this
                    buildSpannedString {
                        // The whole label and the code range both get the t4_primary style, so the
                        // code shows in the same style as the rest of the label.
                        inSpans(TextAppearanceSpan(context, R.style.t4_primary)) {
                            append(label)
                        }
                        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the code's start join the
                        // span, but not text inserted at its end.
                        setSpan(
                            TextAppearanceSpan(context, R.style.t4_primary),
                            codeStartIndex,
                            codeEndIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // id keeps the raw code, which the ViewModel matches when copying.
                LoyaltyPromotionCodesUiModel.PromotionCode(
                    id = it.code,
                    title = text,
                    subtitle = resources.getString(
                        R.string.promo_codes_loyalty_item_subtitle,
                        it.expirationDate.format(dateFormatter)
                    )
                )
            },
            canUsePromotionCode = codeConsumptionLink != null,
            advice = advice
        )
    }
}

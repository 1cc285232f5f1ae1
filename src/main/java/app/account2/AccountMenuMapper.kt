/*
 * Turns MenuViewModel.State2 into the AccountRepository the account screen draws: a list of
 * SettingsItem rows plus header styling. Rows are added only for a connected user. Any other login
 * state yields an empty list, the DEFAULT background, a TRANSPARENT tint and the default profile
 * image. Each header field takes the first matching branch in a fixed order of SubscriberAccount
 * flags and GreenSkinChecker results. formatCountLabel joins a title with a plural count phrase
 * for the two counting rows.
 */
package app.account2

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.model.ConnectionState
import app.model.SubscriberAccount
import app.vehicle.greenskin.GreenSkinChecker
import brand.AppBrand
import fr.quarevan.app.R
import loyalty.RideState
import text.StringConcat

class AccountMenuMapper(
    private val appBrand: AppBrand,
    private val resources: Resources,
    private val greenSkinChecker: GreenSkinChecker,
): MenuMapper {

    override fun toUiState(state: MenuViewModel.State2): AccountRepository {
        // Any login state other than Connected gives a null user; subscriberUser is also null when
        // the connected user is not a SubscriberAccount.
        val user = (state.loginState as? ConnectionState.Connected)?.user
        val subscriberUser = user as? SubscriberAccount
        val list = mutableListOf<SettingsItem>()
        if (user != null) {
            // Null when the user has no loyalty program, so the profile row then has no action.
            val loyaltyChooseButton = user.loyaltyProgram?.let { loyaltyPlan ->

                val programName = loyaltyPlan.level?.takeIf {
                    // Both hidden levels get no name, and so do levels missing from
                    // levelNameResIds; either case drops the button.
                    it != RideState.firstHiddenLevel && it != RideState.secondHiddenLevel
                }?.let { level ->
                    RideState.levelNameResIds[level]?.let(resources::getString)
                }
                // Only levels that have an icon get the action button
                val loyaltyIcon: Int? = when (loyaltyPlan.level?.ordinal) {
                    // The drawable is only a gate and is not stored in the Action. For example,
                    // ordinal 3 with a name gives an Action with that name, while ordinal 1 gives
                    // null.
                    2 -> R.drawable.ic_icon_silver
                    3 -> R.drawable.ic_icon_gold
                    4 -> R.drawable.ic_icon_first_class
                    5 -> R.drawable.ic_icon_platinum
                    else -> null
                }
                if (programName != null && loyaltyIcon != null) {
                    SettingsItem.Action(
                        programName,
                        SettingsItem.Action.Target.Option(loyaltyPlan.level!!),
                    )
                } else {
                    null
                }
            }

            // For a connected user the profile row always comes first and carries the loyalty
            // button when there is one.
            list += SettingsItem.Item(
                type = SettingsItem.Type.PROFILE,
                text = resources.getString(R.string.account_update_profile),
                iconResId = R.drawable.ic_profile_sideboard,
                subTitle = resources.getString(R.string.loyalty_profile_field_1),
                action = loyaltyChooseButton,
            )
            // Added whenever a program exists, even if its level yields no name or icon.
            if (user.loyaltyProgram != null) {
                list += SettingsItem.Item(
                    type = SettingsItem.Type.LOYALTY,
                    text = resources.getString(R.string.loyalty_program_name),
                    iconResId = R.drawable.ic_loyalty_sideboard,
                    subTitle = resources.getString(R.string.menu_loyalty),
                )
            }
            val ongoingBookings = state.upComingBookingCount
            // The chip is the count as text only when it is nonzero: 3 gives "3", 0 gives no chip.
            list += SettingsItem.Item(
                type = SettingsItem.Type.ONGOING_ORDERS,
                text = formatCountLabel(R.string.settings_ongoing_orders_title, R.plurals.notification_booking_upcomming_counter , ongoingBookings),
                iconResId = R.drawable.ic_clock_sideboard,
                subTitle = resources.getString(R.string.menu_ongoing_orders),
                chip = ongoingBookings.takeIf { it != 0 }?.toString(),
            )
            list += SettingsItem.Item(
                type = SettingsItem.Type.FAVORITE_ADDRESSES,
                text = resources.getString(R.string.address_shortcuts),
                iconResId = R.drawable.ic_favorites_sideboard,
                subTitle = resources.getString(R.string.account_update_your_addresses),
            )

            val ratableBookingsCount = state.ratableBookingCount
            // Same chip rule as the ongoing orders row, applied to the ratable booking count.
            list += SettingsItem.Item(
                type = SettingsItem.Type.ORDER_HISTORY,
                text = formatCountLabel(R.string.menu_bookings_history, R.plurals.notification_booking_history_counter,ratableBookingsCount),
                iconResId = R.drawable.ic_profile_sideboard_menu,
                subTitle = resources.getString(R.string.kapten_bookings_sub_title),
                chip = ratableBookingsCount.takeIf { it != 0 }?.toString(),
            )


            list += SettingsItem.Item(
                type = SettingsItem.Type.ACCOUNTS,
                text = resources.getString(R.string.menu_settings),
                iconResId = R.drawable.ic_gear_sideboard,
                subTitle = resources.getString(R.string.kapten_settings_sub_title),
            )

            list += SettingsItem.Item(
                type = SettingsItem.Type.SUPPORT,
                text = resources.getString(R.string.menu_support),
                iconResId = R.drawable.ic_info_sideboard,
                subTitle = resources.getString(R.string.kapten_support_sub_title),
            )


            // misc: the tip entry, when the configuration offers tips.
            if (state.isTipEnabled) {
                // Reuses the info icon from the support row.
                list += SettingsItem.Item(
                    type = SettingsItem.Type.TIP,
                    text = resources.getString(R.string.misc_tip_title),
                    iconResId = R.drawable.ic_info_sideboard,
                    subTitle = resources.getString(R.string.misc_tip_menu_sub_title),
                )
            }

            // misc: the city playlists, when the configuration turns the music on.
            if (state.isMusicEnabled) {
                // Also reuses the info icon, and is added after the tip row when both are enabled.
                list += SettingsItem.Item(
                    type = SettingsItem.Type.CITY_PLAYLISTS,
                    text = resources.getString(R.string.misc_city_playlists_title),
                    iconResId = R.drawable.ic_info_sideboard,
                    subTitle = resources.getString(R.string.misc_city_playlists_menu_sub_title),
                )
            }

            if (state.isKioskEnabled) {
                // The chip and the start action are set independently: showKioskOpen gives a chip
                // holding a single space, and showKioskAsNew gives an Action targeting the kiosk.
                val riderIsNew = state.showKioskAsNew

                list += SettingsItem.Item(
                    type = SettingsItem.Type.KIOSK,
                    text = resources.getString(R.string.menu_kiosk),
                    iconResId = R.drawable.ic_mac_sideboard,
                    subTitle = resources.getString( R.string.kapten_kiosk_sub_title),
                    chip = when {
                        state.showKioskOpen -> " "
                        else -> null
                    },
                    action = when {
                        riderIsNew -> SettingsItem.Action(
                            resources.getString(R.string.action_start),
                            SettingsItem.Action.Target.Kiosk,
                        )
                        else -> null
                    },
                )

            }

            // The when has no else branch, so every AppBrand value must be listed here. GP always
            // hides the entry, while ABO follows the user's connectAllowed flag.
            val g7EntryVisible = when (appBrand) {
                AppBrand.GP -> false
                AppBrand.ABO -> user.connectAllowed
            }
            // Always added last for a connected user; visibility is carried by the toggle, not by
            // leaving the row out.
            list += SettingsItem.Toggle(
                SettingsItem.Type.G7_CONNECT,
                isVisible = g7EntryVisible
            )

        }
        // Checks the plain user, not only subscribers, and is false when signed out.
        val isTaxi = user?.let { greenSkinChecker.isGreenSkin(it) } == true
        return AccountRepository(
            backgroundDrawable = when {
                subscriberUser == null -> AccountRepository.BackgroundDrawable.DEFAULT
                // BRUSH_BLACK is picked only for North American subscribers the checker does not
                // flag; every other case gets DEFAULT.
                subscriberUser.isNorthAmerican && !greenSkinChecker.isGreenSkin(subscriberUser) -> when {
                    else -> AccountRepository.BackgroundDrawable.BRUSH_BLACK
                }

                else -> AccountRepository.BackgroundDrawable.DEFAULT
            },
            backgroundTint = when {
                // Order decides the tint. Green skin comes before North American, which comes
                // before isKnownServiceType, so a North American known-service subscriber gets
                // TRANSPARENT.
                subscriberUser == null -> AccountRepository.BackgroundTint.TRANSPARENT
                greenSkinChecker.isGreenSkin(subscriberUser) -> AccountRepository.BackgroundTint.GREEN
                subscriberUser.isNorthAmerican -> AccountRepository.BackgroundTint.TRANSPARENT
                subscriberUser.isKnownServiceType -> AccountRepository.BackgroundTint.BRUSH_RED
                else -> AccountRepository.BackgroundTint.TRANSPARENT
            },
            userImageResId = when {
                // First match wins, so a user who is both Canada cap and Canada gets the red
                // image.
                user == null -> R.drawable.ic_profile_default_medium
                user.isCanadaCap() -> R.drawable.ic_profile_bg_red_medium
                user.isCanada() -> R.drawable.ic_profile_bg_blue_medium
                user.isSpecialPlan -> R.drawable.ic_profile_bg_green_medium
                user.isPriorityService || user.isEcoPriorityService -> R.drawable.ic_profile_bg_yellow_medium
                user.isKnownServiceType -> R.drawable.ic_profile_bg_orange_medium
                else -> R.drawable.ic_profile_default_medium
            },
           isTaxi = isTaxi,
            showImageBackground = subscriberUser?.isKnownServiceType ?: false,
            items = list,
            title = resources.getString(R.string.account_title),
            isLoading = false
        )
    }

    /**
     * Builds a title with an optional count phrase. Count 0 returns the title alone. Count 2
     * returns the title joined by StringConcat with the plural string for quantity 2, formatted
     * with 2.
     */
    fun formatCountLabel(
        @StringRes stringRes: Int,
        @PluralsRes pluralsRes: Int,
        count: Int,
    ): String = resources.getString(stringRes).let {
        // Computed even when count is 0, then discarded.
        val quantity = resources.getQuantityString(pluralsRes , count, count)
        if (count == 0) it else StringConcat.concat(it, quantity)
    }
}

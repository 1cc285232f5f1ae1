package app.account2

import androidx.annotation.DrawableRes
import app.model.CivilityType

/** An entry of the account menu. */
sealed class SettingsItem {

    abstract val type: Type

    /** The entries, in the menu's order. */
    enum class Type {
        PROFILE,
        LOYALTY,
        ONGOING_ORDERS,
        FAVORITE_ADDRESSES,
        ORDER_HISTORY,
        ACCOUNTS,
        SUPPORT,
        KIOSK,
        G7_CONNECT,
        TIP,
        CITY_PLAYLISTS,
    }

    /** Where a tap on this entry leads. */
    fun type(): MenuItemType = when (type) {
        Type.PROFILE -> MenuItemType.MENU_HOME
        Type.LOYALTY -> MenuItemType.MENU_LOYALTY_PROGRAM
        Type.ONGOING_ORDERS -> MenuItemType.MENU_BOOKINGS
        Type.FAVORITE_ADDRESSES -> MenuItemType.MENU_ADDRESSES
        Type.ORDER_HISTORY -> MenuItemType.MENU_HISTORY
        Type.ACCOUNTS -> MenuItemType.MENU_HELP
        Type.SUPPORT -> MenuItemType.MENU_SETTINGS
        Type.KIOSK -> MenuItemType.MENU_KIOSK
        Type.G7_CONNECT -> MenuItemType.MENU_CONNECT
        Type.TIP -> MenuItemType.MENU_TIP
        Type.CITY_PLAYLISTS -> MenuItemType.MENU_CITY_PLAYLISTS
    }

    /** A card: icon, title, subtitle, an optional count chip and an optional badge button. */
    data class Item(
        override val type: Type,
        val text: String,
        @DrawableRes val iconResId: Int,
        val subTitle: String,
        val action: Action? = null,
        val chip: String? = null,
    ) : SettingsItem() {
        val title: String get() = text
        val iconRes: Int get() = iconResId
        val indicatorText: String? get() = chip
        val badge: Action? get() = action
        val contentDescription: String? get() = null
        val isLoading: Boolean get() = false
    }

    /** The partner-connect switch, shown for the accounts allowed to use it. */
    data class Toggle(override val type: Type, val isVisible: Boolean) : SettingsItem()

    /** The badge button of a card. */
    data class Action(val text: String, val target: Target) {
        val label: String get() = text
        val style: Style
            get() = when (target) {
                is Target.Option -> Style.Custom(target.level)
                Target.Kiosk -> Style.Warning
            }

        sealed class Target {
            data class Option(val level: CivilityType) : Target()
            data object Kiosk : Target()
        }

        sealed class Style {
            data object Warning : Style()
            data class Custom(val level: CivilityType) : Style()
        }
    }
}

package app.account2

/** What the account menu sends its view model. */
sealed class PreOrderActions {
    /** The screen (re)started: the kiosk's opening is looked up again. */
    data object Refresh : PreOrderActions()

    /** An entry of the list was tapped. */
    data class MenuItemClick(val item: SettingsItem) : PreOrderActions()

    /** The badge of an entry (loyalty level, kiosk) was tapped. */
    data class PreOrderSubmit(val item: SettingsItem) : PreOrderActions()

    data object Settings : PreOrderActions()
    data object Help : PreOrderActions()
    data object Logout : PreOrderActions()
    data object ResetState : PreOrderActions()

    /** The consent preferences were closed. */
    data object HideLoading : PreOrderActions()

    /** The personal-data link was tapped. */
    data object Location : PreOrderActions()

    /** The names the account menu's fragment sends the same actions under. */
    companion object {
        val Started: PreOrderActions get() = Refresh
        fun Clicked(item: SettingsItem): PreOrderActions = MenuItemClick(item)
        fun B2BItemClicked(item: SettingsItem): PreOrderActions = PreOrderSubmit(item)
        val B2BOptimizationClicked: PreOrderActions get() = Location
        val ProfileIconClicked: PreOrderActions get() = Settings
        val CloseClicked: PreOrderActions get() = Help
        val DidomiScreenHidden: PreOrderActions get() = HideLoading
    }
}

/** Where an entry of the account menu leads. */
enum class MenuItemType {
    MENU_HOME,
    MENU_LOYALTY_PROGRAM,
    MENU_BOOKINGS,
    MENU_ADDRESSES,
    MENU_HISTORY,
    MENU_CONNECT,
    MENU_FORK_WALLET,
    MENU_HELP,
    MENU_PAYMENT,
    MENU_TIP,
    MENU_KIOSK,
    MENU_SETTINGS,
    REFRESH,
    MENU_CITY_PLAYLISTS,
}

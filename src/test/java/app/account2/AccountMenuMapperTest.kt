package app.account2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.CivilityType
import app.model.ConnectionState
import app.model.LoyaltyProgram
import app.model.SubscriberAccount
import app.vehicle.greenskin.GreenSkinChecker
import brand.AppBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the account menu's entries: counts, loyalty badge, partner-connect switch. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuMapperTest {

    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    private fun user(level: CivilityType? = null, connectAllowed: Boolean = false) =
        SubscriberAccount("1", null, "A1").apply {
            login = "demo@exemple.fr"
            loyaltyProgram = level?.let { LoyaltyProgram(100, 0, it, null, null, null) }
            this.connectAllowed = connectAllowed
        }

    private fun items(state: MenuViewModel.State2, brand: AppBrand = AppBrand.ABO) =
        AccountMenuMapper(brand, resources, GreenSkinChecker(brand, false)).toUiState(state).items

    private fun List<SettingsItem>.entry(type: SettingsItem.Type) =
        filterIsInstance<SettingsItem.Item>().single { it.type == type }

    @Test
    fun aSignedOutUserGetsNoEntries() {
        assertEquals(emptyList<SettingsItem>(), items(MenuViewModel.State2()))
    }

    @Test
    fun aCountShowsInItsTitleAndChipOnlyWhenItIsNotZero() {
        val items = items(MenuViewModel.State2(ConnectionState.Connected(user()), upComingBookingCount = 2))
        val ongoing = items.entry(SettingsItem.Type.ONGOING_ORDERS)
        assertEquals("Commandes en cours (2 commandes à venir)", ongoing.text)
        assertEquals("2", ongoing.chip)
        val history = items.entry(SettingsItem.Type.ORDER_HISTORY)
        assertEquals("Historique", history.text)
        assertNull(history.chip)
    }

    @Test
    fun theLoyaltyEntryAndTheLevelBadgeFollowTheProgram() {
        val none = items(MenuViewModel.State2(ConnectionState.Connected(user())))
        assertTrue(none.none { it.type == SettingsItem.Type.LOYALTY })
        assertNull(none.entry(SettingsItem.Type.PROFILE).action)

        val gold = items(MenuViewModel.State2(ConnectionState.Connected(user(CivilityType.GOLD))))
        gold.entry(SettingsItem.Type.LOYALTY)
        val badge = gold.entry(SettingsItem.Type.PROFILE).action!!
        assertEquals("Or", badge.text)
        assertEquals(SettingsItem.Action.Target.Option(CivilityType.GOLD), badge.target)
        assertEquals(MenuItemType.MENU_LOYALTY_PROGRAM, gold.entry(SettingsItem.Type.LOYALTY).type())

        // A hidden level has no name, so no badge, though the loyalty entry stays.
        val hidden = items(MenuViewModel.State2(ConnectionState.Connected(user(CivilityType.NONE))))
        hidden.entry(SettingsItem.Type.LOYALTY)
        assertNull(hidden.entry(SettingsItem.Type.PROFILE).action)
    }

    @Test
    fun thePartnerConnectSwitchShowsForAllowedSubscribersOfTheAboBrandOnly() {
        fun toggle(brand: AppBrand, allowed: Boolean) =
            items(MenuViewModel.State2(ConnectionState.Connected(user(connectAllowed = allowed))), brand)
                .filterIsInstance<SettingsItem.Toggle>().single().isVisible
        assertTrue(toggle(AppBrand.ABO, true))
        assertFalse(toggle(AppBrand.ABO, false))
        assertFalse(toggle(AppBrand.GP, true))
    }
}

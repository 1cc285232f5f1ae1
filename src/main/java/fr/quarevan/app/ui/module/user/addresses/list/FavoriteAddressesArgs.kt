package fr.quarevan.app.ui.module.user.addresses.list

import android.os.Parcelable
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import kotlinx.parcelize.Parcelize

/** The favourite-addresses screen's arguments. */
@Parcelize
data class FavoriteAddressesArgs(val navigationStackMode: NavigationStackMode) : Parcelable

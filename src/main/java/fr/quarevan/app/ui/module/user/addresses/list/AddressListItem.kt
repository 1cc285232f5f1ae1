/*
 * Models each row of the address list as a sealed hierarchy: Cell subtypes for the account,
 * favorite, home and work addresses and for three add buttons, plus a PlaceholderItem object that
 * carries no data. Each Cell fixes its own key, selection flag and three integer values, so a
 * caller can build a row from the abstract properties alone. Saved entries take key, title and
 * subtitle from the caller, while add buttons take only a subtitle. Because both levels are
 * sealed, a when over AddressListItem or Cell can be exhaustive.
 */
package fr.quarevan.app.ui.module.user.addresses.list

/**
 * Modèle de données pour les éléments de la liste des adresses
 */
sealed class AddressListItem {
    /**
     * Ligne de la liste : adresse enregistrée ou bouton d'ajout
     */
    sealed class Cell : AddressListItem() {
        /**
         * Add buttons use fixed keys such as "ADD_HOME". Saved entries use the key the caller
         * passes in, so whether those keys are distinct depends on that caller.
         */
        abstract val key: String
        abstract val title: String?
        abstract val subtitle: String?
        abstract val isSelected: Boolean
        /**
         * iconRes varies by kind. Each add button reuses the iconRes of its saved counterpart, for
         * example 2131232416 for both AddHomeItem and HomeItem.
         */
        abstract val iconRes: Int
        /**
         * activeIconRes and layoutRes are shared within each group. All three add buttons use one
         * pair, and all four saved entries use the other.
         */
        abstract val activeIconRes: Int
        abstract val layoutRes: Int

        /**
         * AccountItem uses the saved-entry layout and active icon, but unlike favorite, home and
         * work it keeps isSelected false.
         */
        data class AccountItem(
            override val key: String,
            override val title: String?,
            override val subtitle: String
        ) : Cell() {
            override val isSelected = false
            override val iconRes = 2131232273
            override val activeIconRes = 2131232337
            override val layoutRes = 2130968874
        }

        data class AddFavoriteItem(override val subtitle: String) : Cell() {
            override val key = "ADD_FAVORITE"
            /**
             * title is nullable on Cell, so an add button carries only its subtitle.
             */
            override val title: String? = null
            override val isSelected = false
            override val iconRes = 2131232383
            override val activeIconRes = 2131232520
            override val layoutRes = 2130968875
        }

        data class AddHomeItem(override val subtitle: String) : Cell() {
            override val key = "ADD_HOME"
            override val title: String? = null
            override val isSelected = false
            override val iconRes = 2131232416
            override val activeIconRes = 2131232520
            override val layoutRes = 2130968875
        }

        data class AddWorkItem(override val subtitle: String) : Cell() {
            override val key = "ADD_WORK"
            override val title: String? = null
            override val isSelected = false
            override val iconRes = 2131232559
            override val activeIconRes = 2131232520
            override val layoutRes = 2130968875
        }

        data class FavoriteItem(
            override val key: String,
            override val title: String?,
            override val subtitle: String
        ) : Cell() {
            override val isSelected = true
            override val iconRes = 2131232383
            override val activeIconRes = 2131232337
            override val layoutRes = 2130968874
        }

        data class HomeItem(
            override val key: String,
            override val title: String?,
            override val subtitle: String
        ) : Cell() {
            override val isSelected = true
            override val iconRes = 2131232416
            override val activeIconRes = 2131232337
            override val layoutRes = 2130968874
        }

        data class WorkItem(
            override val key: String,
            override val title: String?,
            override val subtitle: String
        ) : Cell() {
            override val isSelected = true
            override val iconRes = 2131232559
            override val activeIconRes = 2131232337
            override val layoutRes = 2130968874
        }
    }

    /**
     * Élément sans adresse
     */
    object PlaceholderItem : AddressListItem()
}

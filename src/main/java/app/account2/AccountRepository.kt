package app.account2

import androidx.annotation.DrawableRes

/** What the account menu shows: the header (picture, background), the entries, the title. */
data class AccountRepository(
    val backgroundDrawable: BackgroundDrawable = BackgroundDrawable.DEFAULT,
    val backgroundTint: BackgroundTint = BackgroundTint.TRANSPARENT,
    @DrawableRes val userImageResId: Int,
    val isTaxi: Boolean = false,
    val showImageBackground: Boolean = false,
    val items: List<SettingsItem> = emptyList(),
    val title: String = "",
    val isLoading: Boolean = false,
) {
    enum class BackgroundDrawable { DEFAULT, BRUSH_BLACK }
    enum class BackgroundTint { TRANSPARENT, GREEN, BRUSH_RED }

    /** The header's background. */
    enum class Type { COLOR, PATTERN, NONE }

    val theme: ThemeMode
        get() = if (backgroundDrawable == BackgroundDrawable.BRUSH_BLACK) ThemeMode.DARK else ThemeMode.LIGHT
    val imageRes: Int get() = userImageResId
    val showBadge: Boolean get() = isTaxi
    val showChest: Boolean get() = showImageBackground
    val backgroundType: Type
        get() = when (backgroundTint) {
            BackgroundTint.TRANSPARENT -> Type.NONE
            BackgroundTint.GREEN -> Type.COLOR
            BackgroundTint.BRUSH_RED -> Type.PATTERN
        }
    val creditsText: String get() = title
    val showTerms: Boolean get() = true
}

typealias SettingsUiModel = AccountRepository
typealias menuState = AccountRepository

enum class ThemeMode { LIGHT, DARK }

/** Turns the menu's state into what the screen shows. */
interface MenuMapper {
    fun toUiState(state: MenuViewModel.State2): AccountRepository

    operator fun invoke(state: MenuViewModel.State2): AccountRepository = toUiState(state)
}

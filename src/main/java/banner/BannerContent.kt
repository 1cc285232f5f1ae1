package banner

import androidx.annotation.DrawableRes

/** A banner's content: its title, badge, illustration and whether a tap acts. */
data class BannerContent(
    val title: String,
    val contentDescription: String,
    val badgeText: String?,
    val illustration: Style,
    val isClickable: Boolean,
) {
    sealed class Style {
        data object Default : Style()

        data class Custom(@DrawableRes val icon: Int) : Style()
    }
}

package model

import androidx.annotation.StyleRes

/** The theme the activity must apply. */
data class ThemeUi(@StyleRes val themeResId: Int)

/*
 * Context helpers for region flag drawables, the app's dependency component and theme colors, each
 * read from the context's resources, theme or app initializer.
 */
package app.ui.context

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import androidx.startup.AppInitializer
import app.injection3.AppComponent
import fr.quarevan.app.startup.DaggerInitializer
import java.util.Locale

fun Context.getRegionFlagRes(regionCode: String): Int {
    // Falls back to a fixed drawable id when no flag drawable matches, so the result is never
    // null.
    return findRegionFlag(regionCode) ?: 2131231966
}

/**
 * If you want to retrive a flag for a specific region code use [getRegionFlagRes] instead.
 */
fun Context.findRegionFlag(regionCode: String): Int? {
    // Region code "FR" becomes "flag_fr"; lowercasing with a fixed English locale keeps the name
    // the same whatever the device locale.
    val name = "flag_${regionCode.lowercase(Locale.ENGLISH)}"
    val drawableId = resources.getIdentifier(name, "drawable", packageName)
    // getIdentifier returns 0 when no drawable has that name, and that case maps to null.
    return if (drawableId == 0) {
        null
    } else {
        drawableId
    }
}

fun Context.getComponent(): AppComponent {
    return AppInitializer.getInstance(this).initializeComponent(DaggerInitializer::class.java)
}

fun Context.resolveThemeColor(@AttrRes colorAttrRes: Int, defaultColor: Int): Int {
    var color = defaultColor
    TypedValue().also {
        if (theme.resolveAttribute(colorAttrRes, it, true)) {
            // A resource reference is resolved as a color against the theme, otherwise the raw
            // data is the color; an unresolved attribute keeps the default.
            color = if (it.resourceId != 0) ResourcesCompat.getColor(resources, it.resourceId, theme) else it.data
        }
    }
    return color
}

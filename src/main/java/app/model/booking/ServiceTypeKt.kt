package app.model.booking

import brand.AppBrand

/** Returns if app brand is ABO. */
val AppBrand.isAbo: Boolean
        get() = this == AppBrand.ABO

    /** Returns if app brand is GP. */
    val AppBrand.isGp: Boolean
        get() = this == AppBrand.GP

package features

import brand.AppBrand

/** The subscriber brand books for companies: references, their rules and the referent belong to it. */
fun isBusinessBrand(brand: AppBrand): Boolean = brand == AppBrand.ABO

/** The brand whose airport and station pick-ups take a waiting option. */
fun isWaitingOptionBrand(brand: AppBrand): Boolean = brand.hasWaitingOption()

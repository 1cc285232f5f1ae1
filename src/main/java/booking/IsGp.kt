package booking

import brand.AppBrand

/** Whether the app runs as the general public's brand. */
fun isGp(serviceType: AppBrand): Boolean = serviceType == AppBrand.GP

package app.cart

/**
 * What the pre-order overlay's Dagger holder ([dradadex.PreOrderDependencies]) keeps as its
 * analytics; no file calls a member of it.
 */
interface CartAnalytics

package app.cart

/**
 * What the pre-order overlay's Dagger holder ([dradadex.PreOrderDependencies]) keeps as its
 * navigator; no file calls a member of it.
 */
interface CartNavigator

package model

import app.model.Cart

/** The tariff of the order: its estimated price ([Cart.PriceRange]). */
data class Tariff(val pricing: Cart.PriceRange)

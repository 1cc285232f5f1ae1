package fr.quarevan.app.data.model

import app.model.Country

/**
 * A city a partner serves, with its country and the coordinates of its centre.
 */
data class City(
    val id: String,
    val name: String,
    val country: Country,
    val latitude: Double,
    val longitude: Double,
)

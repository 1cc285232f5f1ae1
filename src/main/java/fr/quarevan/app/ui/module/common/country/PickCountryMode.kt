package fr.quarevan.app.ui.module.common.country

/** What the picker is asked for: a phone's country (listed with calling codes) or a country alone. */
enum class PickCountryMode { PHONE_PREFIX, COUNTRY }

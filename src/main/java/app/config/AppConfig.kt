package app.config

/** A configuration entry, its value untyped ([app.ui.rating.AppConfigValueLambda] reads it). */
class AppConfig(val value: Any?)

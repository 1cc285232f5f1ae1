package app.config

/** A profile entry of the configuration: its id and the text that describes it. */
class ProfileConfig(@JvmField val id: String, @JvmField val description: String)

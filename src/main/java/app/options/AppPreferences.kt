package app.options

/** The app's preferences as MapFactory receives them; no caller reads a member. */
interface AppPreferences

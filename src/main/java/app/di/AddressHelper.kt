package app.di

/** The address mapper DatabaseProviderFactory makes for each AddressLookup; no caller reads a member. */
class AddressHelper

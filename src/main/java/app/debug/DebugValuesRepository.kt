package app.debug

/**
 * The debug settings as the debug data store's preferences flow gives them (app.di.SwitchingProvider's
 * kind 1): the same wrapper the datadog factory builds over that flow.
 */
typealias DebugValuesRepository = app.datadog.DebugPreferencesSource

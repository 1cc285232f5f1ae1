package di

import javax.inject.Provider

/**
 * A provider that the Datadog factories are handed (the consent observer's, the session
 * holder's): it hands on what the provider it wraps builds.
 */
class ContextProvider(private val provider: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = provider.get()
}

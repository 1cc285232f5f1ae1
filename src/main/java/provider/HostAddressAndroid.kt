package provider

/** A view model's injected provider, as the fragments' view model factories read it. */
typealias HostAddressAndroid = javax.inject.Provider<*>

package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.log.Logger
import javax.inject.Provider

/**
 * Builds the app's fragments through the dependency graph: a fragment class with a provider in
 * [fragmentProviders] is created by that provider (with its constructor dependencies); any other
 * class falls back to its no-argument constructor.
 */
class InjectingFragmentFactory(
    private val fragmentProviders: Map<Class<out Fragment>, Provider<out Fragment>>,
    private val logger: Logger,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        val provider = fragmentProviders[fragmentClass]
        if (provider == null) {
            logger.trace(TAG, "No provider for $className, using its default constructor")
            return super.instantiate(classLoader, className)
        }
        return provider.get()
    }

    private companion object {
        const val TAG = "InjectingFragmentFactory"
    }
}

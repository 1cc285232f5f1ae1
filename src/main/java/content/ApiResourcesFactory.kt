package content

import dagger.internal.Factory

/** Builds a new ApiResources on each get. */
class ApiResourcesFactory : Factory<ApiResources> {
    override fun get(): ApiResources = ApiResources()
}

package app.data.api

/** ApiResourcesHolder names content.ApiResources from this package. */
typealias ApiResources = content.ApiResources

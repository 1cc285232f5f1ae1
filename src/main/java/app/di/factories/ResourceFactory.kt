package app.di.factories

import app.resolvers.ResourceResolver

/** Builds resource values through the shared [ResourceResolver] (SimpleFactory makes one per get). */
class ResourceFactory(val resolver: ResourceResolver)

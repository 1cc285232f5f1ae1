/*
 * Bundles a logger and a ServiceLevelIdMapper; CategoryResourcesMapper reads both fields directly.
 */
package app.di

import app.log.Logger

class ServiceLevelRoomMapper(
    val logger: Logger,
    val databaseIdMapper: ServiceLevelIdMapper
)

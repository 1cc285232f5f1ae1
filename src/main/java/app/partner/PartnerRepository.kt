/*
 * Serves city and partner lookups for the CityRepository contract. Partners are read from a local
 * database source, fetched from a remote source, and synced between the two. The method start
 * launches two long-lived collectors on the application scope. The first hands each user from an
 * environment update flow to PartnersCollector whenever partnerToken changes. The second passes
 * values derived from the user state flow to PartnerSyncCollector. The method sync checks the
 * user's services, can fetch and save partners, then marks the PARTNER environment source as
 * updated.
 */
package app.partner

import database.CityDbDataSource
import app.partner.sync.PartnerRepository as PartnerDbDataSource
import app.service.CityRepository
import app.service.UserAuthRepository
import app.service.ZoneProvider
import app.environment.EnvironmentStateHolder
import app.environment.EnvironmentStateHolder.Source
import app.error.ApiException
import app.error.ErrorMapper
import app.error.ErrorResult
import fr.quarevan.app.data.model.City
import fr.quarevan.app.data.model.Partner
import fr.quarevan.app.data.model.matchesPoiId
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log.Logger
import app.model.Coordinates
import app.model.PartnerServiceId
import app.model.User
import app.account.PartnerRepository as PartnerRemoteDataSource
import app.log.logWarning
import tracing.Tracer
import app.service.EnvironmentUpdateFlowFactory

internal class PartnerRepository(
    countryRepository: ZoneProvider,
    logger: Logger,
    val environmentState: EnvironmentStateHolder,
    private val cityDbDataSource: CityDbDataSource,
    val partnerDbDataSource: PartnerDbDataSource,
    private val partnerRemoteDataSource: PartnerRemoteDataSource,
    private val tracer: Tracer,
    private val environmentUpdateBasedFlowFactory: EnvironmentUpdateFlowFactory,
    private val userRepository: UserAuthRepository,
    private val applicationCoroutineScope: CoroutineScope,
) : Composer(logger), CityRepository {

    override suspend fun searchCities(name: String?): City? =
        name?.let {
            // A null name returns null without querying the database.
            cityDbDataSource.searchCity(name)
        }

    /**
     * Built once per instance, with the zone taken from the default zone at construction, so
     * selectedCity never changes.
     */
    private val city = City("0075", "Paris", countryRepository.defaultZone(), 2.349014, 48.864716)

    override val selectedCity: City get() = city

    override suspend fun saveCities(
        services: List<PartnerServiceId>,
        user: User,
    ): List<Partner> {
        // With no stored partners, the result is empty even when service ids were requested.
        val partners = updateCity(user).ifEmpty { return emptyList() }
        // Each service id maps to the first stored partner offering a service with that key, and
        // first throws NoSuchElementException if none does. The call distinct collapses shared
        // partners, so ids A and B both served by partner P yield [P].
        return services.map { serviceId ->
            partners.first { partner ->
                partner.services.any { s -> s.key == serviceId.id }
            }
        }.distinct()
    }

    override fun start() {
        applicationCoroutineScope.launch {
            // OnChange keyed on partnerToken makes the flow emit only when that token differs for
            // the user.
            environmentUpdateBasedFlowFactory.create(
                Source.PARTNER,
                EnvironmentUpdateFlowFactory.UpdateMode.OnChange(User::partnerToken),
            ).collect(PartnersCollector(this@PartnerRepository))
        }

        applicationCoroutineScope.launch {
            ValueFlow(SuccessFlow(userRepository.userStateFlow()))
                .collect(PartnerSyncCollector(this@PartnerRepository))
        }
    }

    override suspend fun findCity(poiId: String, user: User): Partner {
        val partners = updateCity(user)
        // When no partner matches the poiId, this throws ApiException(null).
        return partners.firstOrNull { it.matchesPoiId(poiId) } ?: throw ApiException(null)
    }

    /**
     * Reads only the local database and never calls the remote source.
     */
    override suspend fun updateCity(user: User) = partnerDbDataSource.loadPartner(user)

    override suspend fun fetchCityServices(
        user: User,
        origin: Coordinates,
        destination: Coordinates?,
    ) = partnerRemoteDataSource.fetchPartnerServices(
        user,
        origin,
        destination,
    )

    override suspend fun sync(user: User) {
        try {
            // The trace is stopped in finally, so it closes on success and on every exception.
            tracer.startTrace("sync_partners")
            partnerDbDataSource.checkUserServices(user)
            // When partner sync is disabled, the fetch and save are skipped, but the environment
            // state is still updated.
            if (user.isPartnerSyncEnabled()) {
                val partners = partnerRemoteDataSource.fetchPartners(user)
                try {
                    partnerDbDataSource.savePartners(partners, user)
                } catch (e: SQLException) {
                    // Storage failures during save are rethrown as ErrorMapper.DatabaseException.
                    throw ErrorMapper.DatabaseException(e.localizedMessage)
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from saving gets the same mapping as storage
                    // failures.
                    throw ErrorMapper.DatabaseException(e.localizedMessage)
                }
            }
            // Reached only if no earlier step threw.
            environmentState.update(Source.PARTNER, user)
        } catch (error: ErrorResult) {
            // Only ErrorResult is swallowed; other exceptions propagate after the trace stops.
            logger.logWarning(
                error,
                "Error during partners update. Non essential data.\n We can ignore it.",
            )
        } finally {
            tracer.stopTrace("sync_partners")
        }
    }
}

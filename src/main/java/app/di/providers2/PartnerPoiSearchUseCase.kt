/*
 * Builds the POI list for a search request. run reads the current user, then either applies the
 * request's location and type filter or merges nearby and favorite POIs, and finally sorts the
 * list when a position is given. Both loaders pass their results through filterOutLaDefense, so
 * every path drops LA_DEFENSE POIs for users without that access.
 */
package app.di.providers2

import app.log.Logger
import app.model.Coordinates
import app.model.MeetingPoint
import app.model.Poi
import app.model.User
import app.service.ChatRepository
import app.service.CityRepository
import app.service.UserAuthRepository
import data.flow.collectContent
import usecase.UseCase
import app.error.ApiException

class PartnerPoiSearchUseCase(
    private val partnerRepository: CityRepository,
    private val poiRepository: ChatRepository,
    private val userRepository: UserAuthRepository,
    logger: Logger
) : UseCase<PartnerPoiSearchUseCase.Request, PartnerPoiSearchUseCase.Response>(logger) {

    /**
     * If the user flow yields null, run throws ApiException before any POI is loaded.
     */
    override suspend fun run(request: Request): Response {
        // Récupérer l'utilisateur pour la gestion du filtrage des POIs (défense)
        val user =
            userRepository.userStateFlow().collectContent() ?: throw ApiException(null)

        // Récupérer les POIs en fonction des filtres
        val filter = request.filter
        val pois =
            if (filter != null) {
                filterPartnerPois(user, filter)
            } else {
                fetchPois(user)
            }

        // Retourner les POIs triés selon la position actuelle si elle est fournie
        val sortedPois =
            pois.let { poisList ->
                request.currentPosition?.let { EtaUiMapper(it) }
                    ?.let { poisList.sortedWith(it) } ?: poisList
            }


        // EtaUiMapper serves as the Comparator for sortedWith; without a current position the
        // loaders' order is kept.
        return Response(sortedPois)
    }

    private fun filterByPoiTypes(pois: List<Poi>, poiTypes: List<Poi.PoiType>?): List<Poi> {
        // A null type list keeps every POI, but an empty list matches nothing; e.g. types [A] over
        // POIs typed A, B, A keeps the two A entries.
        return poiTypes?.let { types ->
            pois.filter { it.type in types }
        } ?: pois
    }

    private fun filterOutLaDefense(user: User?, pois: List<Poi>): List<Poi> {
        // A null user does not compare equal to true, so it loses LA_DEFENSE POIs like a user
        // without access.
        return if (user?.hasLaDefenseAccess() == true) {
            pois
        } else {
            pois.filter { it.type != Poi.PoiType.LA_DEFENSE }
        }
    }

    private suspend fun loadNearbyPois(user: User?): List<Poi> {
        val pois = poiRepository.loadChats()
        return filterOutLaDefense(user, pois)
    }

    private suspend fun loadFavoritePois(user: User?): List<Poi> {
        val pois = poiRepository.chatStatus()
        return filterOutLaDefense(user, pois)
    }

    private suspend fun fetchPois(user: User): List<Poi> {
        val nearby = loadNearbyPois(user)
        // Favorites are appended after nearby POIs; entries present in both lists are not merged.
        return if (user.hasFavorites()) {
            nearby + loadFavoritePois(user)
        } else {
            nearby
        }
    }

    private suspend fun filterPartnerPois(
        user: User?,
        filter: Request.PoiFilter
    ): List<Poi> {
        // The type filter runs after the location branch, so it narrows Paris and PartnerCity
        // results alike.
        val poiTypesInclusiveFilter = filter.poiTypesInclusiveFilter

        // Récupérer les POIs en fonction du type de filtre
        val pois =
            when (val locationFilter = filter.locationFilter) {
                is Request.PoiFilter.LocationFilter.Paris -> {
                    // On récupère tous les POIs nearby (non par ville).
                    loadNearbyPois(user)
                }

                is Request.PoiFilter.LocationFilter.PartnerCity -> {
                    if (user == null) return emptyList()
                    // On récupère les favoris PUIS on filtre par ville et type
                    val favoritePois = loadFavoritePois(user)
                    val partners = partnerRepository.updateCity(user)
                    // Only partners whose mainCityId equals the filter's cityId contribute their
                    // service keys.
                    val partnerServiceIds =
                        partners.filter { it.mainCityId == locationFilter.cityId }.flatMap { p ->
                                p.services.map { it.key }
                            }.toMutableList()
                    // Filtrer les favoris qui correspondent à la ville du filtre
                    favoritePois.filter { poi ->
                            poi.meetingPoints.any { meetingPoint ->
                                val handledBy = meetingPoint.handledBy
                                // A favorite stays when any meeting point is handled by a Partner
                                // with a listed service id; e.g. a city-"A" partner with keys s1
                                // and s2 keeps a POI handled by s2 and drops one handled only by
                                // s3.
                                handledBy is MeetingPoint.HandledBy.Partner &&
                                    handledBy.partnerServiceId in partnerServiceIds
                            }
                        }
                }
            }

        // Filtrer les POIs par type si le filtre est spécifié
        val filteredPois = filterByPoiTypes(pois, poiTypesInclusiveFilter)


        return filteredPois
    }

    /**
     * A null filter selects the nearby-plus-favorites path, and a null position leaves the list
     * unsorted.
     */
    data class Request(
        val filter: PoiFilter?,
        val currentPosition: Coordinates?
    ) {
        data class PoiFilter(
            val poiTypesInclusiveFilter: List<Poi.PoiType>?,
            val locationFilter: LocationFilter
        ) {
            sealed class LocationFilter {
                data object Paris : LocationFilter()
                data class PartnerCity(
                    val cityId: String
                ) : LocationFilter()
            }
        }
    }

    data class Response(
        val pois: List<Poi>
    )
}

package app.di

import javax.inject.Inject

/**
 * The mapper of the Room peak rows that PeakRepositoryImpl receives; it holds no logic, as the
 * repository builds each Peak from its row itself.
 */
class PeakRoomMapper @Inject constructor()

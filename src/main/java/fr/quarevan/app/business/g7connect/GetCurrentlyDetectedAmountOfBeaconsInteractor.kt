package fr.quarevan.app.business.g7connect

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** How many connect beacons the Bluetooth scan sees now; the scan reports each count here. */
class GetCurrentlyDetectedAmountOfBeaconsInteractor {

    private val detected = MutableStateFlow(0)

    val amountOfBeacons: StateFlow<Int> = detected.asStateFlow()

    fun onBeaconsDetected(count: Int) {
        detected.value = count
    }
}

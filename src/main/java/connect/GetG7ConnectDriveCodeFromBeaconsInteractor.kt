package connect

import app.g7connect.G7Beacon
import beacon.BeaconScanner
import form.FormValidator
import fr.quarevan.app.business.g7connect.GetCurrentlyDetectedAmountOfBeaconsInteractor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The cab code read from the beacons around: the scan runs while the caller waits, and reports how many beacons it sees. */
class GetG7ConnectDriveCodeFromBeaconsInteractor(
    val beacons: BeaconScanner,
    private val amountOfBeacons: GetCurrentlyDetectedAmountOfBeaconsInteractor,
) {

    /** A beacon's driver code is the taxi's cab code when it has a cab code's length. */
    val decoder: (G7Beacon) -> String? = { beacon ->
        beacon.driverCode.toString().takeIf { it.length in FormValidator.Field.Text.CabCode.lengthRange }
    }

    suspend operator fun invoke(request: Unit) = coroutineScope {
        val counting = launch { beacons.detectedBeacons.collect { amountOfBeacons.onBeaconsDetected(it.size) } }
        try {
            beacons.scan()
        } finally {
            counting.cancel()
        }
    }
}

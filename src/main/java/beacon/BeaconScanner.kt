package beacon

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import app.g7connect.G7Beacon
import app.model.G7ConnectOrder
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The Bluetooth LE scan for the taxis' beacons: each advertisement in the iBeacon layout (Apple's
 * manufacturer data 0x02 0x15, then the UUID, the major and the minor) is read as a [G7Beacon]
 * (major: the driver code, minor: the service fields).
 */
class BeaconScanner(private val context: Context) {

    private val seen = MutableSharedFlow<G7Beacon>(extraBufferCapacity = 64)
    private val detected = MutableStateFlow<Set<G7Beacon>>(emptySet())

    /** Each beacon read while [scan] runs. */
    fun observe(): Flow<G7Beacon> = seen.asSharedFlow()

    /** The distinct beacons read by the current scan. */
    val detectedBeacons: StateFlow<Set<G7Beacon>> = detected.asStateFlow()

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val data = result.scanRecord?.getManufacturerSpecificData(APPLE_COMPANY_ID) ?: return
            if (data.size < 22 || data[0] != 0x02.toByte() || data[1] != 0x15.toByte()) return
            val buffer = ByteBuffer.wrap(data, 2, 20)
            val beacon = G7Beacon(
                UUID(buffer.long, buffer.long),
                buffer.short.toInt() and 0xFFFF,
                buffer.short.toInt() and 0xFFFF,
            )
            detected.value = detected.value + beacon
            seen.tryEmit(beacon)
        }
    }

    /** Scans until the calling coroutine is cancelled; without an LE scanner (Bluetooth off) it returns at once. */
    @SuppressLint("MissingPermission")
    suspend fun scan() {
        val manager = context.getSystemService(BluetoothManager::class.java)
        val scanner = manager?.adapter?.bluetoothLeScanner ?: return
        detected.value = emptySet()
        scanner.startScan(callback)
        try {
            awaitCancellation()
        } finally {
            scanner.stopScan(callback)
        }
    }

    companion object {
        private const val APPLE_COMPANY_ID = 0x004C

        /** A drive code for each beacon the [decoder] reads one from, an invalid event for the others. */
        fun toDriveCodeEvents(beacons: Flow<G7Beacon>, decoder: (G7Beacon) -> String?): Flow<G7ConnectOrder.Event> =
            beacons.map { beacon ->
                decoder(beacon)?.let { G7ConnectOrder.Event.Found(it) } ?: G7ConnectOrder.Event.Invalid
            }
    }
}

package app.model

import java.time.Duration

/**
 * The waiting time of a vehicle offer: a taxi can come (with a known waiting time, one estimated
 * by the pre-order, or none given), the answer is still awaited, or no taxi can come.
 */
sealed class EtaStatus {

    sealed class Available : EtaStatus() {
        data class KnownEta(val eta: Duration) : Available()
    }

    /** A taxi can come, but the answer gave no waiting time. */
    data object NoEta : Available()

    /** The waiting time the pre-order quoted for the selected vehicle. */
    data class Estimated(val delay: Duration) : Available()

    data object Pending : EtaStatus()

    sealed class Unavailable : EtaStatus() {
        data object Unavailable : EtaStatus.Unavailable()
        data object CabNotAvailable : EtaStatus.Unavailable()
    }
}

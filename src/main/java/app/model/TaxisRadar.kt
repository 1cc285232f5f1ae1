/*
 * Lists taxis together with an ETA Duration that may be null.
 */
package app.model

import java.time.Duration

data class TaxisRadar(val taxis: List<Taxi>, val eta: Duration?)

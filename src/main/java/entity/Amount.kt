package entity

/** A sum in euros. */
data class Amount(val value: Double)

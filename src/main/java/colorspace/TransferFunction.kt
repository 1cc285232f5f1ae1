package colorspace

/** A colour space's transfer curve: maps one colour component to its encoded (or decoded) value. */
fun interface TransferFunction {
    fun transfer(component: Double): Double
}

package app.data.mapper

/**
 * Handed to the location mappers (toLatLng). The release build merged Play services measurement
 * internals into this class; that part is left out.
 */
class FlagProvider() {

    /**
     * The Int argument is ignored; this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}

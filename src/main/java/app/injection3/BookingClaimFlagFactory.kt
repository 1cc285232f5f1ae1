package app.injection3

class BookingClaimFlagFactory : Vb.e_2<Boolean> {
    companion object BookingClaimHolder {
        val instance = BookingClaimFlagFactory()
    }

    /**
     * Always true; no preference or debug value can turn this flag off.
     */
    override fun get(): Boolean = true
}

package app.injection3

class NightCabFlagFactory : Vb.e_2<Boolean> {
    companion object NightCabHolder {
        val instance = NightCabFlagFactory()
    }

    /**
     * Always false, unlike the other constant flags here, which return true.
     */
    override fun get(): Boolean = false
}

package app.injection3

class MultipleAccountsFlagFactory : Vb.e_2<Boolean> {
    companion object MultipleAccountsHolder {
        val instance = MultipleAccountsFlagFactory()
    }

    /**
     * Always true; no preference or debug value can turn this flag off.
     */
    override fun get(): Boolean = true
}

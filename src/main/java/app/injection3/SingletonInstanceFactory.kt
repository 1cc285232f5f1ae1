package app.injection3

class SingletonInstanceFactory : Vb.e_2<J9.f_2> {

    companion object ServiceSingletonHolder {
        val instance = SingletonInstanceFactory()
    }

    override fun get(): J9.f_2 = J9.f_2.f().also { Vb.h_2.c(it) }
}

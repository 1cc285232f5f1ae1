package app.injection3

import com.appsflyer.AppsFlyerLib

class AppsFlyerFactory : Vb.e_2<AppsFlyerLib> {

    companion object AppsFlyerHolder {
        val instance = AppsFlyerFactory()
    }

    override fun get(): AppsFlyerLib {
        // getInstance returns the library's process-wide instance, so every get shares it.
        return AppsFlyerLib.getInstance().also { Vb.h_2.c(it) }
    }
}

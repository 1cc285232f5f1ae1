package app.injection3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<FirebaseAnalytics> {
    override fun get(): FirebaseAnalytics {
        // getInstance yields one shared object per process, whichever context is passed.
        return FirebaseAnalytics.getInstance(contextHolder.b).also { Vb.h_2.c(it) }
    }
}

package app.injection3

import android.content.ClipboardManager
import android.content.Context

class ClipboardManagerFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<ClipboardManager> {
    override fun get(): ClipboardManager {
        // A null result from the lookup makes requireNotNull throw IllegalArgumentException.
        return requireNotNull(l1.a_2.b_2.b(contextHolder.b, ClipboardManager::class.java))
    }
}

package sdk.core

import android.content.Context

/** Hands out the context the content SDK was started with. */
fun interface AppContextHolder {
    fun context(): Context
}

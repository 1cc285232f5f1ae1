package app.clipboard.di

import android.content.ClipboardManager
import android.content.Context
import app.clipboard.ClipboardHelper
import dagger.internal.Factory
import javax.inject.Provider

/** The developer settings' clipboard helper, over the system clipboard of [context]. */
class ClipboardHelperFactory(private val context: Provider<Context>) : Factory<ClipboardHelper> {
    override fun get(): ClipboardHelper =
        ClipboardHelper(context.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
}

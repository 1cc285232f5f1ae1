package app.db

import android.content.Context

/** Opens the legacy ORMLite database. */
object DatabaseHolder {
    /** A new open helper [T] on [context], built by its (Context) constructor. */
    inline fun <reified T : AppDatabase> initialize(context: Context): T =
        T::class.java.getConstructor(Context::class.java).newInstance(context)
}

package app.login

import android.content.Context

/** Gives the login screen's view model the texts of its errors, through [context]. */
class ErrorResolver(val context: Context)

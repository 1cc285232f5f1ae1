package app.login

import android.content.res.Resources

/**
 * The login screen's texts, read from the app's [resources] (built by [ResourcesProvider] for the
 * login view model).
 */
class LoginResources(val resources: Resources)

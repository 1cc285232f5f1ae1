package fr.quarevan.app.ui.module.profile

import android.content.res.Resources

/** The profile's texts, read from [resources] (built by `profileview.DependencyProvider`). */
class ProfileStringProvider(val resources: Resources)

package app.resolvers

import android.content.res.Resources

/** Resolves the app's resources (SimpleFactory shares one with every ResourceFactory). */
class ResourceResolver(val resources: Resources)

/*
 * Holds an Android Resources instance privately and exposes no members of its own.
 */
package app.payment

import android.content.res.Resources

class ResourceProvider(private val resources: Resources)

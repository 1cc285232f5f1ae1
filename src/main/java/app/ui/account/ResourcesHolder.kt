/*
 * Keeps the Android Resources passed in at construction and exposes it read-only.
 */
package app.ui.account

import android.content.res.Resources

class ResourcesHolder(resources: Resources) {
    val resources: Resources = resources

}

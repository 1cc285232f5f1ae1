/*
 * Wraps an Android Resources instance so it can be passed as one value.
 */
package loyalty2

import android.content.res.Resources

class ResourceHolder(
    val resources: Resources,
)

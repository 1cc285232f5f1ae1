/*
 * Declares a class that keeps a Serializer. The resources parameter is not stored.
 */
package app.data.mapper

import android.content.res.Resources
import org.simpleframework.xml.Serializer

class XmlConfig(
    resources: Resources,
    val serializer: Serializer
) {
}

/*
 * Serializable element view with namespace parts, attributes and attribute setters; kotlinx
 * serialization routes it through Element2Serializer.
 */
package xml.dom

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import xml.node.NamedNodeMap

@Serializable(with = Element2Serializer::class)
interface Element2 : Node {
    val namespaceURI: String?

    val prefix: String?

    val localName: String

    val attributes: NamedNodeMap

    fun setAttribute(name: String, value: String)

    fun setAttributeNS(namespaceURI: String?, qualifiedName: String, value: String)

    @Suppress("unused")
    companion object {
        // Returns the same Element2Serializer the annotation names, for lookups made through the
        // companion.
        fun serializer(): KSerializer<Element2> = Element2Serializer
    }
}

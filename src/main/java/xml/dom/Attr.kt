/*
 * Node view of an attribute: its name, value and optional namespace parts.
 */
package xml.dom

interface Attr : Node {
    val name: String

    val value: String

    val namespaceURI: String?

    val localName: String?

    val prefix: String?
}

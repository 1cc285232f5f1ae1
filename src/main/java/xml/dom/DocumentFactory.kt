/*
 * Contract for a node that creates nodes of its document: elements, fragments, text, comments,
 * CDATA, attributes and processing instructions. It also gives the root element, the
 * DOMImplementation and importNode. Only createElement(QName) has a body, and it relies on
 * createElementNS.
 */
package xml.dom

import javax.xml.namespace.QName
import xml.document.DOMImplementation
import xml.document.DocumentNode
import xml.node.AttributeNode
import xml.node.CDATASection
import xml.node.Comment
import xml.node.DocumentFragment
import xml.node.Element
import xml.node.ProcessingInstruction
import xml.node.TextNode

interface DocumentFactory : Node {
    val documentElement: Element2?
    fun createElement(qName: QName): Element2 {
        // An empty prefix yields the bare local name: QName("urn:a", "item", "x") becomes
        // createElementNS("urn:a", "x:item"), while QName("urn:a", "item") gives "item".
        return if (qName.prefix.isEmpty()) {
            createElementNS(qName.namespaceURI, qName.localPart)
        } else {
            createElementNS(qName.namespaceURI, qName.prefix + ':' + qName.localPart)
        }
    }
    fun createElement(name: String): Element
    fun createElementNS(namespaceURI: String, qualifiedName: String): Element
    fun createDocumentFragment(): DocumentFragment
    fun createTextNode(data: String): TextNode
    fun createComment(data: String): Comment
    fun createCDATASection(data: String): CDATASection
    fun createAttribute(name: String): AttributeNode
    fun createProcessingInstruction(target: String, data: String): ProcessingInstruction
    val implementation: DOMImplementation
    fun importNode(node: Node): DocumentNode
}

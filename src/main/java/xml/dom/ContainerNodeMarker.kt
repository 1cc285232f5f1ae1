/*
 * Declares no members of its own beyond those of ContainerNode.
 */
package xml.dom

interface ContainerNodeMarker : ContainerNode

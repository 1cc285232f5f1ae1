/*
 * Marker for text nodes; declares nothing beyond Node.
 */
package xml.dom

interface Text : Node

/*
 * Holds an update payload mapped by Simple XML; only id is required, and the other three elements
 * may be absent.
 */
package fr.quarevan.app.data.net.entity.user

import org.simpleframework.xml.Element

data class RestUpdateAlriVioField(
    @field:Element
    val id: String,
    @field:Element(required = false)
    val label: String?,
    @field:Element(required = false)
    val comment: String?,
    @field:Element(required = false)
    val addressTagKey: String?,
)

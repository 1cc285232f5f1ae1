/*
 * Models an address entry that Simple XML writes as an address element. Only label and
 * addressTagKey are optional; type falls back to its default when omitted.
 */
package fr.quarevan.app.data.net.entity.user

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "address")
data class RestAddAlriVioRequest(
    @field:Element private val type: String = "P",
    @field:Element(required = false) private val label: String?,
    @field:Element private val nbr: String,
    @field:Element private val id: String,
    @field:Element private val comment: String,
    @field:Element(required = false) private val addressTagKey: String?
)

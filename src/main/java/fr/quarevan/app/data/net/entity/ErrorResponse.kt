package fr.quarevan.app.data.net.entity

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * XML body of a tws error answer, read with Simple XML:
 * <error msgId="tws.errors.eOL02"><reason>…</reason><dataName>…</dataName><dataValue>…</dataValue></error>.
 * msgId is the error key the app reacts to, reason the text for the user, dataName/dataValue the
 * field at fault. Unknown content is ignored.
 */
@Root(name = "error", strict = false)
class ErrorResponse {
    @field:Attribute(name = "msgId", required = false)
    var msgId: String? = null

    @field:Element(name = "reason", required = false)
    var reason: String? = null

    @field:Element(name = "dataName", required = false)
    var dataName: String? = null

    @field:Element(name = "dataValue", required = false)
    var dataValue: String? = null
}

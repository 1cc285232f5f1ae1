/*
 * Maps an invoice XML element through kotlinx serialization and xmlutil, carrying two amounts and
 * a nested state.
 */
package fr.quarevan.app.data.net.entity.booking

import fr.quarevan.app.data.net.entity.RestMsgId
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both amounts are nullable strings and are not converted to numbers by this class.
 */
@Serializable
@XmlElement
@XmlSerialName("invoice")
data class RestInvoice(
    @XmlElement @XmlSerialName("totalAmount") val totalAmount : String?,
    @XmlElement @XmlSerialName("dueAmount") val dueAmount : String?,
    val state: RestState?
) {
    /**
     * Gives RestMsgId's fields the element name "state".
     */
    @Serializable
    @XmlSerialName("state")
    class RestState : RestMsgId()
}

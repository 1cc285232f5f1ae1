/*
 * Maps an accountReq XML body whose tip element holds a required tipAmount string.
 */
package fr.quarevan.app.data.net.entity.user

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "accountReq")
data class RestUpdateTipRequest(
    @field:Element(name = "tip", required = true) @param:Element(name = "tip", required = true)
    val tip: RestTipAmount
) {
    data class RestTipAmount(
        @field:Element(name = "tipAmount", required = true) @param:Element(name = "tipAmount", required = true)
        val tipAmount: String
    )
}

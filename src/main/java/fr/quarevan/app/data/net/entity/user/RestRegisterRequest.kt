/*
 * Builds the accountReq XML body for account registration with the Simple XML framework, one child
 * element per property.
 */
package fr.quarevan.app.data.net.entity.user

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "accountReq")
data class RestRegisterRequest(
    @field:Element(required = true)
    var email: String,

    @field:Element(required = true)
    var password: String,

    @field:Element(required = true)
    var title: String,

    @field:Element(required = true)
    var firstName: String,

    @field:Element(required = true)
    var lastName: String,

    @field:Element(required = true)
    var telephone: String,

    @field:Element(required = true)
    var newsletters: String,

    @field:Element(required = false)
    var termsVersionAccepted: String?,

    @field:Element(required = true)
    var activatedWith: String
)

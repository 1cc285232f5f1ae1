/*
 * Models a profile edit request that Simple XML serializes as an accountReq element, with one
 * child element per field.
 */
package fr.quarevan.app.data.net.entity.user

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every field is nullable and marked not required, so a null value does not make serialization
 * fail.
 */
@Root(name = "accountReq")
data class ProRestEditProfileRequest(
        @field:Element(required = false) private var telephone: String? = null,

        @field:Element(required = false) private var newEmail: String? = null,

        @field:Element(required = false) private var maxWait: String? = null,

        @field:Element(required = false) private var notifyBy: String? = null
)

/*
 * Wraps a partner service identifier string in a serializable inline value class.
 */
package app.model

import java.io.Serializable

@JvmInline
value class PartnerServiceId(val id: String) : Serializable

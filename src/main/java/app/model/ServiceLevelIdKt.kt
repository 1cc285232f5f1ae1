/*
 * Wraps a service level identifier string, which is logged as ServiceLevelId.
 */
package app.model

import java.io.Serializable

@JvmInline
value class ServiceLevelIdKt(val value: String) : Serializable {
    override fun toString() = "ServiceLevelId(value=$value)"
}

/*
 * Supplies a DeviceIdentifier built from a fixed string literal.
 */
package app.injection3

import app.identifier.DeviceIdentifier

class UuidFactory : Vb.e_2<DeviceIdentifier> {
    companion object UuidHolder {
        val instance = UuidFactory()
    }

    /**
     * Each get call builds a new identifier object.
     */
    override fun get(): DeviceIdentifier = DeviceIdentifier(wl.k_2.b("E06F95E4-FCFC-42C6-B4F8-F6BAE87EA1A0"))
}

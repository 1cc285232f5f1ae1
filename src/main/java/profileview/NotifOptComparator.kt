/*
 * Returns -1 when the first Opt's value is NotifSMS or NotifPh, else 0; o2 is never read.
 */
package profileview

import fr.quarevan.app.data.model.Opt

class NotifOptComparator : (Opt, Opt) -> Int {
    override fun invoke(o1: Opt, o2: Opt): Int {
        return when (o1.value) {
            "NotifSMS", "NotifPh" -> -1
            else -> 0
        }
    }
}

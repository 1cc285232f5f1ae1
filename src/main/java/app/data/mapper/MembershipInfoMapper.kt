package app.data.mapper

import app.clock.ClockHelper
import app.model.MembershipInfo
import fr.quarevan.app.data.net.entity.user.RestOpt

/**
 * A club choice sent with a booking (how the user is notified, how long the taxi waits); it is
 * the selected one when its "default" attribute is "Y" (any case), as in [toOption].
 */
fun mapMembershipInfo(option: RestOpt, mapper: ClockHelper): MembershipInfo =
    MembershipInfo(
        id = option.id,
        label = option.lbl,
        selected = option.defaultString.equals("y", ignoreCase = true),
    )

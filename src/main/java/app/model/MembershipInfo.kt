package app.model

import fr.quarevan.app.data.model.Opt

/**
 * One choice of a club setting of the account (how the user is notified, how long the taxi
 * waits): its id, its label and whether it is the one selected.
 */
data class MembershipInfo(
    val id: String,
    val label: String?,
    val selected: Boolean,
)

/** The account option as a club choice; an enabled option is the selected one. */
fun Opt.toMembershipInfo(): MembershipInfo =
    MembershipInfo(id = key, label = label, selected = enabled)

/** The account options as club choices, in their order. */
fun mapMembershipInfos(options: List<Opt>): List<MembershipInfo> =
    options.map { it.toMembershipInfo() }

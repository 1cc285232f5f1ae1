package app.account2

/**
 * The choices of the profile's plan cards (app.profile: PlanItem, OptionCard, ItemList), handed
 * back as they are when one is tapped.
 */
sealed interface PreOrderModel {

    /** The row drawn by app.profile.planItem: its tint follows [isSelected]. */
    data class Item(val isSelected: Boolean) : PreOrderModel

    /** A plan, drawn as its [item]. */
    data class Plan(val item: Item) : PreOrderModel

    /** An option of a plan: its [text], checked when [isSelected]. */
    data class Option(val text: String, val isSelected: Boolean) : PreOrderModel

    /** An entry of a list: its [text], marked when [isSelected]. */
    data class Entry(val text: String, val isSelected: Boolean) : PreOrderModel
}

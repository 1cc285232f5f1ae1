/*
 * Defines a sealed set of tutorial cells, each with a cellId. The header's id is fixed, and an
 * item's id is built from its formatted sectionId.
 */
package app.support.tutorial

import domain.StringIdFormatter

sealed class TutorialCell {

    abstract val cellId: String

    data class Header(val text: String) : TutorialCell() {
        override val cellId: String = "support_tutorial_header"
    }

    data class TutorialItem(val sectionId: String, val text: String) : TutorialCell() {
        /**
         * Computed once, at construction.
         */
        override val cellId: String = "support_tutorial_item_${StringIdFormatter.format(sectionId)}"

        /**
         * Prints the formatted sectionId, not the raw one.
         */
        override fun toString(): String {
            return "TutorialItem(sectionId=${StringIdFormatter.format(sectionId)}, text=$text)"
        }
    }
}

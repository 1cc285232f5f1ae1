/*
 * Builds the support tutorial's cells. The header text comes from string resources, and each
 * section's id and name become an item.
 */
package app.support.tutorial

import android.content.res.Resources
import brand.AppBrand

internal class TutorialCellFactory(private val appBrand: AppBrand, private val resources: Resources) {

    /** The header, then one cell per section. */
    fun create(sections: List<app.tutorial.TutorialItem>): List<TutorialCell> =
        listOf(TutorialCell.Header(resources.getString(fr.quarevan.app.R.string.support_tutorial_header))) +
            sections.map { TutorialCell.TutorialItem(it.id, it.name) }
}

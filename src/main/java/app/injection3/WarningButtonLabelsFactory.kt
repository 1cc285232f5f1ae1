/*
 * Builds a value that holds one factory. That factory pairs the warning button labels internal,
 * url and tutorial with their RestButton subclasses. get rebuilds the value on every call through
 * the static builder.
 */
package app.injection3

import fr.quarevan.app.data.net.entity.resources.RestResources
import java.lang.reflect.Type
import java.util.Collections

class WarningButtonLabelsFactory :
    Vb.e_2<Gb.y_2> {

    companion object {
        // Adds one factory that maps each warning button label to its subtype.
        @JvmStatic
        fun buildWarningButtons(): Gb.y_2 {
            val builder = Gb.y_2.a_2()
            // Labels and subtypes start empty and grow in step, so the label at index i always
            // matches the subtype at index i.
            val labels = Collections.emptyList<String>()
            val subtypes = Collections.emptyList<Type>()
            // Each step rejects a label that is already present. With these three fixed, distinct
            // labels, none of the checks throws.
            if (labels.contains("internal")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            // Each step copies the lists before appending, so an earlier list is never changed by
            // a later step.
            val internalLabels = ArrayList(labels)
            internalLabels.add("internal")
            val internalSubtypes = ArrayList(subtypes)
            internalSubtypes.add(RestResources.RestWarningFollow.RestButton.RestInternalButton::class.java)
            if (internalLabels.contains("url")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            val urlLabels = ArrayList(internalLabels)
            urlLabels.add("url")
            val urlSubtypes = ArrayList(internalSubtypes)
            urlSubtypes.add(RestResources.RestWarningFollow.RestButton.RestUrlButton::class.java)
            if (urlLabels.contains("tutorial")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            val tutorialLabels = ArrayList(urlLabels)
            tutorialLabels.add("tutorial")
            val tutorialSubtypes = ArrayList(urlSubtypes)
            tutorialSubtypes.add(RestResources.RestWarningFollow.RestButton.RestTutorialButton::class.java)
            // After the steps the lists are internal, url, tutorial and RestInternalButton,
            // RestUrlButton, RestTutorialButton, in that order.
            val factory = Hb.a_2<RestResources.RestWarningFollow.RestButton>(tutorialLabels, tutorialSubtypes)
            // Adds the factory to builder.a at index builder.b and then increments builder.b.
            builder.a.add(builder.b++, factory)
            return Gb.y_2(builder)
        }
    }

    override fun get(): Gb.y_2 {
        return buildWarningButtons()
    }

}

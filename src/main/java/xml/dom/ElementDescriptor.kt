/*
 * Function object that fills a class descriptor builder with the four serial fields of an element.
 */
package xml.dom

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

private class ElementDescriptor : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        with(builder) {
            // The fields get indices 0 to 3 in this order, the indices decodeElementIndex reports;
            // only localname is required.
            element("namespace", String.serializer().descriptor, isOptional = true)
            element("localname", String.serializer().descriptor, isOptional = false)
            element("attributes", Element2Serializer.attributesSerializer.descriptor, isOptional = true)
            element(
                "content",
                ListSerializer(NodeSerializer).descriptor,
                isOptional = true
            )
        }
    }
}

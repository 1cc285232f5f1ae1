/*
 * Holds a single Simple XML Serializer instance and adds no behaviour.
 */
package app.data.mapper

import org.simpleframework.xml.Serializer

internal class XmlSerializerHolder(val serializer:Serializer)

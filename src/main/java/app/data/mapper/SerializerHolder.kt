/*
 * Wraps one Simple XML Serializer and declares no behaviour itself.
 */
package app.data.mapper

import org.simpleframework.xml.Serializer

class SerializerHolder(
    val serializer: Serializer
)

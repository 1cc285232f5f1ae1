/*
 * Decoder wrapper that carries a Document into structured decoding. Every call goes straight to
 * the delegate except beginStructure, which wraps the delegate's CompositeDecoder in an
 * XmlTreeDecoder holding the same document. Primitives, enums, nulls and inline values are read
 * exactly as the delegate reads them.
 */
package xml.dom

import javax.xml.namespace.QName
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule
import xml.document.Document
import xml.util.newDocument

@OptIn(ExperimentalSerializationApi::class)
class XmlTreeValueDecoder(private val delegate: Decoder, private val document: Document) : Decoder {
    /**
     * Without a given document, builds one with newDocument and removes its root element if it has
     * one, leaving a document with no root.
     */
    @Suppress("unused")
    constructor(delegate: Decoder): this(
        delegate,
        newDocument(QName("dummy")).apply {
            documentElement?.let { removeChild(it) }
        }
    )

    override val serializersModule: SerializersModule
        get() = delegate.serializersModule

    override fun decodeNotNullMark(): Boolean {
        return delegate.decodeNotNullMark()
    }

    override fun decodeBoolean(): Boolean {
        return delegate.decodeBoolean()
    }

    override fun decodeByte(): Byte {
        return delegate.decodeByte()
    }

    override fun decodeShort(): Short {
        return delegate.decodeShort()
    }

    override fun decodeInt(): Int {
        return delegate.decodeInt()
    }

    override fun decodeLong(): Long {
        return delegate.decodeLong()
    }

    override fun decodeFloat(): Float {
        return delegate.decodeFloat()
    }

    override fun decodeDouble(): Double {
        return delegate.decodeDouble()
    }

    override fun decodeChar(): Char {
        return delegate.decodeChar()
    }

    override fun decodeString(): String {
        return delegate.decodeString()
    }

    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return delegate.decodeInline(descriptor)
    }

    /**
     * Passes the deserializer to the delegate unwrapped, unlike the element decoding in
     * XmlTreeDecoder.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return delegate.decodeSerializableValue(deserializer)
    }

    /**
     * Each structure opened here gets a new XmlTreeDecoder over the delegate's, sharing this
     * decoder's document.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return XmlTreeDecoder(delegate.beginStructure(descriptor), document)
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        return delegate.decodeEnum(enumDescriptor)
    }

    override fun decodeNull(): Nothing? {
        return delegate.decodeNull()
    }
}

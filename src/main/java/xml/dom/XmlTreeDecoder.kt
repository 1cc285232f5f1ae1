/*
 * Wraps a CompositeDecoder so that, while a structure is read, each serializable element is
 * decoded through a DocumentDeserializer bound to one shared Document. All other calls go to the
 * delegate unchanged, including the index loop, collection size, sequential mode and endStructure.
 * The usual order therefore holds: read indices until DECODE_DONE, or read in index order when
 * decodeSequentially is true, then call endStructure. XmlTreeValueDecoder.beginStructure creates
 * these and passes on its own document.
 */
package xml.dom

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule
import xml.document.Document

@OptIn(ExperimentalSerializationApi::class)
class XmlTreeDecoder(private val delegate: CompositeDecoder, private val document: Document) : CompositeDecoder {
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return delegate.decodeElementIndex(descriptor)
    }

    override val serializersModule: SerializersModule
        get() = delegate.serializersModule

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return delegate.decodeBooleanElement(descriptor, index)
    }

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte {
        return delegate.decodeByteElement(descriptor, index)
    }

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short {
        return delegate.decodeShortElement(descriptor, index)
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return delegate.decodeIntElement(descriptor, index)
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return delegate.decodeLongElement(descriptor, index)
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return delegate.decodeFloatElement(descriptor, index)
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return delegate.decodeDoubleElement(descriptor, index)
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
        return delegate.decodeCharElement(descriptor, index)
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return delegate.decodeStringElement(descriptor, index)
    }

    /**
     * Returns the delegate's decoder as is, so values read through it are not wrapped with the
     * document.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder {
        return delegate.decodeInlineElement(descriptor, index)
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // Same wrapping as decodeSerializableElement, for nullable elements; previousValue passes
        // through untouched.
        return delegate.decodeNullableSerializableElement(
            descriptor, index, DocumentDeserializer(deserializer, document), previousValue
        )
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // The given deserializer is wrapped with the document before the delegate reads the
        // element, so every element decoded through here gets the same document.
        return delegate.decodeSerializableElement(
            descriptor, index, DocumentDeserializer(deserializer, document), previousValue
        )
    }

    /**
     * Forwarded instead of left to the interface default, so the delegate's size, or its -1 when
     * it has none, reaches the caller.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int {
        return delegate.decodeCollectionSize(descriptor)
    }

    override fun decodeSequentially(): Boolean {
        return delegate.decodeSequentially()
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        delegate.endStructure(descriptor)
    }
}

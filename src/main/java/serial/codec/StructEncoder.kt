/*
 * Declares the write side that pairs with StructDecoder. One method per element type writes a
 * value at an element index within a structure, and serializable elements are handed their
 * Serializer. endStructure takes the structure's descriptor.
 */
package serial.codec

import serializer.Serializer
import descriptor.SerialDescriptor
import impl.ValueSource
import modules.SerializersModule

interface StructEncoder {
    val serializersModule: SerializersModule

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun encodeByteElement(source: ValueSource, index: Int, value: Byte)
    fun encodeCharElement(source: ValueSource, index: Int, value: Char)
    fun encodeShortElement(source: ValueSource, index: Int, value: Short)
    /**
     * Its parameter order differs from the other typed writes: index and value come before the
     * descriptor, so positional callers must follow that order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)
    fun encodeLongElement(source: ValueSource, index: Int, value: Long)
    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)
    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)
    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    /**
     * Returns a ValueEncoder for the element, through which its value is then written.
     */
    fun encodeInlineElement(source: ValueSource, index: Int): ValueEncoder

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: Serializer<T>,
        value: T
    )

    /**
     * Accepts a nullable value together with a Serializer of non-null T.
     */
    fun <T> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: Serializer<T>,
        value: T?
    )

    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean
    fun endStructure(descriptor: SerialDescriptor)
}

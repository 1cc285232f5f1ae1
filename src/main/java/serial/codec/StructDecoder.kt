/*
 * Declares how a serializer reads the elements of one structure by position. Each typed read takes
 * the element's index, alongside either a SerialDescriptor or a ValueSource. Elements that need
 * their own deserializer go through the two serializable-element methods.
 */
package serial.codec

import serializer.Deserializer
import descriptor.SerialDescriptor
import impl.ValueSource
import modules.SerializersModule

interface StructDecoder {
    val serializersModule: SerializersModule

    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    fun decodeByteElement(source: ValueSource, index: Int): Byte
    fun decodeCharElement(source: ValueSource, index: Int): Char
    fun decodeShortElement(source: ValueSource, index: Int): Short
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(source: ValueSource, index: Int): Long
    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
    /**
     * Returns a ValueDecoder rather than a value, so the element is then read through that
     * decoder's single-value methods.
     */
    fun decodeInlineElement(source: ValueSource, index: Int): ValueDecoder

    /**
     * Takes the Deserializer that produces the element, and takes any value already held for it as
     * previousValue. The result is a non-null T.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T

    /**
     * Has the same shape as the method above, but both the deserializer's type and the result
     * admit null.
     */
    fun <T> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer<T?>,
        previousValue: T?
    ): T?

    fun decodeElementIndex(descriptor: SerialDescriptor): Int
    /**
     * Takes a collection's descriptor and returns its element count as an Int.
     */
    fun decodeCollectionSize(descriptor: SerialDescriptor): Int
    fun decodeSequentially(): Boolean
    fun endStructure(descriptor: SerialDescriptor)
}

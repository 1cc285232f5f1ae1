/*
 * Declares writes of single values and is the counterpart of ValueDecoder. beginStructure and
 * beginCollection each return a StructEncoder for writing elements one by one.
 */
package serial.codec

import serializer.Serializer
import descriptor.SerialDescriptor
import impl.TypeDescriptor
import modules.SerializersModule

interface ValueEncoder {
    val serializersModule: SerializersModule

    fun encodeNull()

    fun encodeBoolean(value: Boolean)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeChar(value: Char)
    fun encodeInt(value: Int)
    fun encodeLong(value: Long)
    fun encodeFloat(value: Float)
    fun encodeDouble(value: Double)
    fun encodeString(value: String)
    /**
     * Enum constants are written as an index within the given enum descriptor, which matches the
     * Int returned by decodeEnum.
     */
    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    /**
     * Returns a ValueEncoder through which the inline value is then written.
     */
    fun encodeInline(inlineDescriptor: TypeDescriptor): ValueEncoder

    fun beginStructure(descriptor: SerialDescriptor): StructEncoder
    /**
     * Unlike beginStructure, this also takes the collection's size up front.
     */
    fun beginCollection(descriptor: SerialDescriptor, size: Int): StructEncoder

    fun <T> encodeSerializableValue(serializer: Serializer<T>, value: T)
}

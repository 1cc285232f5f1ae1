/*
 * Declares reads of single values, from primitives and strings to enums and inline values, plus
 * nested structures opened with beginStructure.
 */
package serial.codec

import serializer.Deserializer
import descriptor.SerialDescriptor
import impl.TypeDescriptor

interface ValueDecoder {
    fun decodeNotNullMark(): Boolean

    /**
     * The Nothing? return type means this method can only ever return null.
     */
    fun decodeNull(): Nothing?

    fun decodeBoolean(): Boolean
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeChar(): Char
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeString(): String
    /**
     * Returns the enum constant as an Int index, not the constant itself.
     */
    fun decodeEnum(enumDescriptor: SerialDescriptor): Int
    fun decodeInline(inlineDescriptor: TypeDescriptor): ValueDecoder

    /**
     * Returns a StructDecoder through which the structure's elements are read.
     */
    fun beginStructure(descriptor: SerialDescriptor): StructDecoder
    fun <T> decodeSerializableValue(deserializer: Deserializer<T>): T
}

package proto.bytes;

import androidx.datastore.preferences.protobuf.n_2;

import reader.RecordReader;

import schema.ConversionContext;
import schema.ValueType;

/**
 * Stores boolean values as a single byte: 1 for true, 0 for false.
 */
public final class ByteFieldType extends n_2 {
    public static final ByteFieldType INSTANCE = new ByteFieldType();

    /**
     * Reads the single byte at index, returned as a Byte, not a Boolean.
     */
    @Override
    public final Object a(RecordReader reader, int index) {
        return Byte.valueOf(reader.buffer.get(index));
    }

    /**
     * A null value fails on unboxing; true gives 1, false gives 0.
     */
    @Override
    public final Object b(ConversionContext context, Object value) {
        return ((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0;
    }

    @Override
    public final ValueType j() {
        return ValueType.BYTE;
    }

    /**
     * Only "true", in any letter case, gives 1; null or any other text gives 0.
     */
    @Override
    public final Object q(String input, ConversionContext context) {
        boolean parseBoolean = Boolean.parseBoolean(input);
        return Byte.valueOf(parseBoolean ? (byte) 1 : (byte) 0);
    }

    /**
     * Only exactly 1 reads as true; any other byte, such as 2, reads as false.
     */
    @Override  // n_2
    public final Object x(ConversionContext context, Object value, int index) {
        return ((Byte) value).byteValue() == 1 ? Boolean.TRUE : Boolean.FALSE;
    }
}

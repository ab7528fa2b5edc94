/*
 * Pairs a fixed-size byte array with a protobuf CodedOutputStream that writes directly into it, so
 * encoded output lands in buffer.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

/**
 * Wrapper around a fixed-size proto output buffer
 *
 */
public final class ProtoOutputBuffer
{
    public final byte buffer[];

    public final CodedOutputStream output;

    public ProtoOutputBuffer(final int size, final byte ignored)
    {
        this(size);
    }

    private ProtoOutputBuffer(final int size)
    {
        buffer = new byte[size];
        // The array does not grow, so writing more than size bytes makes the CodedOutputStream
        // throw.
        output = CodedOutputStream.newInstance(buffer);
    }

}

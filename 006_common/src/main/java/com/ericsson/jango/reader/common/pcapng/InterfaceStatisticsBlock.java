/*
 * Reads a pcapng Interface Statistics Block, keeping only its interface id and 64-bit timestamp.
 * It skips the options so the stream ends at the start of the next block.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Interface Statistics Block of the pcapng format.
 */
public class InterfaceStatisticsBlock implements IBlockDefinition
{
    private static final int BLOCK_TYPE = 0x00000005;
    /**
     * Type, total length, interface id and two timestamp halves; the final skip also covers the
     * trailing length field.
     */
    private static final int HEADER_SIZE_WITHOUT_OPTIONS = 20;

    private int blockTotalLength;
    private int interfaceId;
    private long timestamp;

    @Override
    public void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException
    {
        // skip the already read Block Type field
        inputStream.readInt();

        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            blockTotalLength = inputStream.readInt();
            interfaceId = inputStream.readInt();
            // Java evaluates arguments left to right, so the high half is read before the low
            // half.
            timestamp = createTimestamp(inputStream.readInt(), inputStream.readInt());
        }
        else
        {
            blockTotalLength = ReadUtil.readIntLe(inputStream);
            interfaceId = ReadUtil.readIntLe(inputStream);
            timestamp = createTimestamp(ReadUtil.readIntLe(inputStream), ReadUtil.readIntLe(inputStream));
        }

        // skip the options + the Block Total Length field at the end of the block
        inputStream.skipBytes(blockTotalLength - HEADER_SIZE_WITHOUT_OPTIONS);
    }

    @Override
    public int getBlockType()
    {
        return BLOCK_TYPE;
    }

    @Override
    public int getBlockTotalLength()
    {
        return blockTotalLength;
    }

    public int getInterfaceId()
    {
        return interfaceId;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    private long createTimestamp(long timestampHigh, long timestampLow)
    {
        // Masking the low half stops its sign from spilling into the high half, e.g. high 0 and
        // low -1 give 0xFFFFFFFF rather than -1.
        return (timestampHigh << 32) + (timestampLow & 0xFFFFFFFFL);
    }

    @Override
    public boolean hasPacketData()
    {
        return false;
    }

    @Override
    public byte[] getPacketData()
    {
        return null;
    }

}

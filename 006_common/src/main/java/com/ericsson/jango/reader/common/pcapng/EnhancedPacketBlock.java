/*
 * Reads one pcapng Enhanced Packet Block from a stream positioned at its first byte, decoding the
 * fixed fields in the section's byte order. It copies the captured bytes and skips the rest of the
 * block, so the stream ends at the start of the next block. PcapNgReader takes the packet data
 * and, at microsecond resolution, the timestamp.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Enhanced Packet Block of the pcapng format.
 */
public class EnhancedPacketBlock implements IBlockDefinition
{
    public static final int BLOCK_TYPE = 0x00000006;
    /**
     * Type, total length, interface id, two timestamp halves, captured length and original length:
     * seven 4-byte fields. The trailing copy of the total length is not included.
     */
    private static final int HEADER_SIZE_WITHOUT_PACKET_DATA_AND_OPTIONS = 28;

    private int blockTotalLength;
    private int interfaceId;
    private long timestamp;
    private int capturedLength;
    private int packetLength;
    private byte[] packetData;

    @Override
    public void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException
    {
        // skip the already read Block Type field
        inputStream.readInt();

        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            blockTotalLength = inputStream.readInt();
            interfaceId = inputStream.readInt();
            long high = inputStream.readInt();
            long low = inputStream.readInt();
            timestamp = createTimestamp(high, low);
            capturedLength = inputStream.readInt();
            packetLength = inputStream.readInt();
        }
        else
        {
            blockTotalLength = ReadUtil.readIntLe(inputStream);
            interfaceId = ReadUtil.readIntLe(inputStream);
            long high = ReadUtil.readIntLe(inputStream);
            long low = ReadUtil.readIntLe(inputStream);
            timestamp = createTimestamp(high, low);
            capturedLength = ReadUtil.readIntLe(inputStream);
            packetLength = ReadUtil.readIntLe(inputStream);
        }

        // Captured bytes must fit between the fixed fields and the block end, and widening to long
        // keeps the subtraction from overflowing. For example, a total length of 100 allows at
        // most 72 captured bytes.
        if (capturedLength < 0
                || capturedLength > (long) blockTotalLength - HEADER_SIZE_WITHOUT_PACKET_DATA_AND_OPTIONS)
        {
            throw new IOException("Invalid captured length " + capturedLength + " for block total length "
                    + blockTotalLength);
        }

        // Once the data is read, a total of 100 with 60 captured leaves 12 bytes to skip: padding,
        // options and the trailing length.
        packetData = new byte[capturedLength];
        inputStream.readFully(packetData);

        // skip padding, options and the Block Total Length field at the end of the block
        inputStream.skipBytes(blockTotalLength - (HEADER_SIZE_WITHOUT_PACKET_DATA_AND_OPTIONS + capturedLength));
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

    public long getCapturedLength()
    {
        return capturedLength;
    }

    public long getPacketLength()
    {
        return packetLength;
    }

    @Override
    public boolean hasPacketData()
    {
        return true;
    }

    @Override
    public byte[] getPacketData()
    {
        return packetData;
    }

    private long createTimestamp(long high, long low)
    {
        // The low half is masked so its sign does not spread into the high half. High 1 and low
        // 0xFFFFFFFF (read as -1) give 0x1FFFFFFFF. The high half's sign bits are shifted out.
        return (high << 32) + (low & 0xFFFFFFFFL);
    }

}

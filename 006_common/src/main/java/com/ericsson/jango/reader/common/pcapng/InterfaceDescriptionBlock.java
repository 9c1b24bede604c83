/*
 * Reads a pcapng Interface Description Block, keeping the link type, snapshot length and
 * if_tsresol timestamp resolution, and leaves the stream at the next block. Option parsing walks
 * the area between the fixed fields and the trailing length. It recognises only the end marker and
 * if_tsresol, and skips every other option by its padded length.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Interface Description Block of the pcapng format.
 */
public class InterfaceDescriptionBlock implements IBlockDefinition
{
    public static final int BLOCK_TYPE = 0x00000001;
    /**
     * Type, total length, 2-byte link type, 2-byte reserved field and snapshot length: 16 bytes
     * before any options.
     */
    private static final int HEADER_SIZE_WITHOUT_OPTIONS = 16;
    private static final int BLOCK_TOTAL_LENGTH_SIZE = 4;

    private static final int OPTION_IF_TSRESOL = 9;
    private static final int OPTION_END_OF_OPT = 0;
    private static final int OPTIONS_BYTE_ALIGNMENT = 4;


    private int blockTotalLength;
    private int linkType;
    private int reserved;
    private int snapLength;
    /**
     * 6 means microsecond units, the pcapng default when the option is absent.
     */
    private int ifTsresol = 6;

    @Override
    public void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException
    {
        // skip the already read Block Type field
        inputStream.readInt();

        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            blockTotalLength = inputStream.readInt();
            linkType = inputStream.readShort();
            reserved = inputStream.readShort();
            snapLength = inputStream.readInt();
        }
        else
        {
            blockTotalLength = ReadUtil.readIntLe(inputStream);
            linkType = ReadUtil.readShortLe(inputStream);
            reserved = ReadUtil.readShortLe(inputStream);
            snapLength = ReadUtil.readIntLe(inputStream);
        }

        // BlockType holds one instance per block type and reuses it for every block read.
        // Resetting here stops an earlier interface's resolution from carrying over.
        ifTsresol = 6;
        // A block of exactly 20 bytes has no options. Anything longer goes through readOptions,
        // which stops just before the trailing length field.
        if (blockTotalLength > HEADER_SIZE_WITHOUT_OPTIONS + BLOCK_TOTAL_LENGTH_SIZE)
        {
            readOptions(inputStream, byteOrder);
        }
        // skip Block Total Length at the end of the block
        inputStream.skipBytes(BLOCK_TOTAL_LENGTH_SIZE);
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

    public int getLinkType()
    {
        return linkType;
    }

    public int getReserved()
    {
        return reserved;
    }

    public long getSnapLength()
    {
        return snapLength;
    }

    public int getIfTsresol()
    {
        return ifTsresol;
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

    private void readOptions(IInputStream inputStream, ByteOrder byteOrder)
            throws IOException
    {
        // Size of the option area without the fixed fields and trailing length; each option header
        // takes 4 bytes.
        int remaining = blockTotalLength - HEADER_SIZE_WITHOUT_OPTIONS - BLOCK_TOTAL_LENGTH_SIZE;
        while (remaining >= OPTIONS_BYTE_ALIGNMENT)
        {
            int optionCode;
            int optionLength;

            if (byteOrder == ByteOrder.BIG_ENDIAN)
            {
                optionCode = inputStream.readShort();
                optionLength = inputStream.readShort();
            }
            else
            {
                optionCode = ReadUtil.readShortLe(inputStream);
                optionLength = ReadUtil.readShortLe(inputStream);
            }

            remaining -= OPTIONS_BYTE_ALIGNMENT;
            if (optionCode == OPTION_END_OF_OPT)
            {
                break;
            }

            if (optionCode == OPTION_IF_TSRESOL)
            {
                // One byte followed by three bytes of padding
                ifTsresol = inputStream.read();
                // if_tsresol is taken as a one-byte value padded to four, so it uses up one 4-byte
                // unit.
                inputStream.skipBytes(OPTIONS_BYTE_ALIGNMENT - 1);
                remaining -= OPTIONS_BYTE_ALIGNMENT;
            }
            else
            {
                // Values are padded to a 4-byte boundary: length 5 needs 3 padding bytes, so 8
                // bytes are skipped.
                int paddingBytes = optionLength % OPTIONS_BYTE_ALIGNMENT;
                if (paddingBytes != 0)
                {
                    paddingBytes = OPTIONS_BYTE_ALIGNMENT - paddingBytes;
                }
                inputStream.skipBytes(optionLength + paddingBytes);
                remaining -= optionLength + paddingBytes;
            }
        }
        // If the loop stopped at the end marker or with fewer than 4 bytes left, the rest is
        // skipped so read() finds the trailing length next.
        if (remaining > 0)
        {
            inputStream.skipBytes(remaining);
        }
    }

}

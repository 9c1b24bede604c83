package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Represents any pcapng block type which has no concrete implementation.
 * <p>
 * For known block types a concrete implementation of IBlockDefinition must exist in order to be
 * able to read and use the block data.
 * For unknown block types this class is used. The entire block content is read
 * and stored in the <code>BlockBody</code> field but it cannot be used by the reader.
 */
public class GenericBlock implements IBlockDefinition
{
    // Block Type (4 bytes) + Block Total Length (4 bytes) + Block Total Length (4 bytes)
    private static final int HEADER_SIZE = 12;
    // Block Total Length
    private static final int BLOCK_TOTAL_LENGTH_SIZE = 4;

    private int blockType = -1;
    private int blockTotalLength;
    private byte[] blockBody;

    @Override
    public void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException
    {
        // Unlike the typed blocks, this one keeps the type word it reads, because the type is not
        // known beforehand.
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            blockType = inputStream.readInt();
            blockTotalLength = inputStream.readInt();
        }
        else
        {
            blockType = ReadUtil.readIntLe(inputStream);
            blockTotalLength = ReadUtil.readIntLe(inputStream);
        }

        if (blockTotalLength < HEADER_SIZE)
        {
            throw new IOException("Invalid block total length " + blockTotalLength);
        }

        // The check above keeps this from going negative. For example, total 32 gives a 20-byte
        // body.
        int bodySize = blockTotalLength - HEADER_SIZE;
        blockBody = new byte[bodySize];
        inputStream.readFully(blockBody);

        inputStream.skipBytes(BLOCK_TOTAL_LENGTH_SIZE);
    }

    @Override
    public int getBlockType()
    {
        return blockType;
    }

    @Override
    public int getBlockTotalLength()
    {
        return blockTotalLength;
    }

    public byte[] getBlockBody()
    {
        return blockBody;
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

/*
 * Common contract for pcapng block readers: read one whole block, then report its type, total
 * length and any packet data.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;

import java.io.IOException;
import java.nio.ByteOrder;

public interface IBlockDefinition
{

    void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException;

    int getBlockType();

    int getBlockTotalLength();

    boolean hasPacketData();

    byte[] getPacketData();

}

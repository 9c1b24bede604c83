/*
 * Parses a PCAP-NG simple packet block in the byte order supplied by the caller, copying out the
 * captured bytes. Padding and the trailing length are then skipped, so the stream ends at the next
 * block. readPacketData does the copying in bounded chunks, and the getters are meaningful only
 * after read.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public class SimplePacketBlock implements IBlockDefinition {
    
    private static final int BLOCK_TYPE = 0x00000003;
    
    private static final int HEADER_SIZE_WITHOUT_PACKET_DATA = 16;
    private static final int TOTAL_LENGTH_SIZE = 4;
    private static final int READ_CHUNK_SIZE = 8192;
    
    private int blockTotalLength;
    
    private int packetLength;

    private byte[] packetData;

    @Override
    public void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException {

        // read the Block Type, already determined
        inputStream.readInt();

        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            
            blockTotalLength = inputStream.readInt();
            packetLength = inputStream.readInt();
        }
        else {
            
            blockTotalLength = ReadUtil.readIntLe(inputStream);
            packetLength = ReadUtil.readIntLe(inputStream);
        }
        
        // The 16 bytes are the fixed fields: type, total length, packet length and trailing
        // length. A smaller total would make the data length negative.
        if (blockTotalLength < HEADER_SIZE_WITHOUT_PACKET_DATA) {
            throw new IOException("Invalid block total length: " + blockTotalLength);
        }

        // The packet data is padded to 32 bits; the padding is skipped with the trailing length.
        int dataLength = blockTotalLength - HEADER_SIZE_WITHOUT_PACKET_DATA;
        // Reads no more than the block holds, even if the packet length claims more. Example:
        // packet length 5 and total 24 give a data length of 8, so 5 bytes are read.
        packetData = readPacketData(inputStream, Math.min(packetLength, dataLength));

        // Continuing the example, 8 - 5 + 4 = 7 bytes of padding and trailing length are skipped.
        inputStream.skipBytes(dataLength - packetData.length + TOTAL_LENGTH_SIZE);
    }

    /**
     * Collects length bytes in pieces of at most 8192, reusing one buffer for full pieces and
     * allocating only for a shorter final piece. 20000 bytes are read as 8192, 8192 and 3616, and
     * a length of 0 yields an empty array.
     */
    private static byte[] readPacketData(IInputStream inputStream, int length) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
        byte[] chunk = new byte[Math.min(length, READ_CHUNK_SIZE)];
        int remaining = length;

        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            byte[] part = (count == chunk.length) ? chunk : new byte[count];
            inputStream.readFully(part);
            out.write(part, 0, count);
            remaining -= count;
        }

        return out.toByteArray();
    }
    
    @Override
    public int getBlockType() {
        return BLOCK_TYPE;
    }
    
    @Override
    public int getBlockTotalLength() {
        return blockTotalLength;
    }
    
    public long getPacketLength() {
        return packetLength;
    }
    
    @Override
    public boolean hasPacketData() {
        return true;
    }
    
    @Override
    public byte[] getPacketData() {
        return packetData;
    }
}

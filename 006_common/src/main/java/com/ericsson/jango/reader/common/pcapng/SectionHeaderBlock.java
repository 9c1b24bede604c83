/*
 * Parses a PCAP-NG section header block and keeps its total length, version numbers and section
 * length for later queries. The file's byte order is detected from the block's own magic number;
 * the order passed in by the caller is not used. read consumes the whole block, including options
 * and the trailing length, so the stream is left at the next block. The getters hold meaningful
 * values only after read.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;

import java.io.IOException;
import java.nio.ByteOrder;

public class SectionHeaderBlock implements IBlockDefinition {

    /**
     * The four bytes of this value read the same in either byte order, so the block type can be
     * recognised before the order is known.
     */
    public static final int BLOCK_TYPE = 0x0A0D0D0A;
    
    private static final int BIG_ENDIAN_MAGIC = 0x1A2B3C4D;
    private static final int HEADER_SIZE_WITHOUT_OPTIONS = 24;
    
    private int blockTotalLength;
    private ByteOrder fileByteOrder;
    private int majorVersion;
    private int minorVersion;
    private long sectionLength;
    
    @Override
    public void read(IInputStream inputStream, ByteOrder byteOrder) throws IOException {

        // read the Block Type and determine byte order
        inputStream.readInt();
        
        // The mark covers the eight bytes peeked here, the length and the magic. reset returns to
        // just after the block type, so the length can be read again in the detected order.
        inputStream.mark(8);
        inputStream.skipBytes(4); // Block Total Length
        
        int byteOrderMagic = inputStream.readInt();
        inputStream.reset();

        // Any magic other than the big-endian value, including an unexpected one, is treated as
        // little-endian.
        if (byteOrderMagic == BIG_ENDIAN_MAGIC) {
            
            fileByteOrder = ByteOrder.BIG_ENDIAN;
            blockTotalLength = inputStream.readInt();
            
            inputStream.skipBytes(4); // Byte-Order Magic
            
            majorVersion = inputStream.readShort();
            minorVersion = inputStream.readShort();
            
            sectionLength = inputStream.readLong();
        }
        else {
            
            fileByteOrder = ByteOrder.LITTLE_ENDIAN;
            blockTotalLength = ReadUtil.readIntLe(inputStream);
            
            inputStream.skipBytes(4); // Byte-Order Magic
            
            majorVersion = ReadUtil.readShortLe(inputStream);
            minorVersion = ReadUtil.readShortLe(inputStream);
            
            sectionLength = ReadUtil.readLongLe(inputStream);
        }
        
        // HEADER_SIZE_WITHOUT_OPTIONS counts type, length, magic, both versions and section length
        // (4+4+4+2+2+8). This skip therefore covers the options plus the trailing length copy; a
        // total of 28 with no options skips just the 4-byte trailer.
        inputStream.skipBytes(blockTotalLength - HEADER_SIZE_WITHOUT_OPTIONS); // skip options
    }

    @Override
    public int getBlockType() {
        return BLOCK_TYPE;
    }
    
    @Override
    public int getBlockTotalLength() {
        return blockTotalLength;
    }
    
    public ByteOrder getByteOrder() {
        return fileByteOrder;
    }
    
    public int getMajorVersion() {
        return majorVersion;
    }
    
    public int getMinorVersion() {
        return minorVersion;
    }
    
    public long getSectionLength() {
        return sectionLength;
    }
    
    @Override
    public boolean hasPacketData() {
        return false;
    }
    
    @Override
    public byte[] getPacketData() {
        return null;
    }
}

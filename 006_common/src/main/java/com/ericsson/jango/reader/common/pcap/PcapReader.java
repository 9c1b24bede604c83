package com.ericsson.jango.reader.common.pcap;

import com.ericsson.jango.core.data.BitArray;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.reader.common.AbstractGzipStream;
import com.ericsson.jango.reader.common.IInputStream;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This input reader reads messages from a PCap formatted file.
 */
public class PcapReader extends AbstractGzipStream implements IFileReader {

	private static final Logger log = LoggerFactory.getLogger(PcapReader.class);

	private static final String FILE_FORMAT_NOT_SUPPORTED = "File format not supported";

    /**
     * The Constant PCAP_HEADER_LENGTH.
     */
    private static final int PCAP_HEADER_LENGTH = 24;

    /**
     * The Constant LINK_TYPE.
     */
    private static final String LINK_TYPE = "protocol";
    /**
     * Constant for the unique id of ethernet data link type.
     */
    private static final int ETHERNET_ID = 1;
    /**
     * Constant for the unique id of IPv4 data link type.
     */
    private static final int IPV4_ID = 228;
    /**
     * Constant for the unique id of IPv6 data link type.
     */
    private static final int IPV6_ID = 229;
    /**
     * Constant for the unique id of IPv4 or IPv6 data link type.
     */
    private static final int IPV4_OR_IPV6_ID = 101;
    /**
     * Constant for the first part of the VLAN type number.
     */
    private static final byte VLAN_TYPE_1 = (byte) 0x81;
    /**
     * Constant for the second part of the VLAN type number.
     */
    private static final byte VLAN_TYPE_2 = (byte) 0x00;
    /**
     * Constant for the number of bytes included in the VLAN.
     */
    private static final int VLAN_SIZE = 4;

    /**
     * Constant for big endian magic number
     */
    private static final int BE_MAGIC = 0xa1b2c3d4;

    /**
     * Constant for little endian magic number
     */
    private static final int LE_MAGIC = 0xd4c3b2a1;

    /**
     * Constant for big endian magic number with nanoseconds in timestamp
     */
    private static final int NANO_BE_MAGIC = 0xa1b23c4d;

    /**
     * Constant for little endian magic number with nanoseconds in timestamp
     */
    private static final int NANO_LE_MAGIC = 0x4d3cb2a1;

    /**
     * The GLOBAL_HEADER_LENGTH.
     */
    private static final int GLOBAL_HEADER_LENGTH = 24;

    /**
     * The RECORD_HEADER_LENGTH.
     */
    private static final int RECORD_HEADER_LENGTH = 16;

    /**
     * The size of the buffer used when reading packet data.
     */
    private static final int READ_CHUNK_SIZE = 65536;

    /**
     * The data link type.
     */
    private int dataLinkType;
    /**
     * Whether the file is little-endian.
     */
    private boolean isLe;
    /**
     * Whether the timestamps are in nanoseconds.
     */
    private boolean isNano;

    /**
     * Fresh for each stream. It is used whenever no address can be taken from a packet.
     */
    private long defaultSrcId;

    /**
     * The file position.
     */
    private long filePosition;
    /**
     * The current position.
     */
    private long currentPosition;

    @Override
    public void setIInputStream(IInputStream stream) throws IOException {
        super.setIInputStream(stream);
        currentPosition = 0;
        filePosition = 0;
        // parseHeader consumes 4+2+2+4+4+4+4 = 24 bytes, which is why filePosition is then set to
        // GLOBAL_HEADER_LENGTH. An unknown magic number throws here.
        parseHeader();
        filePosition = GLOBAL_HEADER_LENGTH;
        defaultSrcId = SourceIdGenerator.createSourceId();
    }

    @Override
    public String getName() {
        return "PcapReader";
    }

    @Override
    public IDataInfo read(MessageContext context) {
        IDataInfo dataInfo = null;
        // currentPosition marks this record's start. filePosition only advances after a complete
        // record, so on end of file or error null is returned and the position is unchanged.
        currentPosition = filePosition;
        try {
            long seconds;
            long uSeconds;
            // The record header holds seconds, sub-seconds, captured length and original length,
            // four bytes each, 16 in all.
            if (isLe) {
                seconds = readIntLe();
                uSeconds = readIntLe();
            } else {
                seconds = getIInputStream().readInt();
                uSeconds = getIInputStream().readInt();
            }
            // Masking treats the 32-bit fields as unsigned, so values above 0x7FFFFFFF stay
            // positive.
            seconds &= 0xFFFFFFFFL;
            uSeconds &= 0xFFFFFFFFL;

            // If the nano second magic is used, convert to micro seconds
            if (isNano) {
                // Converts nanoseconds to microseconds: 123456789 becomes 123456.
                uSeconds /= 1000;
            }

            int length;
            if (isLe) {
                length = readIntLe();
            } else {
                length = getIInputStream().readInt();
            }
            // Byte order does not matter here because the value is discarded. Reading it only
            // keeps the stream aligned.
            getIInputStream().readInt(); // Length of data as it appears on the wire (whole frame)

            // The captured length, not the wire length, is the number of bytes stored in the file.
            byte[] data = readPacketData(length);

            dataInfo = new DataInfo(new BitArray(data));
            String linkType = PcapLinkType.getLinkType(dataLinkType, data).getName();
            context.set(LINK_TYPE, linkType);
            // The timestamp then becomes milliseconds: 2 s and 500000 us give 2500.
            context.setSrcId(getSrcId(data));
            // Set the milli second counter using the record timestamp seconds and microseconds
            context.setMilliseconds((seconds * 1000) + (uSeconds / 1000));
            // Skips the 16-byte record header plus the captured bytes; a length of 60 advances 76.
            filePosition += (RECORD_HEADER_LENGTH + length);
        } catch (EOFException ex) {
            // End of file has been reached => do nothing
        } catch (IOException ex) {
            log.error("Failed to read", ex);
        }
        return dataInfo;
    }


    @Override
    public long getSize() {
    	return getIInputStream().getSize();
    }

    @Override
    public void setSize(long size) {
    	getIInputStream().setSize(size);
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public boolean isFileSupported(InputStream input)  {
        try {
            if (input.available() < PCAP_HEADER_LENGTH) {
                return false;
            }

            DataInputStream dataInputStream = createDataInputStream(input);
            // The magic is read in stream order. A little-endian file shows the byte-swapped
            // value, so all four constants are accepted.
            int magicNumber = dataInputStream.readInt();

            switch (magicNumber) {
                case BE_MAGIC:
                case LE_MAGIC:
                case NANO_BE_MAGIC:
                case NANO_LE_MAGIC:
                    return true;
            }

        } catch (IOException ioe) {
            log.warn("Failed to check is file supported", ioe);
        }
        return false;
    }

    @Override
	public void gotoPosition(long position) throws IOException {
		getIInputStream().gotoPosition(position);
		filePosition = position;
	}


	@Override
	public void close(boolean awaitTermination) {
        if (Objects.nonNull(getIInputStream())) {
            getIInputStream().close(awaitTermination);
        }
	}


	/**
     * Parse pcap file header.
     *
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void parseHeader() throws IOException {
        // Byte order
        parseMagicNumber();
        // Major version number
        getIInputStream().readShort();
        // Minor version number
        getIInputStream().readShort();
        // GMT to local correction
        getIInputStream().readInt();
        // Accuracy of timestamps
        getIInputStream().readInt();
        // Max length of captured packet, in octets
        getIInputStream().readInt();

		// Only the link type is read according to byte order. The fields before it are discarded,
		// so their order does not matter.
		if (isLe) {
			dataLinkType = readIntLe();
		} else {
			dataLinkType = getIInputStream().readInt();
		}
    }

    /**
     * Parse magic number.
     *
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void parseMagicNumber() throws IOException {
        // Magic number
        int magicNumber = getIInputStream().readInt();
        // A file written little-endian shows the byte-swapped constant, and that is how isLe and
        // isNano are set.
        switch (magicNumber) {
            case BE_MAGIC:
                isLe = false;
                isNano = false;
                break;
            case LE_MAGIC:
                isLe = true;
                isNano = false;
                break;
            case NANO_BE_MAGIC:
                isLe = false;
                isNano = true;
                break;
            case NANO_LE_MAGIC:
                isLe = true;
                isNano = true;
                break;
            default:
                throw new IOException(FILE_FORMAT_NOT_SUPPORTED);
        }
    }

    /**
     * Read intlittle-endian.
     *
     * @return the int read with little-endian byte order
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private int readIntLe() throws IOException {
        int ch1 = getIInputStream().read();
        int ch2 = getIInputStream().read();
        int ch3 = getIInputStream().read();
        int ch4 = getIInputStream().read();
        // read returns -1 at end of stream, so any negative value means fewer than four bytes
        // remained.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        // The first byte is least significant: bytes 01 02 03 04 give 0x04030201.
        return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0));
    }

    /**
     * Read the packet data of the given length, growing the buffer only as data is read.
     *
     * @param length the number of bytes to read
     * @return the packet data
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private byte[] readPacketData(int length) throws IOException {
        // The length comes from a signed int read, so values over 0x7FFFFFFF arrive negative and
        // are rejected.
        if (length < 0) {
            throw new IOException("Invalid packet length: " + length);
        }
        // The buffer grows only with bytes actually read, so a corrupt large length ends in end of
        // file instead of one huge allocation. A length of 100000 reads 65536 then 34464; zero
        // returns an empty array.
        int chunkSize = Math.min(length, READ_CHUNK_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            // The shared chunk is reused only for full-size parts, because readFully fills its
            // whole argument.
            byte[] part = (n == chunk.length) ? chunk : new byte[n];
            getIInputStream().readFully(part);
            out.write(part, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Get the source id of the packet based on the data link type of the packet.
     *
     * @param data the data in bytes
     *
     * @return the source identifier
     */
    private long getSrcId(byte[] data) {
        final int lengthMac = 4;
        // An eight-byte key. IPv4 addresses go in the low four bytes; for IPv6 it holds the last
        // eight bytes of the source address.
        byte[] srcAddress = new byte[lengthMac * 2];

        switch (dataLinkType) {
            case ETHERNET_ID:
                int byteOffset = 0;
                // The Ethernet header is 14 bytes, with the frame type at offsets 12 and 13.
                if (Objects.isNull(data) || data.length < 14) {
                    return defaultSrcId;
                }
                // Check if this is an ethernet vlan
                if ((data[12] == VLAN_TYPE_1) && (data[13] == VLAN_TYPE_2)) {
                    // A VLAN tag shifts everything after it by four bytes.
                    byteOffset = VLAN_SIZE;
                }
                // The IP version byte at offset 14 plus the VLAN shift must exist.
                if (data.length <= 12 + byteOffset + 2) {
                    return defaultSrcId;
                }
                // Check if the following frame type is ip4
                if ((data[12 + byteOffset + 2] >>> 4) == 4) {
                    // The IPv4 source address is 12 bytes into the IP header, which is 26 from the
                    // frame start.
                    if (data.length < 26 + byteOffset + lengthMac) {
                        return defaultSrcId;
                    }
                    // Get the IP part of the address
                    System.arraycopy(data, 26 + byteOffset, srcAddress, lengthMac, lengthMac);
                } else {
                    // Any other version is read as IPv6. Offset 30 is 16 bytes into the IP header,
                    // the last eight bytes of the source address.
                    if (data.length < 30 + byteOffset + lengthMac * 2) {
                        return defaultSrcId;
                    }
                    // Get the IP part of the address
                    System.arraycopy(data, 30 + byteOffset, srcAddress, 0, lengthMac * 2);
                }
                break;
            case IPV4_OR_IPV6_ID:
                if (Objects.nonNull(data) && data.length != 0) {
                    if ((data[0] >>> 4) == 4) {
                        // For raw IP, the IPv4 source is at 12 and the last half of the IPv6
                        // source is at 16.
                        if (data.length < 16) {
                            return defaultSrcId;
                        }
                        // Get the IP part of the address
                        System.arraycopy(data, 12, srcAddress, 4, 4);
                    } else {
                        if (data.length < 24) {
                            return defaultSrcId;
                        }
                        // Get the IP part of the address
                        System.arraycopy(data, 16, srcAddress, 0, 8);
                    }
                }
                break;
            case IPV4_ID:
                if (Objects.isNull(data) || data.length < 12 + lengthMac) {
                    return defaultSrcId;
                }
                // Get the IP part of the address
                System.arraycopy(data, 12, srcAddress, lengthMac, lengthMac);
                break;
            case IPV6_ID:
                if (Objects.isNull(data) || data.length < 16 + lengthMac * 2) {
                    return defaultSrcId;
                }
                // Get the IP part of the address
                System.arraycopy(data, 16, srcAddress, 0, lengthMac * 2);
                break;
            // Other link types, such as Linux cooked capture, use the default id.
            default:
                return defaultSrcId;
        }

        return Convert.toULong(srcAddress);
    }

    @Override
    public void setFilename(String name) {
        // no need for filename
    }

	public int getDataLinkType() {
		return dataLinkType;
	}

	public boolean isLe() {
		return isLe;
	}

	public boolean isNano() {
		return isNano;
	}

	public long getDefaultSrcId() {
		return defaultSrcId;
	}

	public long getFilePosition() {
		return filePosition;
	}

}

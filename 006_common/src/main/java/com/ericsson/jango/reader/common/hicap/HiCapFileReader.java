/*
 * Reads Hi-Cap packets from a stream that starts with the 4-byte "LPP\n" header. isFileSupported
 * checks that header on a separate stream. setIInputStream consumes the header, sets the positions
 * to 4 and creates one source id, which is shared by every packet. Each read peeks at the word
 * count at offset 26 of a packet's 30-byte common header and derives the packet size from it. It
 * then reads the whole packet into a BitArray, tags the context with protocol HiCap and advances
 * filePosition. currentPosition is the start offset of the last packet read, and filePosition is
 * the offset of the next one.
 */
package com.ericsson.jango.reader.common.hicap;

import com.ericsson.jango.core.data.BitArray;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.reader.common.AbstractGzipStream;
import com.ericsson.jango.reader.common.IInputStream;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *          The Hi-Cap input file reader that reads Hi-Cap packets from a file
 *          starting with the "LPP" header.
 */
public class HiCapFileReader extends AbstractGzipStream implements IFileReader {

    private static final Logger LOG = LoggerFactory.getLogger(HiCapFileReader.class);
    private static final String PROTOCOL = "protocol";
    private static final String HICAP = "HiCap";

    /**
     * The hicap file header length.
     */
    private static final int HICAP_FILE_HEADER_LENGTH = 4;
    /**
     * The Header identifier.
     */
    private static final String HICAP_FILE_HEADER = "LPP\n";

    /**
     * The hicap packet header size.
     */
    private static final int HICAP_COMMON_HEADER_SIZE = 30;
    /**
     * The fragment size posistion.
     */
    private static final int FRAGMENT_SIZE_POSISTION = 26;
    /**
     * The bytes in word.
     */
    private static final int BYTES_IN_WORD = 2;
    /**
     * The source identifier.
     */
    private long srcId;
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
        // Reading one int consumes exactly the 4 header bytes, so setting filePosition to 4
        // afterwards matches the stream offset of the first packet.
        skipHeaderData();
        filePosition = HICAP_FILE_HEADER_LENGTH;
        srcId = SourceIdGenerator.createSourceId();
    }

    @Override
    public void setFilename(String name) {
        // no need for filename
    }

    @Override
    public String getName() {
        return "HiCapFileReader";
    }

    @Override
    public IDataInfo read(MessageContext context) {
        IDataInfo dataInfo = null;
        // The packet's start offset is recorded before reading, so getCurrentPosition still points
        // at this packet after filePosition moves on.
        currentPosition = filePosition;
        try {
            int fragmentSize = getFragmentSize();
            byte[] hicapData = getHiCapData(fragmentSize);
            dataInfo = new DataInfo(new BitArray(hicapData));
            context.set(PROTOCOL, HICAP);
            context.setSrcId(srcId);
            // filePosition advances only after the whole packet is read; on end of file or an I/O
            // error it stays put and null is returned.
            filePosition += fragmentSize;
        } catch (EOFException ex) {
            // End of file has been reach => do nothing
        } catch (IOException ex) {
        	LOG.error("Failed to read", ex);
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
    public boolean isFileSupported(InputStream input) {

        try {
            // Fewer than 4 available bytes cannot hold the header, so the stream is rejected
            // without reading.
            if (input.available() < HICAP_FILE_HEADER_LENGTH) {
                return false;
            }

            String header = getHeader(input);
            if (!HICAP_FILE_HEADER.equals(header)) {
                return false;
            }

            return true;

        } catch (IOException ioe) {
            LOG.error("Failed to check is file supported", ioe);
            return false;
        }
    }

    @Override
	public void gotoPosition(long position) throws IOException {
		getIInputStream().gotoPosition(position);
		// Only filePosition is moved here; currentPosition keeps its old value until the next read
		// sets it.
		filePosition = position;
	}

    @Override
    public void close(boolean awaitTermination) {
        if (getIInputStream() != null) {
            getIInputStream().close(awaitTermination);
        }
    }

    /**
     * reads ASCII file header to determine if the file format is correct.
     * @param input
     * @return the header of the file as a string
     * @throws IOException
     */
    private String getHeader(InputStream input) throws IOException {
        byte[] headerData = new byte[HICAP_FILE_HEADER_LENGTH];
        DataInputStream dataInputStream = createDataInputStream(input);
        dataInputStream.readFully(headerData);

        return new String(headerData, Charset.defaultCharset());
    }

    private void skipHeaderData() throws IOException {
        getIInputStream().readInt();
    }

    private int getFragmentSize() throws IOException {

        // The mark limit of 28 covers the 26 skipped header bytes plus the 2-byte length field, so
        // reset can rewind to the packet start.
        getIInputStream().mark(FRAGMENT_SIZE_POSISTION + BYTES_IN_WORD);
        byte[] hicapCommonHeader = new byte[FRAGMENT_SIZE_POSISTION];
        getIInputStream().readFully(hicapCommonHeader);
        // The field counts 2-byte words after the 30-byte common header, so a value of 10 gives 10
        // * 2 + 30 = 50 bytes.
        int fragmentSize = (getIInputStream().readShort() * BYTES_IN_WORD)
                + HICAP_COMMON_HEADER_SIZE;
        // Rewinding to the mark makes the following getHiCapData read include the common header.
        getIInputStream().reset();
        return fragmentSize;

    }

    private byte[] getHiCapData(int fragmentSize) throws IOException {
        byte[] hicapData = new byte[fragmentSize];
        getIInputStream().readFully(hicapData);
        return hicapData;
    }
}

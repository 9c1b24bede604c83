/*
 * Reads a local file through a RandomAccessFile, serving both the line interface and the binary
 * interface, so one open file can be read as text or as big-endian values and repositioned freely.
 * The size is taken from the file length once and can be overridden with setSize; mark and reset
 * are built on the file pointer.
 */
package com.ericsson.jango.reader.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RandomAccessInputReaderStream implements IInputReader, IInputStream {
    private static final Logger LOG = LoggerFactory.getLogger(RandomAccessInputReaderStream.class);

    private final RandomAccessFile file;
    private long size;
    private long markPosition;

    /**
     * Opens the file read-only; a missing file raises FileNotFoundException here.
     */
    public RandomAccessInputReaderStream(final String filename) throws FileNotFoundException {
        final File inputFile = new File(filename);

        file = new RandomAccessFile(inputFile, "r");
        size = inputFile.length();
    }

    @Override
    public int read() throws IOException {
        return file.read();
    }

    @Override
    public short readShort() throws IOException {
        return file.readShort();
    }

    @Override
    public int readInt() throws IOException {
        return file.readInt();
    }

    @Override
    public long readLong() throws IOException {
        return file.readLong();
    }

    @Override
    public void readFully(final byte[] data) throws IOException {
        file.readFully(data);
    }

    @Override
    public void readFully(final byte[] data, final int offset, final int length) throws IOException {
        file.readFully(data, offset, length);
    }

    /**
     * RandomAccessFile.readLine turns each byte into one char, so multi-byte encodings are not
     * decoded.
     */
    @Override
    public String readLine() throws IOException {
        return file.readLine();
    }

    @Override
    public long getPosition() {
        // If the file pointer cannot be read, position 0 is reported.
        try {
            return file.getFilePointer();
        } catch (IOException ioe) {
            return 0;
        }
    }

    @Override
    public void gotoPosition(final long position) throws IOException {
        file.seek(position);
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setSize(final long size) {
        this.size = size;
    }

    @Override
    public void close(final boolean initialize) {
        // The file is closed only when initialize is true; otherwise the call does nothing.
        if (initialize) {
            try {
                file.close();
            } catch (final IOException e) {
                LOG.error("Failed to close file", e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void mark(final int readlimit) {
        markPosition = getPosition();
    }

    @Override
    public void reset() throws IOException {
        gotoPosition(markPosition);
    }

    @Override
    public void skipBytes(final int bytes) throws IOException {
        file.skipBytes(bytes);
    }

}

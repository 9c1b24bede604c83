/*
 * Adapts a plain InputStream to IInputStream by passing each read, mark, reset and skip to a
 * DataInputStream. Its multi-byte reads are big-endian, so little-endian values go through
 * ReadUtil instead. The size is only a stored number that reading never changes, and gotoPosition
 * always throws.
 */
package com.ericsson.jango.reader.common;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sequential binary input on a stream; seeking is not supported. Nothing is read ahead, so the
 * wrapped stream can be read directly after this one.
 */
public class StandardInputStream implements IInputStream {
    private static final Logger LOG = LoggerFactory.getLogger(StandardInputStream.class);

    private final DataInputStream stream;
    private long size;

    public StandardInputStream(final InputStream is) throws IOException {
        stream = new DataInputStream(is);
        // The size is whatever available() reports at construction, like StandardInputReader.
        size = is.available();
    }

    @Override
    public int read() throws IOException {
        // Gives -1 at end of data instead of throwing; ReadUtil turns that into an EOFException.
        return stream.read();
    }

    @Override
    public short readShort() throws IOException {
        // Big-endian as DataInputStream defines it, with an EOFException when fewer than two bytes
        // remain.
        return stream.readShort();
    }

    @Override
    public int readInt() throws IOException {
        return stream.readInt();
    }

    @Override
    public long readLong() throws IOException {
        return stream.readLong();
    }

    @Override
    public void readFully(final byte[] bytes) throws IOException {
        // Blocks until the array is full, or throws an EOFException if the data end first.
        stream.readFully(bytes);
    }

    @Override
    public void readFully(final byte[] bytes, final int offset, final int length) throws IOException {
        stream.readFully(bytes, offset, length);
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setSize(final long size) {
        // Replaces the available() estimate with a length the caller knows; only getSize reads it
        // back.
        this.size = size;
    }

    @Override
    public void mark(final int readLimit) {
        // Works only if the wrapped stream supports marks, since DataInputStream passes mark and
        // reset on to it.
        stream.mark(readLimit);
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    /**
     * The stream is closed whatever the value of initialize.
     */
    @Override
    public void close(final boolean initialize) {
        try {
            stream.close();
        } catch (final IOException e) {
            // A failure to close is logged and not thrown to the caller.
            LOG.error("Failed to close stream", e);
        }
    }

    @Override
    public void gotoPosition(final long newPosition) throws IOException {
        // This is an IllegalStateException, not the IOException the signature declares.
        throw new IllegalStateException(StandardInputStream.class.getSimpleName() + " does not support gotoPosition");
    }

    @Override
    public void skipBytes(final int bytes) throws IOException {
        // At end of data DataInputStream.skipBytes stops early without throwing.
        stream.skipBytes(bytes);
    }
}

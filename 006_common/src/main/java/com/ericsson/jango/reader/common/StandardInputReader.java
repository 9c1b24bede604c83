/*
 * Line reader over a plain InputStream that relies on PositionBufferedReader for the position
 * count; it reads forward only, so gotoPosition always fails with IllegalStateException.
 */
package com.ericsson.jango.reader.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandardInputReader implements IInputReader {
    private static final Logger LOG = LoggerFactory.getLogger(StandardInputReader.class);

    private PositionBufferedReader reader;
    private long size;

    public StandardInputReader(final InputStream is) {
        reader = new PositionBufferedReader(new InputStreamReader(is));

        // The size is what available() reports at construction, which for a stream is the count
        // readable without blocking; it stays 0 if available() throws, and setSize can replace it.
        try {
            size = is.available();

        } catch (final IOException e) {
        }
    }

    @Override
    public String readLine() throws IOException {
        return reader.readLine();
    }

    @Override
    public long getPosition() {
        return reader.getPosition();
    }

    @Override
    public void gotoPosition(final long newPosition) throws IOException {
        throw new IllegalStateException(StandardInputReader.class.getSimpleName() + " does not support gotoPosition");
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
        // Unlike the random-access reader, this closes regardless of the initialize flag.
        try {
            reader.close();
        } catch (final IOException e) {
            LOG.error("Failed to close reader", e);
        }
    }
}

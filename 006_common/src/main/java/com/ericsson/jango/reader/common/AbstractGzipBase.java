/*
 * Wraps a caller's input stream so that gzip-compressed and plain input read the same way, then
 * hands the result to a subclass through setInternalStream. createDataInputStream peeks at the
 * first two bytes, adds a decompressing layer when they are the gzip header, and records whether
 * byte sizes can be trusted. isSizeAware reports the flag from the most recent call.
 */
package com.ericsson.jango.reader.common;

import com.ericsson.jango.core.read.AbstractReader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class AbstractGzipBase extends AbstractReader {

    private boolean sizeAware;

    /**
     * A null stream is ignored, leaving any earlier internal stream and size flag unchanged.
     */
    public void setInputStream(final InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return;
        }

        setInternalStream(createDataInputStream(inputStream));
    }

    public void setSizeAware(final boolean isSizeAware) {
        sizeAware = isSizeAware;
    }

    @Override
    public boolean isSizeAware() {
        return sizeAware;
    }

    public DataInputStream createDataInputStream(final InputStream inputStream) throws IOException {
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        final DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);

        // Gzip input is not size aware because the compressed byte count does not give the
        // decompressed length; the decompressor wraps the buffered stream whose position the
        // header check restored.
        if (GzipHandler.isGzipHeader(dataInputStream)) {
            setSizeAware(false);
            return new DataInputStream(new BufferedInputStream(GzipHandler.createGzipInputStream(bufferedInputStream)));
        } else {
            setSizeAware(true);
            return dataInputStream;
        }
    }

    public BufferedReader createBufferedReader(final InputStream inputStream) throws IOException {
        return new BufferedReader(new InputStreamReader(createDataInputStream(inputStream)));
    }

    protected abstract void setInternalStream(final InputStream inputStream) throws IOException;

}

/*
 * Static helpers that detect the gzip header without consuming input and wrap a stream for
 * decompression.
 */
package com.ericsson.jango.reader.common;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipHandler {

    private static final int SHORT_SIZE = 2;
    // GZIP magic bytes 0x1f 0x8b read as a big-endian short
    private static final short GZIP_HEADER = 8075;

    private GzipHandler() {

    }

    public static boolean isGzipHeader(final DataInputStream dataInputStream) throws IOException {
        // With fewer than two bytes reported available the input is treated as plain.
        if (dataInputStream.available() < SHORT_SIZE) {
            return false;
        }
        // mark and reset return the stream to its start, so the header bytes are still read by
        // whichever stream is built next; readShort reads them big-endian.
        dataInputStream.mark(SHORT_SIZE);
        final int gzipHeader = dataInputStream.readShort();
        dataInputStream.reset();
        return gzipHeader == GZIP_HEADER;
    }

    public static GZIPInputStream createGzipInputStream(final BufferedInputStream bufferedInputStream) throws IOException {
        return new GZIPInputStream(bufferedInputStream);
    }

}

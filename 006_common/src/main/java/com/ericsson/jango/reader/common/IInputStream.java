/*
 * Contract for binary readers that also track a size, seek, support mark and reset, and take a
 * close flag; RandomAccessInputReaderStream implements it over a RandomAccessFile.
 */
package com.ericsson.jango.reader.common;

import java.io.IOException;

public interface IInputStream {

    int read() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    void readFully(byte[] bytes) throws IOException;

    void readFully(byte[] bytes, int offset, int length) throws IOException;

    long getSize();

    void setSize(long size);

    void mark(int readLimit);

    void reset() throws IOException;

    void close(boolean initialize);

    void gotoPosition(long newPosition) throws IOException;

    void skipBytes(final int bytes) throws IOException;
}

/*
 * Wraps a file path in a random-access stream and passes it to the inherited Hi-Cap setup, which
 * consumes the 4-byte header and creates a source id.
 */
package com.ericsson.jango.reader.common.hicap;

import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.IOException;

public class RandomAccessHiCapFileReader extends HiCapFileReader implements IRandomAccessFileReader {

    @Override
    public void setRandomAccessStream(String path) throws IOException {
        setIInputStream(new RandomAccessInputReaderStream(path));
    }
}

/*
 * Wraps a file path in a random-access stream and passes it to the inherited ESI setup, which
 * skips the 12-byte identifier and creates a source id.
 */
package com.ericsson.jango.reader.common.esi;

import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.IOException;

public class RandomAccessBasebandEsiFileReader extends BasebandEsiFileReader implements IRandomAccessFileReader {

    @Override
    public void setRandomAccessStream(String path) throws IOException {
        setIInputStream(new RandomAccessInputReaderStream(path));
    }

}

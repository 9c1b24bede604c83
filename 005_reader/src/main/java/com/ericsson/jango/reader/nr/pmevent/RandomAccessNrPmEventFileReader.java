/*
 * Opens the NR PM event reader's input by file name as a RandomAccessInputReaderStream. It goes
 * through setIInputStream, so the positions are reset and a new source id is assigned.
 */
package com.ericsson.jango.reader.nr.pmevent;

import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.IOException;

/**
 * NrPmEventFileReader that reads its file through a random access stream.
 */
public class RandomAccessNrPmEventFileReader extends NrPmEventFileReader implements IRandomAccessFileReader {

    @Override
    public void setRandomAccessStream(String filename) throws IOException {
        setIInputStream(new RandomAccessInputReaderStream(filename));
    }

}

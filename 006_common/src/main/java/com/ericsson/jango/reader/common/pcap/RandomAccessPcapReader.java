package com.ericsson.jango.reader.common.pcap;

import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.IOException;

/**
 * Extends the functionality of the {@link PcapReader} class with the facility to randomly access
 * pcap dumps.<br>
 */
public class RandomAccessPcapReader extends PcapReader implements IRandomAccessFileReader
{

    /**
     * Puts a RandomAccessInputReaderStream over filename in place of the current stream, and goes
     * through setIInputStream like any other stream.
     */
    @Override
    public void setRandomAccessStream(String filename) throws IOException
    {
        setIInputStream(new RandomAccessInputReaderStream(filename));
    }

}

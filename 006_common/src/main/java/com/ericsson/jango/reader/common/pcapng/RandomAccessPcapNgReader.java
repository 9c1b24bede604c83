/*
 * Reads PCAP-NG events through a random-access file stream, reusing the inherited event parsing
 * and handing end of file or a read failure back to the caller as a null result.
 */
package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.EOFException;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a non-sequential PCAP-NG file reader.
 */
public class RandomAccessPcapNgReader extends PcapNgReader implements IRandomAccessFileReader {
    
    private static final Logger LOG = LoggerFactory.getLogger(RandomAccessPcapNgReader.class);

    /**
     * Reads a message from the PCAP-NG file.
     * 
     * @return the extracted message.
     */
    @Override
    public IDataInfo read(MessageContext context) {
        
        try {
            return readEvent(context, false);
        } catch (EOFException e) {
            // Expected.
        } catch (IOException ioe) {
            LOG.error("Failed to read", ioe);
        }
        
        // Reached only after an exception: end of file returns null silently while other I/O
        // errors are logged first, so null means no message either way.
        return null;
    }
    
    /**
     * Installs a new random-access stream on the named file as the inherited input, so later reads
     * draw from that file.
     */
    public void setRandomAccessStream(String filename) throws IOException {
        
        this.setIInputStream(new RandomAccessInputReaderStream(filename));
    }
}

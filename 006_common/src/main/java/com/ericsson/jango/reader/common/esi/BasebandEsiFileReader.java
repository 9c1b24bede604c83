package com.ericsson.jango.reader.common.esi;

import com.ericsson.jango.core.data.BitArray;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.reader.common.AbstractGzipStream;
import com.ericsson.jango.reader.common.IInputStream;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Input reader that reads Baseband ESI fragments and returns them as data.
 * <p>
 * The Baseband ESI Input Reader Assumptions: 1. File header (identifier) is the
 * first 12 characters in the input stream
 *
 * The Baseband ESI input reader Dependencies: 1. Dependencies on SourceIdGenerator class
 * 2. Dependencies on BitArray class to contain read data
 */
public class BasebandEsiFileReader extends AbstractGzipStream implements IFileReader {

    private static final Logger log = LoggerFactory.getLogger(com.ericsson.jango.reader.common.esi.BasebandEsiFileReader.class);
	
    private static final String ESI = "ESI";

    /**
     * This is the Baseband ESI file header field.
     */
    private static final String ESI_FILE_IDENTIFIER = "BASEBANDESI\n";
    /**
     * Length of ESI_FILE_IDENTIFIER: eleven letters plus the newline. Both the support check and
     * the header skip depend on it.
     */
    private static final int ESI_FILE_IDENTIFIER_LENGTH = 12;

    /**
     * A fragment starts with a 27-byte header, made of 19 bytes followed by the 8-byte size field.
     * The payload size is added to this.
     */
    private static final int FRAGMENT_LENGTH = 27; // in bytes length
    private static final int FRAGMENT_LENGTH_WITHOUT_ESI_STRUCT_SIZE = 19; // in bytes length
    private static final int ESI_STRUCT_SIZE_LENGTH = 8; // in bytes length

    /**
     * The source identifier.
     */
    private long srcId;
    /**
     * The file position.
     */
    private long filePosition;
    /**
     * The current position.
     */
    private long currentPosition;

    @Override
    public void setIInputStream(IInputStream stream) throws IOException {
        // The stream must be in place before the header is skipped. Positions then count from the
        // first fragment, and each new stream gets a fresh source id.
        super.setIInputStream(stream);
        currentPosition = 0;
        filePosition = 0;
        skipHeaderData();
        filePosition = ESI_FILE_IDENTIFIER_LENGTH;
        srcId = SourceIdGenerator.createSourceId();
    }
    
    private void skipHeaderData() throws IOException {
        getIInputStream().skipBytes(ESI_FILE_IDENTIFIER_LENGTH);
    }    

    @Override
    public boolean isFileSupported(InputStream input)  {
    	
    	 try {
    		 // With fewer bytes than the identifier the file cannot match, so nothing is read.
    		 if (input.available() < ESI_FILE_IDENTIFIER_LENGTH) {
    			 log.debug("ESI file reader header length is longer than input provided - file not supported");
    			 return false;
    		 }

    		 String header = getHeader(input);
    		 if (!ESI_FILE_IDENTIFIER.equals(header)) {
    			 return false;
    		 }
	    		    	
    		 log.debug("ESI file reader header match with current file - file supported");
    		 return true;
    		 
    	 }  catch (IOException ioe) {    		 	
        	log.warn("Failed to check if file is supported", ioe);    
        	return false;
     	}          	    	
    }

    @Override
    public void setFilename(String name) {
    	// No need for filename - no action needed
    }
    
    @Override
	public void gotoPosition(long position) throws IOException {
		// The position must be a fragment start, because the next read parses a fragment header
		// there.
		getIInputStream().gotoPosition(position);
		filePosition = position;
		
	}
    
    /***
     * Read ESI file header to determine if the file format is supported by the reader  
     * @param input
     * @return the header of current file as a string value
     * @throws IOException - if the stream is closed an IOException is thrown
     */
    private String getHeader(InputStream input) throws IOException {
        byte[] headerData = new byte[ESI_FILE_IDENTIFIER_LENGTH];
        DataInputStream dataInputStream = createDataInputStream(input);
        dataInputStream.readFully(headerData);
        
        return new String(headerData, Charset.defaultCharset());
    }
    
    @Override
    public long getSize() {    	
        return getIInputStream().getSize();
    }

    @Override
    public void setSize(long size) {
    	getIInputStream().setSize(size);
    }

    @Override
    public String getName() {
        return "BasebandEsiFileReader";
    }

    @Override
    public IDataInfo read(final MessageContext context) {
        IDataInfo dataInfo = null;
        // currentPosition records where this fragment begins. filePosition only advances after a
        // full fragment has been read, so on end of file or error it stays put and null is
        // returned.
        currentPosition = filePosition;
        try {
            int fragmentSize = getFragmentSize();
            dataInfo = new DataInfo(new BitArray(getEsiData(fragmentSize)));
            dataInfo.setByteOrder(ByteOrder.LITTLE_ENDIAN);
            context.set("ESI_MSG", ESI);
            context.setSrcId(srcId);
            filePosition += fragmentSize;
        } catch (EOFException eofe) {
        	log.debug("End of file when reading Baseband ESI file");
        } catch (IOException ex) {
        	log.warn("Failed to read ESI file", ex);
        }
        return dataInfo;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    private int getFragmentSize() throws IOException {
    	// The mark covers the 27 bytes read below. Reset then returns to the fragment start, so
    	// getEsiData reads the header again as part of the fragment.
    	getIInputStream().mark(FRAGMENT_LENGTH);
    	getIInputStream().readFully(new byte[FRAGMENT_LENGTH_WITHOUT_ESI_STRUCT_SIZE]);
        byte[] esiDataSize = new byte[ESI_STRUCT_SIZE_LENGTH];
        getIInputStream().readFully(esiDataSize);
        // Only the first four bytes of the size field are used, read little-endian. For example, a
        // value of 100 gives a 127-byte fragment.
        int esiDataSizeValue = ByteBuffer.wrap(esiDataSize)
                .order(ByteOrder.LITTLE_ENDIAN).getInt();
        int fragmentSize = FRAGMENT_LENGTH + esiDataSizeValue;
        getIInputStream().reset();
        return fragmentSize;
    }

    @Override
    public void close(boolean awaitTermination) {
        if (getIInputStream() != null) {
            getIInputStream().close(awaitTermination);
        }
    }

    private byte[] getEsiData(int fragmentSize) throws IOException {
        byte[] esiData = new byte[fragmentSize];
        getIInputStream().readFully(esiData);
        return esiData;
    }

}

package com.ericsson.jango.reader.lte;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IReaderControl;
import com.ericsson.jango.reader.common.AbstractGzipStream;
import com.ericsson.jango.reader.common.IInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads length-prefixed records, each starting with a two-byte big-endian length that counts the
 * length bytes as well, and can filter them by event id and UE reference.
 */
public abstract class AbstractEventReader extends AbstractGzipStream implements IReaderControl {
	
	private static final Logger LOG = LoggerFactory.getLogger(AbstractEventReader.class);
	
	private long currentPosition;
	
	protected long filePosition; 
	
	private boolean discardEvents;
	
	private Integer[] eventList;
	private Integer[] ueRefList;
	private boolean filterEvents;
	private boolean filterUeRefs;

	@Override
	public void setInputStream(InputStream inputStream) throws IOException {
		super.setInputStream(inputStream);
		currentPosition = 0;
		filePosition = 0;
	}

	@Override
	public void setIInputStream(IInputStream stream) throws IOException {
		super.setIInputStream(stream);
		currentPosition = 0;
		filePosition = 0;
	}

	public IDataInfo read(MessageContext context) {
		IDataInfo dataInfo = null;
		try {
			boolean validatedEvent=false;
			while (!validatedEvent){
				// The start of the record about to be read is remembered here, so
				// getCurrentPosition reports the start of the record that was returned last.
				currentPosition = filePosition;
				
				int dataLength1 = getIInputStream().read();
				int dataLength2 = getIInputStream().read();
				if ((dataLength1 < 0) || (dataLength2 < 0)){
					return null;
				}
				int dataLength = (dataLength1 << 8);
				dataLength = dataLength + dataLength2;
				// The length includes its own two bytes, so a value below 2 cannot describe a
				// record and would make the skip and read sizes below negative.
				if (dataLength < 2) {
					throw new IOException("Invalid record length: " + dataLength);
				}
				
				getIInputStream().mark(2);
				// Peeks at the two bytes after the length, which hold the record type; type 4 is
				// the only type the event and UE filters look at.
				int recType = ( ( getIInputStream().read() << 8) + (getIInputStream().read()) );
				getIInputStream().reset();
				
				// The following checks will be done only if event or ue ref lists are set
				if (filterEvents == true)
				{
					//Before we read the full data check event Id and not read if we want to discard this particular event Id						
					getIInputStream().mark(5);
					getIInputStream().skipBytes(2);
					int evId1 = getIInputStream().read();
					int evId2 = getIInputStream().read();
					int evId3 = getIInputStream().read();
					// The event id is the three bytes after the record type, big-endian; for
					// example bytes 0x00 0x01 0x2C give 300.
					int evId = (evId1 << 16) + (evId2 << 8) + evId3;
					getIInputStream().reset();
					
					// Records that are not type 4 are never dropped by the event filter and fall
					// through to a full read.
					if((recType == 4) && (Arrays.asList(eventList).contains(evId) == false)){
						//We have a general record but not the eventId that we seek
						getIInputStream().skipBytes(dataLength-2);
					}					
					else if((filterUeRefs == true) && (recType == 4))
					{
						//We have a general record and the eventId we want, so now check for UeRef
						int racUeRef = findRacUeRef(dataLength);
						if(Arrays.asList(ueRefList).contains(racUeRef)){
							dataInfo = readFullEvent(dataLength, dataLength1, dataLength2);
						}
						else{
							//If we set a ueRefList and didn't find the Ue Ref in our List skip this part of the record
							getIInputStream().skipBytes(dataLength-2);							
						}
					} 
					else {	//We are not applying a list of ue refs but we are applying a list of eventIds and we have the event id in our list, so read the full event
							dataInfo = readFullEvent(dataLength, dataLength1, dataLength2);							
					}
				}
				else if ((filterUeRefs == true) && (recType == 4)){
				//No eventList is set but we are set to find a particular Ue Ref
					
					int racUeRef = findRacUeRef(dataLength);
					if(Arrays.asList(ueRefList).contains(racUeRef)){
						dataInfo = readFullEvent(dataLength, dataLength1, dataLength2);
					}
					else{
						//If we set a ueRefList and didn't find the Ue Ref in our List skip this part of the record
						getIInputStream().skipBytes(dataLength-2);						
					}
				}				
				else {
					//Read the full event - no Ue Ref or Event Id filtering is applied
					dataInfo = readFullEvent(dataLength, dataLength1, dataLength2);									
				}

				// When events are discarded, records are still consumed and the loop goes on to
				// the next one, so read returns only at end of stream or on an error.
				if(dataInfo != null) {
					if(!discardEvents){
						context.set("protocol", getEventName());
						context.setSrcAddress(getSrcAddress());
						context.setDstPort(getDstPort());
						context.setSrcId(getSrcId());	
						validatedEvent = true;
					}
				}
				
				// The position moves by the full record length whether the record was read or
				// skipped, which keeps it at the start of the next record.
				filePosition += dataLength;
			}

		    } catch (IOException ioe) {
				LOG.error("Failed to read", ioe);
		}
		return dataInfo;
	}

	public void discardIncomingEvents(boolean discardEvents){
		this.discardEvents = discardEvents;
	}
	
	public long getCurrentPosition() {
		return currentPosition;
	}

	public long getSize() {
		return getIInputStream().getSize();
	}	
	
	public void close(boolean initialize) {
		getIInputStream().close(initialize);
	}	
	
	protected abstract String getEventName();
	
	protected abstract InetAddress getSrcAddress();

	protected abstract int getDstPort();
	
	protected abstract long getSrcId();
	
	/**
	 * The two length bytes already consumed are written back first, so the returned data holds the
	 * complete record including its length.
	 */
	public DataInfo readFullEvent(int dataLength, int dataLength1, int dataLength2) throws IOException{
		byte[] data = new byte[dataLength];
		data[0] = (byte)dataLength1;
		data[1] = (byte)dataLength2;
		getIInputStream().readFully(data, 2, dataLength-2);
		return new DataInfo(data);	
	}
	
	/**
	 * Returns -1 for records of 36 bytes or fewer, which never matches a listed reference unless
	 * -1 itself is in the list.
	 */
	public Integer findRacUeRef(int dataLength) throws IOException{
		int racUeRef = -1;
		//Start to check for the racUeRef if Length of full Record is greater than 36 bytes
		if(dataLength > 36) {	
			//mark the stream by 36
			getIInputStream().mark(36);
			//skip 32 bytes (header+headerExtension length. If vn3 we will read Ue Ref anyway. 
			//If Vn2 we know that Ue Ref will exist between 33-36 bytes. If it doesn't we have data corruption).
			getIInputStream().skipBytes(32);
			//If V3 read the Ue Ref
			racUeRef = getIInputStream().readInt();	
			//Reset the stream so that we can read the whole record 
			getIInputStream().reset();
		}
		return racUeRef;		
	} 	
	
	/**
	 * The list is comma-separated decimal; an entry that does not parse throws
	 * NumberFormatException, and an empty string turns event filtering off.
	 */
	public void setEventList(String evListString){	
		if(evListString.isEmpty() == true){
			filterEvents = false;
			return;
		}
		filterEvents = true;
		String[] events = evListString.split(",");
		int numEvents = events.length;
		eventList = new Integer[numEvents];
		for (int i=0; i<numEvents; i++){
			eventList[i] = Integer.parseInt(events[i]);
		}
	}
	
	public void setUeRefList(String ueListString){	
		if(ueListString.isEmpty() == true){
			filterUeRefs = false;
			return;
		}
		filterUeRefs = true;
		String[] ueRefs = ueListString.split(",");
		int numUeRefs = ueRefs.length;
		ueRefList = new Integer[numUeRefs];
		for (int i=0; i<numUeRefs; i++){
			ueRefList[i] = Integer.parseInt(ueRefs[i]);
		}
    }
}

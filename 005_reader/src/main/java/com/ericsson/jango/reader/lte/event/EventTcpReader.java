/*
 * Reads LTE events from an input stream through the shared event-reading logic of its base class.
 * The constructor wraps the stream and fixes the sender address, the destination port and a
 * generated source id. The three getters only hand these values back to the base class.
 */
package com.ericsson.jango.reader.lte.event;

import com.ericsson.jango.core.read.IReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.reader.common.StandardInputStream;
import com.ericsson.jango.reader.lte.AbstractEventReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;

public class EventTcpReader extends AbstractEventReader implements IReader {
	private final InetAddress srcAddress;
	private final int dstPort;
	private long srcId;
	
	public EventTcpReader (InputStream inputStream, InetAddress srcAddress, int dstPort) throws IOException {
		// Buffering groups the many small reads on the underlying stream into larger ones.
		setIInputStream(new StandardInputStream(new BufferedInputStream(inputStream)));
		this.srcAddress = srcAddress;
		this.dstPort = dstPort;
		// The id is created once in the constructor, so getSrcId returns the same value for the
		// reader's whole life.
		srcId = SourceIdGenerator.createSourceId();
	}

	@Override
	public String getName () {
		return "EventTcpReader";
	}

	@Override
	protected String getEventName () {
		return "LTEEvent";
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.AbstractEventReader#getSrcAddress()
	 */
	@Override
	protected InetAddress getSrcAddress() {
		return srcAddress;
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.AbstractEventReader#getDstPort()
	 */
	@Override
	protected int getDstPort() {
		return dstPort;
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.AbstractEventReader#getSrcId()
	 */
	@Override
	protected long getSrcId() {
		return srcId;
	}
}

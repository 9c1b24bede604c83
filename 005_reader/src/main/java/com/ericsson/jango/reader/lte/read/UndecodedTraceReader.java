/*
 * Acts as the reader on the consuming side of a trace queue. Producers put TraceInfo objects into
 * the buffer returned by getTraceBuffer. read takes one per call, wraps its data in a DataInfo and
 * fills the message context with source id, source address, read time, destination port and
 * protocol. A capacity of 0 selects an unlimited queue, and any other value a limited one.
 */
package com.ericsson.jango.reader.lte.read;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.IQueue;
import com.ericsson.jango.core.util.LimitedQueue;
import com.ericsson.jango.core.util.UnlimitedQueue;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UndecodedBufferReader reads <i>unprocessed</i> traces and acts as main reader and buffer for the corresponding listeners
 *
 */
public class UndecodedTraceReader extends AbstractReader {
	private static final Logger LOG = LoggerFactory.getLogger(UndecodedTraceReader.class);

	private final IQueue<TraceInfo> traceBuffer;

	public UndecodedTraceReader (int bufferCapacity) {
		if (0 == bufferCapacity) {
			traceBuffer = new UnlimitedQueue<TraceInfo>();
		} else {
			traceBuffer = new LimitedQueue<TraceInfo>(bufferCapacity);
		}
	}

	@Override
	public String getName () {
		return "UndecodedBufferReader";
	}

	@Override
	public IDataInfo read (MessageContext mc) {
		IDataInfo di = null;
		try {
			// If take is interrupted, the error is logged and read returns null.
			TraceInfo traceInfo = traceBuffer.take();
			byte[] data = traceInfo.getData();
			di = new DataInfo(data);
			// A trace received without a source address has neither source id nor address.
			if (traceInfo.getSourceAddress() != null) {
				// The raw address bytes also serve as the source id, converted by Convert.toULong.
				mc.setSrcId(Convert.toULong(traceInfo.getSourceAddress()));
				// getByAddress throws for an address array of illegal length; the remaining
				// context fields are then not set, though the DataInfo is still returned.
				mc.setSrcAddress(InetAddress.getByAddress(traceInfo.getSourceAddress()));
			}
			// The timestamp is the moment the trace is taken from the buffer, not when it was
			// received.
			mc.setMilliseconds(Calendar.getInstance().getTimeInMillis());
			mc.setDstPort(traceInfo.getPort());
			mc.set("protocol", traceInfo.getProtocol());
		} catch (UnknownHostException uhe) {
			LOG.error("Failed to read", uhe);
		} catch (InterruptedException ie) {
			LOG.error("Failed to read", ie);
		}
		return di;
	}

	@Override
	public void close (boolean all) {
		
	}

	@Override
	public boolean isSizeAware () {
		// Not size aware, so the position and size below are always reported as 0.
		return false;
	}

	@Override
	public long getCurrentPosition () {
		return 0;
	}

	@Override
	public long getSize () {
		return 0;
	}

	public IQueue<TraceInfo> getTraceBuffer () {
		return traceBuffer;
	}

	public int getTraceBufferSize () {
		return traceBuffer.size();
	}

	/**
	 * Drops every trace still waiting in the buffer.
	 */
	public void emptyEventBuffer () {
		traceBuffer.clear();
	}
}

/*
 * Reads length-prefixed LTE events from one TCP stream and puts each one on a shared queue as a
 * TraceInfo. Each is tagged LTEEvent with the listening port and the peer's address bytes. run
 * calls readEvent until deactivate is called or the stream ends. discardIncomingEvents lets the
 * loop keep reading while dropping events, and close shuts the stream from outside.
 */
package com.ericsson.jango.reader.lte.read;

import com.ericsson.jango.core.util.IQueue;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TcpReaderTask reads incoming events over socket
 */
public class EventTcpReaderTask implements IReaderTask, Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(EventTcpReaderTask.class);

	private final IQueue<TraceInfo> queue;
	private final DataInputStream stream;
	private final byte[] sourceAddress;
	private final int port;

    private boolean deactivated;
    private boolean discardEvents;

	public EventTcpReaderTask(int port, IQueue<TraceInfo> queue, InputStream inputStream, InetAddress sourceAddress) {
		this.port = port;
		this.queue = queue;
		this.stream = new DataInputStream(new BufferedInputStream(inputStream));
		this.sourceAddress = sourceAddress.getAddress();
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.IReaderTask#deactivate()
	 */
	@Override
	public void deactivate () {
		deactivated = true;
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.IReaderTask#discardIncomingEvents(boolean)
	 */
	@Override
	public void discardIncomingEvents (boolean discard) {
		discardEvents = discard;
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.IReaderTask#close()
	 */
	@Override
	public void close () {
		try {
			stream.close();
		} catch (IOException ioe) {
			LOG.info("Failed to close stream", ioe);
		}
	}

	public void run () {
		// A read error is logged and the loop tries the next event, so only deactivation,
		// including at end of stream, stops it.
		while (!deactivated) {
			try {
				readEvent();
			} catch (IOException ioe) {
				LOG.error("Failed to read event", ioe);
			}
		}
	}

	private void readEvent () throws IOException {
		// read returns -1 at end of stream; otherwise it returns one byte as 0 to 255.
		int dataLength1 = stream.read();
		int dataLength2 = stream.read();
		// At the end of the stream the task ends, as NrPmEventTcpReaderTask does.
		if (dataLength1 < 0 || dataLength2 < 0) {
			deactivate();
			return;
		}
		
		// the first two bytes hold the total event length and are kept in the event data
		int length = dataLength1 << 8;
		length += dataLength2;
		// A value below 2 cannot even cover its own two-byte prefix.
		if (length < 2) {
			throw new IOException("Invalid event length: " + length);
		}

		byte[] data = new byte[length];
		data[0] = (byte)dataLength1;
		data[1] = (byte)dataLength2;

		// readFully blocks until the rest of the event arrives, and throws EOFException if the
		// stream ends first.
		stream.readFully(data, 2, length - 2);

		// When discarding, the bytes have still been consumed, so the stream stays aligned on
		// event boundaries.
		if (!discardEvents) {
			try {
				queue.put(new TraceInfo("LTEEvent", port, data.length, sourceAddress, data));
			} catch (InterruptedException inte) {
					LOG.error("Failed to put trace in queue", inte);
			}
		}
	}
}

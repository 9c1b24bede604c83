/*
 * Reads events from one TCP stream, each framed by a varint length prefix. Each one is put on a
 * shared queue as a TraceInfo tagged NrPmEvent with the listening port and the peer's address
 * bytes. run calls readEvent until deactivated, which also happens when the stream ends cleanly
 * between events. readDelimiter decodes the prefix, and readData then collects exactly that many
 * bytes.
 */
package com.ericsson.jango.reader.lte.read;

import com.ericsson.jango.core.util.IQueue;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TcpReaderTask reads incoming events over socket
 */
public class NrPmEventTcpReaderTask implements IReaderTask, Runnable {
	private static final Logger LOG = LoggerFactory.getLogger(NrPmEventTcpReaderTask.class);
	/**
	 * Upper bound for each read, so a large declared length does not allocate its whole buffer up
	 * front.
	 */
	private static final int READ_CHUNK_SIZE = 8192;

	private final IQueue<TraceInfo> queue;
	private final DataInputStream stream;
	private final byte[] sourceAddress;
	private final int port;
    private boolean deactivated;
    private boolean discardEvents;

	public NrPmEventTcpReaderTask(int port, IQueue<TraceInfo> queue, InputStream inputStream, InetAddress sourceAddress) {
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
		while (!deactivated) {
			try {
				readEvent();
			} catch (IOException ioe) {
				LOG.error("Failed to read event", ioe);
			}
		}
	}

	private void readEvent () throws IOException {
		final int delimiter = readDelimiter(stream);
		// -1 means the stream ended before a new event began, which ends the task; an end inside a
		// prefix throws instead.
		if (delimiter == -1) {
			deactivate();
			return;
		}
		final byte[] data = readData(delimiter);

		if (!discardEvents) {
			try {
				queue.put(new TraceInfo("NrPmEvent", port, data.length, sourceAddress, data));
			} catch (InterruptedException inte) {
				LOG.error("Failed to put trace in queue", inte);
			}
		}
	}

	// reads the event data in chunks, so memory grows only with the bytes actually received
	private byte[] readData(final int length) throws IOException {
		// Both start at no more than one chunk, and the output grows as bytes arrive. For example,
		// a declared 20000 bytes is read in pieces of up to 8192.
		final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
		final byte[] chunk = new byte[Math.min(length, READ_CHUNK_SIZE)];
		int remaining = length;
		while (remaining > 0) {
			// read may return fewer bytes than asked, so the loop runs until the declared length
			// is consumed. A length of 0 skips the loop and yields an empty array.
			final int count = stream.read(chunk, 0, Math.min(remaining, chunk.length));
			if (count < 0) {
				throw new EOFException("Stream ended within event data");
			}
			out.write(chunk, 0, count);
			remaining -= count;
		}
		return out.toByteArray();
	}

	// reads a varint encoded length prefix, 7 bits per byte, least significant group first
	private int readDelimiter(final DataInputStream inputStream) throws IOException {
		long value = 0;
		int bitsRead = 0;
		int data;
		// A byte with the high bit set adds its low 7 bits and continues, and the first byte
		// without it ends the number. For example, 0xAC 0x02 gives 0x2C = 44 plus 2 << 7 = 256, so
		// 300.
		while ((data = inputStream.read()) != -1 && (data & 0x80) != 0) {
			value |= (long) (data & 0x7f) << bitsRead;
			bitsRead += 7;
			// Five continuation bytes (35 bits) are allowed before the final byte; a sixth raises
			// bitsRead to 42 and throws.
			if (bitsRead > 5 * 7) {
				throw new IOException("Length of delimiter is to long: " + bitsRead);
			}
		}
		// -1 before any byte means a clean end of stream, while -1 after continuation bytes means
		// the prefix was cut off.
		if (data == -1) {
			if (bitsRead == 0) {
				return -1;
			}
			throw new EOFException("Stream ended within length delimiter");
		}
		// The final byte has its high bit clear, so it is added whole at the current shift.
		value |= (long) data << bitsRead;
		// The shift can reach 35 bits, so larger values are rejected before the cast to int could
		// wrap.
		if (value > Integer.MAX_VALUE) {
			throw new IOException("Length of event is out of range: " + value);
		}
		return (int) value;
	}
}

/*
 * Receives UDP datagrams on a bound channel and puts each one on a shared queue as a TraceInfo.
 * The constructor opens and binds a blocking DatagramChannel and records the port actually bound.
 * run receives into one reused buffer until deactivated. getTraceInfo turns that buffer into a
 * TraceInfo, and subclasses override it to parse their own framing. deactivate closes the channel,
 * which also ends a run that is blocked in receive.
 */
package com.ericsson.jango.reader.lte.read;

import com.ericsson.jango.core.util.IQueue;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UdpReaderTask reads incoming traces over udp socket
 */
public class UdpReaderTask implements IReaderTask, Runnable {
	private static final Logger LOG = LoggerFactory.getLogger(UdpReaderTask.class);

	/**
	 * A datagram larger than this buffer is truncated by receive, and its remaining bytes are
	 * lost.
	 */
	private static final int BUFFER_SIZE = 10000;
	/**
	 * A 10 MiB socket receive buffer holds bursts while run is busy queuing; the OS treats the
	 * size as a hint and may grant less.
	 */
	private static final int UDP_RECEIVE_BUFFER_SIZE = 1024 * 1024 * 10;

	private final IQueue<TraceInfo> queue;
	private String protocol;
	private int port;
	private final ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
	private final DatagramChannel datagramChannel;
    private boolean deactivated;
    private boolean discardEvents;

	/**
	 * Binds to an ephemeral port on all addresses with a null protocol; getLocalPort then gives
	 * the chosen port.
	 */
	public UdpReaderTask(IQueue<TraceInfo> queue) throws IOException {
		this(queue, null, 0, null);
	}

	public UdpReaderTask(IQueue<TraceInfo> queue, InetAddress address, int port, String protocol) throws IOException {
		this.queue = queue;
		this.protocol = protocol;

		datagramChannel = DatagramChannel.open();
		datagramChannel.configureBlocking(true);

		DatagramSocket socket = datagramChannel.socket();
		try {
			socket.bind(new InetSocketAddress(address, port));
		} catch (BindException binde) {
			// Rethrown as a BindException naming the port and the address, with * standing for all
			// addresses.
			throw new BindException(binde.getMessage() + " when trying to bind to port " + port +
					" on address " + (address == null ? "*" : address) +
					". Please make sure no other application is listening to that port, and the address is correctly configured.");
		}
		socket.setReceiveBufferSize(UDP_RECEIVE_BUFFER_SIZE);

		// With port 0 the OS picks the port, so the value is read back from the socket rather than
		// taken from the argument.
		this.port = socket.getLocalPort();
	}

	public int getLocalPort () {
		return port;
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.IReaderTask#deactivate()
	 */
	@Override
	public void deactivate () {
		deactivated = true;
		// Closing the channel wakes a run blocked in receive, which then leaves through its
		// IOException handler.
		close();
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.IReaderTask#discardIncomingEvents(boolean)
	 */
	@Override
	public void discardIncomingEvents (boolean discard) {
		discardEvents = discard;
	}

	public void run () {
		try {
			while (!deactivated) {
				// clear resets position and limit, so each datagram is written from offset 0.
				buffer.clear();
				SocketAddress socketAddress = datagramChannel.receive(buffer);
				// Discarded datagrams are still received, so the socket buffer keeps draining.
				if (!discardEvents) {
					// flip limits the buffer to the bytes just received, so getTraceInfo sees only
					// this datagram.
					buffer.flip();
					try {
						queue.put(getTraceInfo(buffer, socketAddress));
					} catch (InterruptedException inte) {
						LOG.error("Failed to put trace in queue", inte);
					}
				}
			}
		} catch (IOException ioe) {
			// Any receive failure ends the loop, including the closed channel after deactivate or
			// close.
			LOG.info("Failed to read. Reader probably closed.", ioe);
		}
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.IReaderTask#close()
	 */
	@Override
	public void close () {
		try {
			datagramChannel.close();
		} catch (IOException ioe) {
			LOG.error("Failed to close datagram channel", ioe);
		}
	}

	protected TraceInfo getTraceInfo (ByteBuffer buffer, SocketAddress socketAddress) {
		byte[] sourceAddress = null;
		// Without an InetSocketAddress carrying an address, the source stays null, and read then
		// sets no source in the context.
		if (socketAddress != null && socketAddress instanceof InetSocketAddress) {
			InetAddress address = ((InetSocketAddress) socketAddress).getAddress();
			if (address != null) {
				sourceAddress = address.getAddress();
			}
		}
		// The payload is copied out because the shared buffer is overwritten by the next receive.
		byte[] data = new byte[buffer.remaining()];
		buffer.get(data);
		return new TraceInfo(protocol, port, data.length, sourceAddress, data);
	}
}

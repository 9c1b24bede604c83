/*
 * Receives traces that a remote trace router forwards over UDP. The base class binds a UDP socket
 * to an ephemeral port on all addresses. The constructor then looks up a session factory over RMI
 * at the router and opens a session announcing this host's address and port, the user, the wanted
 * sources and the trace types. Each datagram is parsed by getTraceInfo using the router's own
 * framing, and close ends the router session before closing the socket.
 */
package com.ericsson.jango.reader.lte.read;

import com.ericsson.jango.core.util.IQueue;
import com.ericsson.ltt.remote.ClientInfo;
import com.ericsson.ltt.remote.ISession;
import com.ericsson.ltt.remote.ISessionFactory;
import com.ericsson.ltt.remote.TraceType;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RouterReaderTask reads incoming traces from the router.
 */
public class RouterUdpReaderTask extends UdpReaderTask {
    private static final Logger LOG = LoggerFactory.getLogger(RouterUdpReaderTask.class);
    private ISession session;

	public RouterUdpReaderTask (IQueue<TraceInfo> queue, InetAddress routerAddress, String interfaceName,
			Collection<InetAddress> sources, List<String> traceTypes) throws IOException, NotBoundException {
		super(queue);

		Registry registry = LocateRegistry.getRegistry(routerAddress.getHostAddress(), 11099);
		// lookup throws NotBoundException if no SessionFactory is registered, and the constructor
		// passes it on.
		ISessionFactory sessionFactory = (ISessionFactory) registry.lookup("SessionFactory");

		InetAddress localInetAddress = AddressUtility.getInetAddress(interfaceName);
		// The socket is bound to all addresses, so the address told to the router comes from the
		// interface setting, paired with the port the base class actually bound.
		InetSocketAddress localSocketAddress = new InetSocketAddress(localInetAddress, getLocalPort());

		AddressUtility.printWarningForLocalAddress(routerAddress.getHostAddress(), localInetAddress);

		ClientInfo clientInfo = new ClientInfo();
		clientInfo.setAddress(localSocketAddress);
		clientInfo.setUsername(System.getProperty("user.name"));
		for (InetAddress source : sources) {
			clientInfo.addSource(source);
		}
		for (String traceTypeName : traceTypes) {
			// Names are trimmed and lower-cased before lookup, e.g. " Name " becomes "name"; names
			// that resolve to UNKNOWN are skipped without notice.
			TraceType traceType = TraceType.getTraceTypeByName(traceTypeName.trim().toLowerCase());
			if (traceType != TraceType.UNKNOWN) clientInfo.addTraceType(traceType);
		}

		session = sessionFactory.createSession(clientInfo);
		// A null session becomes an IOException, so a constructed task always holds a session that
		// has been opened.
		if (session == null) {
			throw new IOException("Could not connect to trace router.");
		}
		session.open();
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.UdpReaderTask#close()
	 */
	@Override
	public void close () {
		try {
			// The router session is ended first, and the socket is still closed if that remote
			// call throws RemoteException.
			session.close();
		} catch (RemoteException rex) {
			LOG.error("Failed to close router session", rex);
		}

		super.close();
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.read.UdpReaderTask#getTraceInfo(java.nio.ByteBuffer, java.net.SocketAddress)
	 */
	@Override
	protected TraceInfo getTraceInfo (ByteBuffer buffer, SocketAddress socketAddress) {
		// Frame: a one-byte address length, the address, a one-byte trace type, a four-byte
		// big-endian length, then the trace bytes. An empty datagram gives -1 here.
		byte sourceLength = buffer.hasRemaining() ? buffer.get() : -1;
		// The address plus the 5 bytes of type and length must be present, or an empty TraceInfo
		// is returned. A length byte of 0x80 or more is negative as a signed byte and is rejected
		// too.
		if (sourceLength < 0 || buffer.remaining() < sourceLength + 5) {
			return new TraceInfo("", 0, 0, null, new byte[0]);
		}
		byte[] sourceAddress = new byte[sourceLength];
		buffer.get(sourceAddress);

		int traceType = buffer.get();
		int traceLength = buffer.getInt();
		// The declared length is clamped to the bytes actually left and to at least 0. For
		// example, a claimed 5000 with 1200 remaining gives 1200, and a negative value gives 0.
		traceLength = Math.max(0, Math.min(traceLength, buffer.remaining()));

		byte[] data = new byte[traceLength];
		buffer.get(data);

		// Each known type code maps to a fixed protocol name and destination port; any other code
		// keeps the data with an empty protocol and port 0.
		switch (traceType) {
		case 0:
			return new TraceInfo("CPP", 33078, traceLength, sourceAddress, data);
		case 1:
			return new TraceInfo("HiCap", 33079, traceLength, sourceAddress, data);
		case 2:
			return new TraceInfo("LTEEvent", 51543, traceLength, sourceAddress, data);
		case 4:
			return new TraceInfo("NrPmEvent", 51544, traceLength, sourceAddress, data);
		case 5:
			return new TraceInfo("NrPmEvent", 51545, traceLength, sourceAddress, data);
		default:
			return new TraceInfo("", 0, traceLength, sourceAddress, data);
		}
	}
}

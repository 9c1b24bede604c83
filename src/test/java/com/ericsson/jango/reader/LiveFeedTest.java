/*
 * Feeds event records and datagrams through live sources and checks what comes out on the reader
 * side. One test reads a loopback TCP connection directly with an event reader. Another pushes
 * byte streams and a UDP datagram through reader tasks into the trace buffer of an undecoded trace
 * reader, then reads each record back with the context it fills. The last test binds a session
 * factory in an RMI registry, starts a router reader task and reads back the datagrams that the
 * session's open() sends. Tasks that loop on a socket are deactivated once their records have been
 * read.
 */
package com.ericsson.jango.reader;

import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.reader.Traces.event;
import static com.ericsson.jango.reader.Traces.readAll;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.reader.Traces.Rec;
import com.ericsson.jango.reader.lte.event.EventTcpReader;
import com.ericsson.jango.reader.lte.read.EventTcpReaderTask;
import com.ericsson.jango.reader.lte.read.NrPmEventTcpReaderTask;
import com.ericsson.jango.reader.lte.read.RouterUdpReaderTask;
import com.ericsson.jango.reader.lte.read.TraceInfo;
import com.ericsson.jango.reader.lte.read.UdpReaderTask;
import com.ericsson.jango.reader.lte.read.UndecodedTraceReader;
import com.ericsson.ltt.remote.ClientInfo;
import com.ericsson.ltt.remote.ISession;
import com.ericsson.ltt.remote.ISessionFactory;
import com.ericsson.ltt.remote.TraceType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Live feeds: TCP event streams, UDP datagrams and a trace-router session, into the undecoded trace reader. */
class LiveFeedTest {

    /**
     * The address the servers bind to and the data is sent to; the readers also get it as the
     * source address they must report.
     */
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @Test
    void eventTcpReaderOnSocket() throws Exception {
        // Port 0 picks a free port and a backlog of 1 holds the single connection; the client
        // connects before accept, so accept returns at once.
        try (ServerSocket server = new ServerSocket(0, 1, LOOPBACK); Socket client = new Socket(LOOPBACK, server.getLocalPort());
                Socket accepted = server.accept()) {
            // Closing the output stream closes the client socket, so the reader sees end of stream
            // after the two 40-byte events and readAll stops on null instead of blocking.
            try (OutputStream out = client.getOutputStream()) {
                out.write(concat(event(1, 7), event(2, 8)));
            }
            // The address and port passed here are not read from the socket: the context reports
            // them as source address and destination port, as the asserts on the second record
            // show.
            final List<Rec> records = readAll(new EventTcpReader(accepted.getInputStream(), LOOPBACK, 51543));
            assertEquals(2, records.size());
            assertArrayEquals(event(2, 8), records.get(1).data());
            assertEquals("LTEEvent", records.get(1).context().get("protocol"));
            assertEquals(LOOPBACK, records.get(1).context().getSrcAddress());
            assertEquals(51543, records.get(1).context().getDstPort());
        }
    }

    @Test
    void readerTasksIntoUndecodedTraceReader() throws Exception {
        // With a limit of 1 the task runs on its own thread while the reads below drain the
        // buffer; the unlimited reader further down lets its task run inline.
        final UndecodedTraceReader limited = new UndecodedTraceReader(1);
        final byte[] events = concat(event(1, 7), event(2, 8));
        new Thread(new EventTcpReaderTask(51543, limited.getTraceBuffer(), new ByteArrayInputStream(events), LOOPBACK)).start();
        final MessageContext first = new MessageContext();
        // get takes bits here: 320 bits are the whole 40-byte event. The first read returns the
        // first event, so the buffer keeps the order of the stream.
        assertArrayEquals(event(1, 7), limited.read(first).get(0, 320));
        assertArrayEquals(event(2, 8), limited.read(new MessageContext()).get(0, 320));
        // Each read fills the context passed to it, so the first record's protocol and source can
        // still be checked after the second read.
        assertEquals("LTEEvent", first.get("protocol"));
        assertEquals(LOOPBACK, first.getSrcAddress());

        final UndecodedTraceReader unlimited = new UndecodedTraceReader(0);
        final byte[] pmEvents = concat(BinaryFileReaderTest.pmEvent(5, 1), BinaryFileReaderTest.pmEvent(6, 1));
        // run() on this thread returns once the stream ends, leaving both PM records queued, as
        // the size check of 2 shows.
        new NrPmEventTcpReaderTask(51544, unlimited.getTraceBuffer(), new ByteArrayInputStream(pmEvents), LOOPBACK).run();
        assertEquals(2, unlimited.getTraceBufferSize());
        final MessageContext pm = new MessageContext();
        assertEquals(12, unlimited.read(pm).getByteLength());
        assertEquals("NrPmEvent", pm.get("protocol"));
        unlimited.read(new MessageContext());
        // A record put straight into the buffer with a null address; reading it leaves the
        // context's source address null.
        unlimited.getTraceBuffer().put(new TraceInfo("Text", 0, 1, null, new byte[1]));
        final MessageContext noSource = new MessageContext();
        assertEquals(1, unlimited.read(noSource).getByteLength());
        assertNull(noSource.getSrcAddress());

        // Port 0 binds a free port; getLocalPort gives the one the sender must target. The
        // protocol name passed here is the one the context reports.
        final UdpReaderTask udpTask = new UdpReaderTask(unlimited.getTraceBuffer(), LOOPBACK, 0, "HiCap");
        new Thread(udpTask).start();
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(new byte[] {1, 2, 3}, 3, LOOPBACK, udpTask.getLocalPort()));
        }
        final MessageContext udp = new MessageContext();
        assertEquals(3, unlimited.read(udp).getByteLength());
        assertEquals("HiCap", udp.get("protocol"));
        assertEquals(LOOPBACK, udp.getSrcAddress());
        udpTask.deactivate();
    }

    /** The stand-in router: a session sends one datagram per asked trace type to the client's address. */
    static final class Router implements ISessionFactory {
        /**
         * Server socket factory for each exported session, the same loopback-only one used for the
         * registry and the factory itself.
         */
        private final RMIServerSocketFactory socketFactory;

        Router(final RMIServerSocketFactory socketFactory) {
            this.socketFactory = socketFactory;
        }

        @Override
        public ISession createSession(final ClientInfo clientInfo) throws RemoteException {
            // Each session is exported on an anonymous port with the default client socket factory
            // (null) and the given server socket factory, and the caller gets its remote stub.
            return (ISession) UnicastRemoteObject.exportObject(new ISession() {
                @Override
                public void open() {
                    try (DatagramSocket socket = new DatagramSocket()) {
                        for (final TraceType type : clientInfo.getTraceTypes()) {
                            // The first source's raw address bytes: 4 for an IPv4 source, 16 for
                            // IPv6.
                            final byte[] source = clientInfo.getSources().get(0).getAddress();
                            // Layout: address length byte, address, type ordinal byte, the int 4,
                            // then the ordinal again as a big-endian int, so 1 + n + 1 + 4 + 4 =
                            // 10 + n bytes; the IPv4 source of the test gives a 14-byte datagram.
                            final byte[] datagram = ByteBuffer.allocate(10 + source.length).put((byte) source.length).put(source)
                                    .put((byte) type.ordinal()).putInt(4).putInt(type.ordinal()).array();
                            socket.send(new DatagramPacket(datagram, datagram.length, clientInfo.getAddress()));
                        }
                    } catch (final IOException e) {
                        // open() declares no checked exception, so a send failure is rethrown
                        // unchecked.
                        throw new UncheckedIOException(e);
                    }
                }

                @Override
                public void close() {
                }
            }, 0, null, socketFactory);
        }
    }

    @Test
    void traceRouterSession() throws Exception {
        // Makes remote stubs carry the loopback address, so calls to the exported objects reach
        // the loopback-bound server sockets.
        System.setProperty("java.rmi.server.hostname", LOOPBACK.getHostAddress());
        final RMIServerSocketFactory loopbackOnly = port -> new ServerSocket(port, 0, LOOPBACK);
        // The registry listens on fixed port 11099 and, through the same factory, only on
        // loopback.
        final Registry registry = LocateRegistry.createRegistry(11099, null, loopbackOnly);
        final Router router = new Router(loopbackOnly);
        try {
            registry.bind("SessionFactory", UnicastRemoteObject.exportObject(router, 0, null, loopbackOnly));
            final UndecodedTraceReader reader = new UndecodedTraceReader(0);
            final InetAddress source = InetAddress.getByName("10.1.2.3");
            // Gets the router host, the sources and two trace type names; records arrive only
            // after the session's open() runs, which sends one datagram per trace type.
            final RouterUdpReaderTask task = new RouterUdpReaderTask(reader.getTraceBuffer(), LOOPBACK, LOOPBACK.getHostAddress(),
                    List.of(source), List.of("HiCap", " LteEvent"));
            new Thread(task).start();
            final MessageContext hicap = new MessageContext();
            // Reads the first 32 bits of each record; byte 3 is expected to be the low byte of the
            // type ordinal that the router writes as the datagram's last int.
            assertEquals(1, reader.read(hicap).get(0, 32)[3]);
            final MessageContext event = new MessageContext();
            assertEquals(2, reader.read(event).get(0, 32)[3]);
            assertEquals("HiCap", hicap.get("protocol"));
            assertEquals(33079, hicap.getDstPort());
            // The source comes from the address field inside the datagram, not from the sender,
            // which sends from this host.
            assertEquals(source, hicap.getSrcAddress());
            assertEquals("LTEEvent", event.get("protocol"));
            task.deactivate();
        } finally {
            // A forced unexport releases the fixed registry port and the factory even if calls are
            // still running, so a later run can create the registry again.
            UnicastRemoteObject.unexportObject(router, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}

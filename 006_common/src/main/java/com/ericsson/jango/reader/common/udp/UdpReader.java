/*
 * Receives UDP datagrams on a bound socket and wraps each one in a DataInfo. It also records the
 * protocol, sender address, local port, a source id and the receive time in the message context.
 * read blocks until it gets a datagram that is not being discarded, and discardIncomingEvents
 * switches that discarding on and off. close closes the socket; a read then fails with IOException
 * and returns null.
 */
package com.ericsson.jango.reader.common.udp;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.read.IReaderControl;
import com.ericsson.jango.core.util.Convert;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UDP reader.
 */
public class UdpReader extends AbstractReader implements IReaderControl {

    private static final Logger LOG = LoggerFactory.getLogger(UdpReader.class);
    private static final String PROTOCOL_PROPERTY = "protocol";

    /**
     * Requested 10 MiB socket receive buffer; the operating system may grant a different size.
     */
    private static final int UDP_RECEIVE_BUFFER_SIZE = 10 * 1024 * 1024;
    /**
     * Longer datagrams are truncated to this many bytes by receive.
     */
    private static final int MAX_PACKET_SIZE = 10_000;
    /**
     * Reused for every receive; read copies each payload out so that later packets do not
     * overwrite earlier DataInfo contents.
     */
    private final byte[] dataBuff = new byte[MAX_PACKET_SIZE];
    private final DatagramSocket udpSocket;
    private final DatagramPacket packet = new DatagramPacket(dataBuff, MAX_PACKET_SIZE);
    private final int localPort;
    private final String protocol;

    /**
     * When true, read keeps receiving packets but drops them.
     */
    private boolean discardEvents;

    /**
     * Constructor.
     *
     * @param port the local UDP port
     * @throws SocketException
     */
    public UdpReader(int port, String protocol) throws SocketException {
    	// A null address binds the socket to the wildcard address.
    	this(null, port, protocol);
    }

    /**
     * Constructor.
     *
     * @param localAddress the local address
     * @param port the local UDP port
     * @throws SocketException
     */
    public UdpReader(InetAddress localAddress, int port, String protocol) throws SocketException {
        udpSocket = new DatagramSocket(port, localAddress);
        udpSocket.setReceiveBufferSize(UDP_RECEIVE_BUFFER_SIZE);
        localPort = port;
        this.protocol = protocol;
    }

    @Override
    public IDataInfo read(MessageContext messageContext) {
        IDataInfo info = null;
        try {
        	boolean packetOk = false;
        	while (!packetOk) {
        		// receive shrinks the length to the last packet's size, so without this reset a
        		// short packet would cap the next one.
        		packet.setLength(MAX_PACKET_SIZE);
	            udpSocket.receive(packet);
	            // Discarded packets leave packetOk false, so the loop blocks for another packet.
	            if (!discardEvents) {
	            	int length = packet.getLength();
	            	byte[] bytes = new byte[length];
	            	System.arraycopy(packet.getData(), 0, bytes, 0, length);
	                info = new DataInfo(bytes);
	                InetAddress inetAddress = packet.getAddress();

	                //Time set last
	                messageContext.set(PROTOCOL_PROPERTY, protocol);
	                messageContext.setSrcAddress(inetAddress);
	                messageContext.setDstPort(localPort);
	                // Source id built by Convert.toULong from the sender's raw address bytes.
	                messageContext.setSrcId(Convert.toULong(inetAddress.getAddress()));
	                messageContext.setMilliseconds(Calendar.getInstance().getTimeInMillis());
	                packetOk = true;
	            }
        	}
        } catch (IOException e) {
            // On failure, including a socket closed by close, info stays null.
            LOG.error("Failed to read protocol " + protocol + " port " + localPort, e);
        }

        return info;
    }

    @Override
    public void discardIncomingEvents(boolean discard) {
        this.discardEvents = discard;
    }

    @Override
    public boolean isSizeAware() {
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void close(boolean sync) {
        udpSocket.close();
    }

    @Override
    public String getName() {
        return "UdpReader";
    }
}

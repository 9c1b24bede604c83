/*
 * Writes messages to a classic pcap file whose global header and record headers are big-endian, as
 * DataOutputStream writes them. The first call to write opens the file and writes the global
 * header. It picks the Ethernet link type if that first message has an Ethernet layer, and raw IP
 * otherwise. Each data item of a message becomes one record stamped with the message time. Items
 * of messages without IP or Ethernet layers get a synthetic IPv4 or IPv6 header plus a UDP header
 * in front, chosen by the family of the source address. flush and getSize depend on the stream
 * that the first write creates.
 */
package com.ericsson.jango.reader.common.pcap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IMessage;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Supports creation of a pcap file with either ethernet link type or with the raw event.
 * Events that are not IP or Ethernet are written with an IP header, using a loopback
 * address as destination, and a minimal UDP header.
 */
public class PcapWriter
{
    /**
     * Link-type values written as the last field of the global header. 101 is the raw IP link
     * type, so each record starts directly with an IPv4 or IPv6 header.
     */
    private static final int DATA_LINK_TYPE_ETHERNET = 1;
    private static final int DATA_LINK_TYPE_RAW = 101;

    /**
     * Written byte by byte in this order, so a reader sees the magic in big-endian form and reads
     * the other header fields big-endian too.
     */
    private static final byte[] PCAP_MAGIC_NUMBER = { (byte) 0xa1, (byte) 0xb2, (byte) 0xc3, (byte) 0xd4 };

    private static final int PCAP_MAJOR_VERSION = 2;
    private static final int PCAP_MINOR_VERSION = 4;
    private static final int GMT_TO_LOCAL_CORRECTION = 0;
    private static final int ACCURACY_OF_TIME_STAMPS = 0;
    /**
     * Snapshot length field of the global header. Records are not cut to it here, since each
     * record header carries the full computed length.
     */
    private static final int MAX_OCTET_LENGTH_OF_CAPTURED_PACKETS = 1600;

    /**
     * Twenty bytes, matching an IHL of 5 four-byte words, since no IP options are written.
     */
    private static final int IPV4_HEADER_LENGTH = 20;
    private static final int IPV4_VERSION = 4;
    private static final int IPV4_IHL = 5;
    private static final int IPV4_DSCP = 0;
    private static final int IPV4_ECN = 0;
    private static final int IPV4_IDENTIFICATION = 0;
    private static final int IPV4_FLAGS = 0;
    private static final int IPV4_FRAGMENT_OFFSET = 0;
    private static final int IPV4_TIME_TO_LIVE = 63;
    private static final int IPV4_HEADER_CHECKSUM = 0;
    /**
     * Fixed destination written into every synthetic IPv4 header; IPv6 headers use ::1 instead.
     */
    private static final int IPV4_DESTINATION_IP_ADDRESS = 0x7f000000;

    /**
     * Fixed IPv6 header: 4 bytes of version, class and flow, 2 of payload length, 1 of next
     * header, 1 of hop limit, then two 16-byte addresses.
     */
    private static final int IPV6_HEADER_LENGTH = 40;
    private static final int IPV6_VERSION = 6;
    private static final int IPV6_FLOW_LABEL = 0;
    private static final int IPV6_TRAFFIC_CLASS = 0;
    private static final int IPV6_HOP_LIMIT = 63;

    private static final int UDP_HEADER_LENGTH = 8;
    private static final int UDP_SOURCE_PORT = 0;

    private static final int UDP_CHECKSUM = 0;

    /**
     * IP protocol number for UDP, written into the IPv4 protocol field and the IPv6 next-header
     * field.
     */
    private static final int PROTOCOL_UDP = 17;

    private String filename;
    /**
     * Null until the first write creates the file; its byte counter backs getSize.
     */
    private DataOutputStream outputStream;

    /**
     * Constructs a pcap writer, writing the contents to filename. No data is
     * written to disk before the first packet is written.
     */
    public PcapWriter(String filename)
    {
        this.filename = filename;
    }

    /**
     * Pcap writer is currently supporting messages having layers of type
     * cpp/hicap/ip/Ethernet/LTE event/NR PM event.
     */
    public static boolean isSupported(IMessage message)
    {
        // A message qualifies if it has any one of the listed layers. write does not consult this,
        // so callers filter with it before writing.
        return isCppOrHicap(message) || isIpOrEthernet(message) || isLteorNrEvent(message);
    }

    /**
     * On the first call FileOutputStream creates or truncates the file, so the header and link
     * type come from this first message. Then one pcap record is written per data item, in the
     * order getMessageData returns them. All records share the message's timestamp, source address
     * and destination port.
     */
    public void write(IMessage message) throws IOException
    {
        if (outputStream == null)
        {
            writePcapHeader(message);
        }

        for (IDataInfo dataInfo : message.getMessageData())
        {
            writePcapEvent(message, dataInfo);
        }
    }

    /**
     * Flushes all data to file. The writer is still open after this operation.
     */
    public void flush() throws IOException
    {
        // Throws NullPointerException if called before the first write, since the stream is
        // created lazily.
        outputStream.flush();
    }

    /**
     * Closes the stream
     */
    public void close()
    {
        try
        {
            // Before the first write no file exists, so there is nothing to close.
            if (outputStream != null)
            {
                outputStream.close();
            }
        }
        catch (IOException e)
        {
            // Not important
        }
    }

    /**
     * @return The total number of bytes written so far.
     */
    public int getSize()
    {
        if (outputStream == null)
        {
            return 0;
        }

        // Counts every byte passed to the DataOutputStream, including bytes still buffered and not
        // yet on disk; DataOutputStream caps this counter at Integer.MAX_VALUE.
        return outputStream.size();
    }

    private void writePcapHeader(IMessage message) throws IOException
    {
        // Buffering stops the many small header writes from each reaching the file on its own.
        outputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename)));

        outputStream.write(PCAP_MAGIC_NUMBER);
        // Version 2.4, zero time zone offset, zero timestamp accuracy and the snapshot length.
        // With the magic and link type, these make up the fixed 24-byte global header.
        outputStream.writeShort(PCAP_MAJOR_VERSION);
        outputStream.writeShort(PCAP_MINOR_VERSION);
        outputStream.writeInt(GMT_TO_LOCAL_CORRECTION);
        outputStream.writeInt(ACCURACY_OF_TIME_STAMPS);
        outputStream.writeInt(MAX_OCTET_LENGTH_OF_CAPTURED_PACKETS);

        // Decided once, from the first message only, and applies to every record in the file.
        if (message.getLayer("Ethernet") != null)
        {
            outputStream.writeInt(DATA_LINK_TYPE_ETHERNET);
        }
        else
        {
            outputStream.writeInt(DATA_LINK_TYPE_RAW);
        }
    }

    /**
     * Lengths are computed before anything is written, because the record header must carry the
     * full record size. With 100 data bytes and an IPv4 source, the record length is 128 and the
     * IPv4 total length is 128. With an IPv6 source, the record length is 148 and the IPv6 payload
     * length is 108. The UDP length is 108 in both cases. For IP or Ethernet messages the record
     * is just the 100 data bytes.
     */
    private void writePcapEvent(IMessage message, IDataInfo data) throws UnknownHostException, IOException
    {
        InetAddress srcAddress = getSourceAddress(message);
        int totalLength = data.getByteLength(); // .. = data length ( + ip + udp )
        int udpHeaderLengthField = data.getByteLength() + UDP_HEADER_LENGTH; // .. = data length + 8 (udp)

        int ipHeaderLengthField = 0;

        boolean isIpOrEthernet = isIpOrEthernet(message);

        if (!isIpOrEthernet && srcAddress instanceof Inet4Address)
        {
            totalLength += IPV4_HEADER_LENGTH + UDP_HEADER_LENGTH; // .. = data length + 20 (ip) + 8 (udp)
            // IPv4 total length covers its own header, so it equals the whole record.
            ipHeaderLengthField = totalLength;
        }
        else if (!isIpOrEthernet)
        {
            totalLength += IPV6_HEADER_LENGTH + UDP_HEADER_LENGTH;
            // IPv6 payload length leaves out the 40-byte fixed header, so it equals the UDP
            // length.
            ipHeaderLengthField = udpHeaderLengthField;
        }

        // Record header first, then any synthetic headers, then the data, so the bytes match the
        // length just written.
        writePcapEventHeader(message, totalLength);

        if (!isIpOrEthernet)
        {
            writeTransportHeaders(message, srcAddress, ipHeaderLengthField, udpHeaderLengthField);
        }

        writeEvent(data);
    }

    /**
     * Splits the millisecond time into the seconds and microseconds fields, e.g. 1234567 ms gives
     * 1234 s and 567000 µs; seconds are narrowed to int. The same length goes into both the
     * captured and the original length fields.
     */
    private void writePcapEventHeader(IMessage message, int totalByteLength) throws IOException
    {
        long time = message.getContext().getMilliseconds();
        long timeSec = time / 1000;
        long timeMs = (time % 1000) * 1000;
        outputStream.writeInt((int) timeSec);
        outputStream.writeInt((int) timeMs);
        outputStream.writeInt(totalByteLength);
        outputStream.writeInt(totalByteLength);
    }

    /**
     * The header family follows the source address. totalLength here is already the value for the
     * IP length field, not the record length.
     */
    private void writeTransportHeaders(IMessage message, InetAddress srcAddress, int totalLength, int udpLength) throws IOException, UnknownHostException
    {
        if (srcAddress instanceof Inet4Address)
        {
            writeIpv4Header(srcAddress, totalLength);
        }
        else
        {
            writeIpv6Header(srcAddress, totalLength);
        }

        writeUdpHeader(message, udpLength);
    }

    private void writeIpv4Header(InetAddress srcAddress, int length) throws IOException
    {
        // Version 4 and IHL 5 share the first byte. DSCP and ECN share the second. Identification,
        // flags, fragment offset and checksum are all zero.
        outputStream.writeByte((IPV4_VERSION << 4) | IPV4_IHL);
        outputStream.writeByte((IPV4_DSCP << 2) | IPV4_ECN);
        outputStream.writeShort(length);
        outputStream.writeShort(IPV4_IDENTIFICATION);
        outputStream.writeShort((IPV4_FLAGS << 13) | IPV4_FRAGMENT_OFFSET);
        outputStream.writeByte(IPV4_TIME_TO_LIVE);
        outputStream.writeByte(PROTOCOL_UDP); // Protocol
        outputStream.writeShort(IPV4_HEADER_CHECKSUM);
        // An Inet4Address yields 4 bytes, filling the source field exactly.
        outputStream.write(srcAddress.getAddress());
        outputStream.writeInt(IPV4_DESTINATION_IP_ADDRESS);
    }

    private void writeIpv6Header(InetAddress srcAddress, int length) throws IOException, UnknownHostException
    {
        outputStream.writeInt((IPV6_VERSION << 28) | (IPV6_TRAFFIC_CLASS << 20) | (IPV6_FLOW_LABEL << 12)); // First
                                                                                                            // four
                                                                                                            // bits:
                                                                                                            // version;
                                                                                                            // next
                                                                                                            // 8
                                                                                                            // bits:
                                                                                                            // traffic
                                                                                                            // class;
                                                                                                            // last
                                                                                                            // 20
                                                                                                            // bits:
                                                                                                            // flow
                                                                                                            // label

        outputStream.writeShort(length);
        // Next header is UDP, directly after the fixed header, with no extension headers.
        outputStream.writeByte(PROTOCOL_UDP); // Protocol
        outputStream.writeByte(IPV6_HOP_LIMIT);
        // 16-byte source; only non-IPv4 addresses reach this method.
        outputStream.write(srcAddress.getAddress());
        // A literal address is parsed without a name lookup; ::1 is the IPv6 loopback.
        outputStream.write(InetAddress.getByName("::1").getAddress());
    }

    private InetAddress getSourceAddress(IMessage message) throws UnknownHostException
    {
        InetAddress srcAddress = message.getContext().getSrcAddress();

        // Falls back to the local host address. That call can itself throw UnknownHostException
        // when the host name cannot be resolved.
        if (srcAddress == null)
        {
            srcAddress = InetAddress.getLocalHost();
        }

        return srcAddress;
    }

    /**
     * Source port and checksum are zero. The destination port comes from the message context, and
     * writeShort keeps its low 16 bits.
     */
    private int writeUdpHeader(IMessage message, int udpLength) throws IOException
    {
        outputStream.writeShort(UDP_SOURCE_PORT);
        outputStream.writeShort(message.getContext().getDstPort());
        outputStream.writeShort(udpLength);
        outputStream.writeShort(UDP_CHECKSUM);

        return UDP_HEADER_LENGTH;
    }

    private void writeEvent(IDataInfo dataInfo) throws IOException
    {
        // The record lengths computed earlier rely on this writing exactly getByteLength bytes.
        dataInfo.writeBytes(outputStream);
    }

    private static boolean isCppOrHicap(IMessage message)
    {
        return message.getLayer("CPP") != null || message.getLayer("HiCap") != null;
    }

    private static boolean isIpOrEthernet(IMessage message)
    {
        // Also decides in writePcapEvent whether synthetic headers are added: messages with any of
        // these layers are written as they are.
        return message.getLayer("IPV4") != null || message.getLayer("IPV6") != null || message.getLayer("Ethernet") != null;
    }

    private static boolean isLteorNrEvent(IMessage message)
    {
        return message.getLayer("NrPmEvent") != null || message.getLayer("LTEEvent") != null;
    }

}

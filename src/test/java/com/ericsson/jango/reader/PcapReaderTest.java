/*
 * Checks the pcap readers against capture files built in memory and written to a temporary
 * directory. Classic pcap is tried in both byte orders, with the microsecond and nanosecond magic,
 * plain and gzip-compressed; the pcapng files mix section, interface description, simple and
 * enhanced packet blocks. Each file is read back through the named reader, with record bytes,
 * protocol and time checked, and uncompressed classic files are also read from a recorded
 * position. The last test decodes a UDP datagram into a message through a one-layer stack, writes
 * it with the pcap writer and reads the written file back.
 */
package com.ericsson.jango.reader;

import static com.ericsson.jango.reader.Traces.buffer;
import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.reader.Traces.pcap;
import static com.ericsson.jango.reader.Traces.pcapngBlock;
import static com.ericsson.jango.reader.Traces.readAll;
import static com.ericsson.jango.reader.Traces.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.stack.StackConfig;
import com.ericsson.jango.reader.Traces.Rec;
import com.ericsson.jango.reader.common.pcap.PcapWriter;
import com.ericsson.jango.reader.common.udp.UdpReader;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Classic pcap, pcapng and the pcap writer. */
class PcapReaderTest {

    /**
     * Two frames of different lengths, so a wrong record boundary shows up as wrong bytes.
     */
    private static final byte[] FRAME1 = {1, 2, 3, 4, 5, 6};
    private static final byte[] FRAME2 = {7, 8, 9};

    @TempDir
    Path dir;

    @ParameterizedTest
    @CsvSource({"a1b2c3d4, false, false, 5000", "a1b2c3d4, true, false, 5000", "a1b23c4d, false, true, 5000000", "a1b23c4d, true, true, 5000000"})
    void classicPcap(final String magic, final boolean littleEndian, final boolean gzip, final long fraction) throws Exception {
        // Link type 1 is Ethernet. Traces.pcap gives frame i the seconds 100 + i, so the second
        // frame is at 101 s + 5 ms = 101,005 ms.
        final byte[] file = pcap(Integer.parseUnsignedInt(magic, 16), littleEndian, 1, fraction, FRAME1, FRAME2);
        final Path path = write(dir, "capture.pcap", gzip ? Traces.gzip(file) : file);
        final List<Rec> records = BinaryFileReaderTest.read(path, "PcapReader");
        assertArrayEquals(FRAME1, records.get(0).data());
        assertArrayEquals(FRAME2, records.get(1).data());
        assertEquals("Ethernet", records.get(1).context().get("protocol"));
        assertEquals(101_005, records.get(1).context().getMilliseconds());
        // Random access is tried only on uncompressed files.
        if (gzip) {
            return;
        }
        // The offset the reader stored for the second record; seeking there must make the next
        // read return FRAME2.
        final long position = records.get(1).context().get("position", Long.class);
        final IRandomAccessFileReader randomAccess = ReaderManager.getInstance().getRandomAccessFileReader(path.toString());
        randomAccess.setRandomAccessStream(path.toString());
        randomAccess.gotoPosition(position);
        assertArrayEquals(FRAME2, readAll(randomAccess).get(0).data());
    }

    @ParameterizedTest
    @CsvSource({"true", "false"})
    void pcapng(final boolean littleEndian) throws Exception {
        // Section header body: byte-order magic, version 1.0, and section length -1 for
        // unspecified.
        final byte[] section = buffer(16, littleEndian).putInt(0x1A2B3C4D).putShort((short) 1).putShort((short) 0).putLong(-1).array();
        // Interface description: link type 1 (Ethernet), reserved field, snapshot length 65535, no
        // options.
        final byte[] ethernet = buffer(8, littleEndian).putShort((short) 1).putShort((short) 0).putInt(65535).array();
        // Link type 101 (raw IP) with option 9, the timestamp resolution, of length 1 and value 6
        // for microseconds; position(20) leaves the 3 pad bytes and a zero end-of-options code
        // after it.
        final byte[] raw = buffer(20, littleEndian).putShort((short) 101).putShort((short) 0).putInt(65535)
                .putShort((short) 9).putShort((short) 1).put((byte) 6).position(20).array();
        final byte[] ipv4 = {0x45, 0, 0, 20, 0};
        // Enhanced packet body: interface id 0, timestamp high and low words (0 and 1,234,567),
        // captured and original length 5, then the five IPv4 bytes.
        final byte[] enhanced = concat(buffer(20, littleEndian).putInt(0).putInt(0).putInt(1_234_567).putInt(5).putInt(5).array(), ipv4);
        // Simple packet body: original length, then the 3 frame bytes, which pcapngBlock pads to
        // 4.
        final byte[] simple = concat(buffer(4, littleEndian).putInt(FRAME2.length).array(), FRAME2);
        // Six blocks but only three packets: the first simple block, the enhanced one and the last
        // simple one; the other three describe the section and its interfaces.
        final byte[] file = concat(pcapngBlock(littleEndian, 0x0A0D0D0A, section), pcapngBlock(littleEndian, 1, ethernet),
                pcapngBlock(littleEndian, 3, concat(buffer(4, littleEndian).putInt(FRAME1.length).array(), FRAME1)),
                pcapngBlock(littleEndian, 1, raw), pcapngBlock(littleEndian, 6, enhanced), pcapngBlock(littleEndian, 3, simple));
        final List<Rec> records = BinaryFileReaderTest.read(write(dir, "capture.pcapng", file), "PcapNgReader");
        assertEquals(3, records.size());
        assertArrayEquals(FRAME1, records.get(0).data());
        assertEquals("Ethernet", records.get(0).context().get("protocol"));
        assertArrayEquals(ipv4, records.get(1).data());
        assertEquals("IPv4", records.get(1).context().get("protocol"));
        // The high word is 0, so the time is just the low word in the microsecond resolution that
        // option 9 sets: 1,234,567 µs.
        assertEquals(1_234_567, records.get(1).context().getMicroseconds());
        assertArrayEquals(FRAME2, records.get(2).data());
    }

    /** An interface description block whose options have no end-of-options code still ends at its length. */
    @Test
    void pcapngOptionsWithoutEnd() throws Exception {
        final byte[] section = buffer(16, true).putInt(0x1A2B3C4D).putShort((short) 1).putShort((short) 0).putLong(-1).array();
        // The 16 bytes end right after the resolution option's value and its 3 pad bytes, with no
        // end-of-options code.
        final byte[] raw = buffer(16, true).putShort((short) 101).putShort((short) 0).putInt(65535).putShort((short) 9).putShort((short) 1).put((byte) 6).array();
        final byte[] ipv4 = {0x45, 0, 0, 20, 0};
        final byte[] enhanced = concat(buffer(20, true).putInt(0).putInt(0).putInt(1_234_567).putInt(5).putInt(5).array(), ipv4);
        final byte[] file = concat(pcapngBlock(true, 0x0A0D0D0A, section), pcapngBlock(true, 1, raw), pcapngBlock(true, 6, enhanced));
        final List<Rec> records = BinaryFileReaderTest.read(write(dir, "options.pcapng", file), "PcapNgReader");
        assertEquals(1, records.size());
        assertArrayEquals(ipv4, records.get(0).data());
        assertEquals(1_234_567, records.get(0).context().getMicroseconds());
    }

    /** Datagrams from a UDP feed, decoded by a one-layer stack, written as pcap and read back. */
    @Test
    void writeUdpFeedToPcap() throws Exception {
        final int port;
        // Binds a free loopback port and releases it again, so the reader below can take that port
        // number.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        // CPP is the protocol name that the layer selector below matches on.
        final UdpReader udpReader = new UdpReader(InetAddress.getLoopbackAddress(), port, "CPP");
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(FRAME1, FRAME1.length, InetAddress.getLoopbackAddress(), port));
        }
        final LayerFactory cpp = new LayerFactory();
        cpp.setName("CPP");
        // The layer is selected only for records whose context protocol is CPP.
        cpp.setSelector((layer, context, data) -> "CPP".equals(context.get("protocol")));
        cpp.addDissector(new AbstractDissector() {
            @Override
            public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
                // Consumes every remaining byte and returns no field, so the layer ends at the end
                // of the datagram and decoding does not fail, as the last assert checks.
                data.movePosition(data.getRemainingLength());
                return null;
            }
        });
        final StackConfig config = new StackConfig("udp");
        config.register(cpp, null);
        // Reads one record from the UDP reader and decodes it through the one-layer stack.
        final Message message = new Stack(config, new ProtocolManager()).get(udpReader);
        udpReader.close(true);
        assertEquals(port, message.getContext().getDstPort());

        final Path path = dir.resolve("written.pcap");
        final PcapWriter writer = new PcapWriter(path.toString());
        writer.write(message);
        writer.close();
        final Rec frame = BinaryFileReaderTest.read(path, "PcapReader").get(0);
        // The writer stores the datagram inside an IPv4 packet, so it reads back as IPv4.
        assertEquals("IPv4", frame.context().get("protocol"));
        // 28 = 20-byte IPv4 header + 8-byte UDP header; the bytes after that are the datagram as
        // sent.
        assertArrayEquals(FRAME1, Arrays.copyOfRange(frame.data(), 28, frame.data().length));
        // Offset 22 (20 + 2) is the big-endian UDP destination port, which must be the port the
        // datagram was sent to.
        assertEquals(port, ((frame.data()[22] & 0xFF) << 8) | (frame.data()[23] & 0xFF));
        assertFalse(message.hasDecodingFailed());
    }
}

/*
 * Builds a one-packet CTF trace on disk and checks that the CTF readers turn its events into
 * messages. The metadata describes one stream with two event types and a clock, and writeTrace
 * lays out a matching binary stream file byte by byte. The sequential reader is checked for each
 * field and for the first event's time, then for returning null at the end of the trace. The
 * random-access reader is checked to find an event by time.
 */
package com.ericsson.jango.reader.ctf;

import static com.ericsson.jango.core.TestProtocols.config;
import static com.ericsson.jango.core.TestProtocols.protocols;
import static com.ericsson.jango.core.TestProtocols.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IMessage;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.reader.common.ctf.CtfReader;
import com.ericsson.jango.reader.common.ctf.RandomAccessCtfReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CTF trace directories, read through babeltrace2 into messages with the CTF layer. */
class CtfReaderTest {

    /**
     * TSDL: little-endian, a clock ticking in nanoseconds from an offset of 1,600,000,000 s, and
     * event headers holding an id and a timestamp mapped to that clock. Event 0 has a string, a
     * length and that many bytes; event 1 has one string.
     */
    private static final String METADATA = String.join("\n", "/* CTF 1.8 */",
            "typealias integer { size = 8; align = 8; signed = false; } := uint8_t;",
            "typealias integer { size = 32; align = 8; signed = false; } := uint32_t;",
            "typealias integer { size = 64; align = 8; signed = false; } := uint64_t;",
            "trace { major = 1; minor = 8; byte_order = le; packet.header := struct { uint32_t magic; uint32_t stream_id; }; };",
            "env { hostname = \"node1\"; };",
            "clock { name = monotonic; freq = 1000000000; offset_s = 1600000000; };",
            "typealias integer { size = 64; align = 8; signed = false; map = clock.monotonic.value; } := clk_t;",
            "stream { id = 0; packet.context := struct { uint64_t content_size; uint64_t packet_size; uint32_t cpu_id; };",
            "  event.header := struct { uint32_t id; clk_t timestamp; }; };",
            "event { name = \"com_ericsson_triobjif:BUS_SEND\"; id = 0; stream_id = 0; loglevel = 13;",
            "  fields := struct { string msg; uint32_t len; uint8_t data[len]; }; };",
            "event { name = \"ev2\"; id = 1; stream_id = 0; fields := struct { string msg; }; };", "");

    @TempDir
    Path dir;

    /**
     * A stack with a single CTF layer; its first selector node is what the readers get.
     */
    private SelectorNode ctfNode() {
        return config(protocols(), "<stack name=\"ctf\"><layer name=\"CTF\"/></stack>").getSelectors().get(0);
    }

    private void writeTrace() throws Exception {
        Files.writeString(dir.resolve("metadata"), METADATA);
        // 76 bytes: packet header 8 (CTF magic, stream 0), packet context 20 (content and packet
        // size 608 bits each, cpu 3), event 0 of 12 + 11 + 4 + 2 = 29 bytes and event 1 of 12 + 7
        // = 19. Every field is byte-aligned, so no padding is needed.
        final ByteBuffer packet = ByteBuffer.allocate(76).order(ByteOrder.LITTLE_ENDIAN).putInt(0xC1FC1FC1).putInt(0)
                .putLong(76 * 8).putLong(76 * 8).putInt(3)
                .putInt(0).putLong(1000).put("S1AP PDU x\0".getBytes(StandardCharsets.US_ASCII)).putInt(2).put((byte) 7).put((byte) 8)
                .putInt(1).putLong(2000).put("second\0".getBytes(StandardCharsets.US_ASCII));
        Files.write(dir.resolve("stream_0"), packet.array());
    }

    @Test
    void eventsIntoCtfLayer() throws Exception {
        writeTrace();
        final CtfReader reader = new CtfReader(dir.toString(), ctfNode());
        final MessageContext context = new MessageContext();
        final IMessage first = reader.process(context);
        final ILayer ctf = ((Message) first).getLayer("CTF");
        final IField event = ctf.getField(0);
        assertEquals("com_ericsson_triobjif:BUS_SEND", event.getName());
        assertEquals("S1AP PDU x", event.getField("msg").getValue(String.class));
        assertArrayEquals(new byte[] {7, 8}, ctf.getLayer("Payload").getField("data").getBytes());
        // The offset of 1,600,000,000 s in ns plus the first event's 1,000 ticks gives
        // 1,600,000,000,000,001,000 ns.
        assertEquals(1_600_000_000_000_001_000L, context.getNanoseconds());
        assertNotNull(context.get("ctfContext", Object.class));
        final String text = text(first);
        assertTrue(text.contains("msg: S1AP PDU x,"), text);

        assertEquals("ev2", ((Message) reader.process(new MessageContext())).getLayer("CTF").getField(0).getName());
        // The trace holds only two events, so the third call returns null.
        assertNull(reader.process(new MessageContext()));

        final RandomAccessCtfReader randomAccess = new RandomAccessCtfReader(dir.toString(), ctfNode());
        // 1,500 ns past the offset lies between the events at 1,000 and 2,000; the event found is
        // the second one.
        final Message found = randomAccess.getEvent(dir.toString(), 1_600_000_000_000_001_500L, new MessageContext());
        assertEquals("second", found.getLayer("CTF").getField(0).getField("msg").getValue(String.class));
    }
}

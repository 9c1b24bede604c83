/*
 * Builds a small WCDMA event file record by record, lets ReaderManager pick its reader, and
 * decodes it through a stack whose WCDMAEvent layer nests RRCUtran, RANAP and MEASUREMENTDATA. The
 * record helper writes the length-and-type framing, fileHeader supplies the header body, and
 * decode runs the stack over every record the reader yields. The AE specification is loaded into
 * the shared cache before decoding, since event names and parameter values come from it. The
 * asserts then check header and recording fields, per-record times, the carried L3 PDUs and the
 * unknown-event case.
 */
package com.ericsson.jango.protocol.wcdma.event;

import static com.ericsson.jango.core.TestProtocols.bytes;
import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.core.TestProtocols.messages;
import static com.ericsson.jango.core.TestProtocols.stack;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1: a WCDMA event file read by the WCDMA event reader decodes through the stack into its
 * records, named events and the L3 messages they carry.
 */
class WcdmaEventFileTest {

    @TempDir
    Path tmp;

    /**
     * The resource sits beside this class on the class path; Paths.get on its URI yields a file
     * path for the cache loader, which works only while resources are plain files rather than
     * entries inside a jar.
     */
    static String spec(String revision) throws Exception {
        return Paths.get(WcdmaEventFileTest.class.getResource("wcdma-event-spec-" + revision + ".xml").toURI()).toString();
    }

    /** A record: 16-bit length (header included), 8-bit type, body. */
    static byte[] record(int type, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The length covers the three header bytes, so a 12-byte body gives 15, written high byte
        // then low; write(int) keeps only the low 8 bits of each value, so lengths must stay below
        // 65536.
        int length = body.length + 3;
        out.write(length >> 8);
        out.write(length);
        out.write(type);
        out.writeBytes(body);
        return out.toByteArray();
    }

    /** File header body: revision "AE", 2021-03-04 10:20:30, padded to the reader's 417 bytes. */
    static byte[] fileHeader() {
        // Twelve set bytes plus 405 zeros make the 417-byte body.
        return concat(bytes('A', 'E', 0, 0, 0, 0x07, 0xE5, 3, 4, 10, 20, 30), new byte[405]);
    }

    static List<Message> decode(Path file) throws Exception {
        // Nesting the three L3 layers under WCDMAEvent means they only see data the event layer
        // hands down.
        Stack stack = stack("<stack name=\"t\"><layer name=\"WCDMAEvent\"><layer name=\"RRCUtran\"/><layer name=\"RANAP\"/>"
                + "<layer name=\"MEASUREMENTDATA\"/></layer></stack>");
        IFileReader reader = ReaderManager.getInstance().getFileReader(file.toString());
        // Fails early if content detection hands the file to any other reader.
        assertEquals("WcdmaEventFileReader", reader.getName());
        reader.setInputStream(new FileInputStream(file.toFile()));
        List<Message> messages = messages(stack, reader);
        // close(true) releases the file stream once every message has been collected.
        reader.close(true);
        return messages;
    }

    static Layer event(Message message) {
        return (Layer) message.getLayer("WCDMAEvent");
    }

    @Test
    void eventFileDecodesRecordsEventsAndTheirMessages() throws Exception {
        // The AE specification matches the revision written into the file header.
        assertTrue(TranslationFactory.getWcdmaEventSpecificationCache().loadWcdmaEventSpec(spec("AE")));
        Path file = tmp.resolve("gpeh.bin");
        // Records are typed 0 to 7; the time bytes lead with hour, minute, second and a 16-bit
        // millisecond count, so 10, 21, 0, 0x01, 0xF4 is 10:21:00.500 on the header's date.
        Files.write(file, concat(
                record(0, fileHeader()),
                record(1, concat(bytes(0, '2', '6', '2'), new byte[1629])),
                record(2, new byte[81]),
                record(3, bytes(10, 21, 0, 0x01, 0xF4, 0, 0, 0, 0, 0, 0)),
                // RRC connection request: UE context 42, cause 3, a 3-byte UL-CCCH message
                record(4, bytes(10, 22, 0, 0x00, 0xFA, 0, 1, 0, 42, 3, 0, 3, 0x11, 0x22, 0x33)),
                // RANAP initial UE message with a 2-byte PDU
                record(4, bytes(10, 22, 1, 0, 0, 0, 2, 0, 42, 0, 2, 0x00, 0x13)),
                // an event id the specification does not know
                record(4, bytes(10, 22, 2, 0, 0, 0, 99, 0xAB, 0xCD)),
                // measurement: time, RNC module 1, UE context 42, padding, channel 5, type 2
                // (BLER), 2 bytes of data
                record(5, bytes(10, 23, 0, 0, 0, 0, 0, 1, 0, 42, 0x00, 0x50, 0x20, 0x00, 0x2A, 0xBC, 0xD0)),
                record(6, bytes(10, 24, 0, 0, 0)),
                record(7, bytes(0x07, 0xE5, 3, 4, 10, 25, 0))));

        List<Message> messages = decode(file);

        // Each of the ten records becomes one message, including the header and the unknown event.
        assertEquals(10, messages.size());
        assertEquals("AE", event(messages.get(0)).getField("file-header.file-information-version").getValue(String.class));
        assertEquals("262", event(messages.get(1)).getField("Recording.filter").getValue(String.class));
        // Record type 3 yields 10:21:00 plus 0x01F4 = 500 ms.
        assertEquals(Instant.parse("2021-03-04T10:21:00.500Z").toEpochMilli(), messages.get(3).getContext().getMilliseconds());

        Layer rrc = event(messages.get(4));
        assertEquals("ORIGINATING_BACKGROUND_CALL (3)",
                rrc.getField("event.RRC_RRC_CONNECTION_REQUEST.EVENT_PARAM_ESTABLISHMENT_CAUSE").getValue(String.class));
        // Here the millisecond field is 0x00FA = 250.
        assertEquals(Instant.parse("2021-03-04T10:22:00.250Z").toEpochMilli(), messages.get(4).getContext().getMilliseconds());
        assertNotNull(rrc.getLayer("RRCUtran").getField("pdu"));
        assertNotNull(event(messages.get(5)).getLayer("RANAP").getField("pdu"));
        assertArrayEquals(bytes(0xAB, 0xCD), event(messages.get(6)).getField("event.unknownEvent.data").getBytes());
        // an unknown event keeps the time of the record before it
        assertEquals(Instant.parse("2021-03-04T10:22:01Z").toEpochMilli(), messages.get(6).getContext().getMilliseconds());
        assertNotNull(event(messages.get(7)).getLayer("MEASUREMENTDATA"));
        // Record type 6 starts with 10, 24, 0 and zero milliseconds, giving 10:24:00 on the
        // header's date.
        assertEquals(Instant.parse("2021-03-04T10:24:00Z").toEpochMilli(), messages.get(8).getContext().getMilliseconds());
        // Record type 7 carries its own full date and time, with the year as 0x07E5 = 2021.
        assertEquals(Instant.parse("2021-03-04T10:25:00Z").toEpochMilli(), messages.get(9).getContext().getMilliseconds());
        // the recording's filter names stay on its own field type, off the shared 8-bit one
        assertFalse(new DataInfo(new byte[] {7}).createField(FieldUtility.createInfo("x", "string"), FieldTypeRegistry.U8)
                .getValue(String.class).contains("FILTER"));
    }
}

/*
 * Drives two LTE formats through a stack with one layer and checks the text it prints. A CTUM
 * binary file is matched to its reader by the reader manager and decoded into header, event, error
 * and footer records. An RTT-rooted stack is fed one unmarked packet and one marked packet, and
 * only the marked one comes out, as raw data.
 */
package com.ericsson.jango.protocol.lte;

import static com.ericsson.jango.core.TestProtocols.assertHas;
import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.core.TestProtocols.messages;
import static com.ericsson.jango.core.TestProtocols.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.IReader;
import com.ericsson.jango.core.read.ReaderManager;

class CtumRttJobTest {

    /**
     * Wraps the named layer as the only stack root, reads every message from the reader and
     * renders each one as text.
     */
    private static List<String> run(String rootLayer, IReader reader) {
        return messages(stack("<stack name=\"s\"><layer name=\"" + rootLayer + "\"/></stack>"), reader).stream()
                .map(TestProtocols::text).collect(Collectors.toList());
    }

    @Test
    void ctumFileDecodesThroughTheStack(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("ctum.bin");
        // Each record starts with a 2-byte length that counts the whole record, then a 1-byte
        // type; for example, the header is 3 + 9 = 12 bytes, hence 000C.
        Files.write(file, concat(
                // header: length 12, type 0, format version 2, 2025-12-12 12:45:00
                hex("000C00 02 07E9 0C 0C 0C 2D 00 00"),
                // event: length 39, type 1, 12:45:30.500, macro eNB 0x12345, IMSI 24001 1234567890,
                // IMEISV 35123456 789012 12, GUMMEI 240/01 group 0x8001 code 1, MME/eNB UE S1AP ids
                hex("002701 65AF1F4002468B 42001132547698F0 5321436587092121 42F010 8001 01 01020304 000123"),
                // error: length 9, type 2, connection failed
                hex("000902 0C 2D 1E 01F4 01"),
                // footer: length 11, type 3, max file size exceeded
                hex("000B03 07E9 0C 0C 0D 00 00 01")));
        // The reader is resolved from the path before a stream is attached, so the test first pins
        // it to the CTUM reader.
        IFileReader reader = ReaderManager.getInstance().getFileReader(file.toString());
        assertEquals("CtumFileReader", reader.getClass().getSimpleName());
        reader.setInputStream(Files.newInputStream(file));
        List<String> out = run("CTUM", reader);
        assertEquals(4, out.size());
        assertHas(out.get(0), "recordType: 0", "header {", "fileFormatVersion: 2", "year: 2025");
        // Values trace back to the hex: 74565 = 0x12345, 32769 = 0x8001, 16909060 = 0x01020304 and
        // 291 = 0x000123.
        assertHas(out.get(1), "recordLength: 39", "millisecond: 500", "macroEnbIdOption: 0", "macroEnbId: 74565",
                "homeEnbIdOption: 1", "mcc: Sweden (240)", "msin: 1234567890", "tac: 35123456", "snr: 789012",
                "mmeGroupId: 32769", "mmeUeS1apId: 16909060", "enbUeS1apId: 291");
        assertHas(out.get(2), "errorType: Connection failed (1)");
        assertHas(out.get(3), "fileTerminationCause: Max file size exceeded (1)");
    }

    @Test
    void rttPacketIsKeptAsData() {
        // RttSelector reads its second marker with getByte(bit offset 120), i.e. byte 15
        byte[] packet = new byte[600];
        packet[0] = (byte) 0xFF;
        packet[15] = 0x3F;
        // a packet without the markers is not RTT
        List<String> out = run("RTT", new TestProtocols.ListReader(false, new byte[600], packet));
        // The all-zero packet produces no message, so the single output is the marked packet, and
        // its data starts with FF 00.
        assertEquals(1, out.size());
        assertHas(out.get(0), "RTT {", "data: 'FF 00");
    }
}

package com.ericsson.jango.protocol.lte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.common.primitives.Bytes;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.IReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.xml.StackConfigBuilder;

class CtumRttJobTest {

    /** Hands out the given records one by one, setting the context protocol as the event readers do. */
    private static final class RecordReader implements IReader {
        private final Deque<byte[]> records;
        private final String protocol;

        RecordReader(String protocol, List<byte[]> records) {
            this.protocol = protocol;
            this.records = new ArrayDeque<>(records);
        }

        public String getName() { return "RecordReader"; }
        public IDataInfo read(MessageContext context) {
            if (records.isEmpty()) {
                return null;
            }
            if (protocol != null) {
                context.set("protocol", protocol);
            }
            return new DataInfo(records.poll());
        }
        public boolean isSizeAware() { return false; }
        public long getCurrentPosition() { return 0; }
        public void updatePosition(MessageContext context) { }
        public long getSize() { return 0; }
        public void close(boolean force) { }
        public long getReaderId() { return 1; }
        public File writeTrace(long startPosition, String directory, String filename) { return null; }
    }

    private static List<String> run(String rootLayer, IReader reader) {
        ProtocolManager pm = new ProtocolManager();
        pm.load();
        String xml = "<stack name=\"s\"><layer name=\"" + rootLayer + "\"/></stack>";
        Stack stack = new Stack(new StackConfigBuilder(pm).create(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), pm);
        List<String> out = new ArrayList<>();
        Message message;
        while ((message = stack.get(reader)) != null) {
            StringBuilder sb = new StringBuilder();
            new MessageFormatter().format(message, sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    void ctumFileDecodesThroughTheStack(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("ctum.bin");
        Files.write(file, Bytes.concat(
                // header: length 12, type 0, format version 2, 2025-12-12 12:45:00
                hex("000C00 02 07E9 0C 0C 0C 2D 00 00"),
                // event: length 39, type 1, 12:45:30.500, macro eNB 0x12345, IMSI 24001 1234567890,
                // IMEISV 35123456 789012 12, GUMMEI 240/01 group 0x8001 code 1, MME/eNB UE S1AP ids
                hex("002701 65AF1F4002468B 42001132547698F0 5321436587092121 42F010 8001 01 01020304 000123"),
                // error: length 9, type 2, connection failed
                hex("000902 0C 2D 1E 01F4 01"),
                // footer: length 11, type 3, max file size exceeded
                hex("000B03 07E9 0C 0C 0D 00 00 01")));
        IFileReader reader = ReaderManager.getInstance().getFileReader(file.toString());
        assertEquals("CtumFileReader", reader.getClass().getSimpleName());
        reader.setInputStream(Files.newInputStream(file));
        List<String> out = run("CTUM", reader);
        assertEquals(4, out.size());
        assertHas(out.get(0), "recordType: 0", "header {", "fileFormatVersion: 2", "year: 2025");
        assertHas(out.get(1), "recordLength: 39", "millisecond: 500", "macroEnbIdOption: 0", "macroEnbId: 74565",
                "homeEnbIdOption: 1", "mcc: Sweden (240)", "msin: 1234567890", "tac: 35123456", "snr: 789012",
                "mmeGroupId: 32769", "mmeUeS1apId: 16909060", "enbUeS1apId: 291");
        assertHas(out.get(2), "errorType: Connection failed (1)");
        assertHas(out.get(3), "fileTerminationCause: Max file size exceeded (1)");
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), part + " missing in\n" + text);
        }
    }

    @Test
    void rttPacketIsKeptAsData() {
        // RttSelector reads its second marker with getByte(bit offset 120), i.e. byte 15
        byte[] packet = new byte[600];
        packet[0] = (byte) 0xFF;
        packet[15] = 0x3F;
        // a packet without the markers is not RTT
        List<String> out = run("RTT", new RecordReader(null, Arrays.asList(new byte[600], packet)));
        assertEquals(1, out.size());
        assertHas(out.get(0), "RTT {", "data: 'FF 00");
    }
}

/*
 * Builds HiCap byte files with the HiCap helpers, writes each one into a temporary directory and
 * decodes it through HiCap.decode, then checks the layers and fields of the resulting messages.
 * Each test covers one job: trace strings and their times, signals split over fragments or carried
 * as GPB and ADX, interface-model structs, RDR fragments, MAC, RLC and PDCP trace bus records,
 * PDCP ROHC feedback and packets, and a crash-dump ziplog. All tests share the translation that
 * HiCap.loadTranslation loads once for version 42, so expected names and enum texts come from
 * those translation files.
 */
package com.ericsson.jango.protocol.lte.hicap;

import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.bfn;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.frame;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.ints;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.words;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ericsson.jango.protocol.common.googleprotocolbuffers.GoogleProtocolBuffersDissector;
import com.ericsson.jango.protocol.common.googleprotocolbuffers.IGoogleProtocolBuffersCallback;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Timestamp;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.util.TimeHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the HiCap family, each through the HiCap file reader and the stack. */
class HiCapJobTest {

    /**
     * JUnit creates a fresh directory for each test; every decode writes its input file into it.
     */
    @TempDir
    Path dir;

    /**
     * Collects the string value of every field of that name found at any depth under the layer, in
     * order; the list is empty when there is none.
     */
    static List<String> strings(ILayer layer, String name) {
        return layer.getFieldsRecursive(name).stream().map(f -> f.getValue(String.class).toString()).toList();
    }

    @Test
    void tracesDecodeIntoTraceStringsWithTheirTimes() throws Exception {
        // The BFN for frame 100 is 100 << 20 = 0x6400000, which reappears as the hex bfn argument
        // in the expected trace string.
        long utcBfn = bfn(100, 0, 0);
        // Each trace has two header words, a 32-bit BFN, a word giving the argument length in
        // 16-bit words, then the arguments: 6 words here are three ints (BFN, 100_000_000 seconds,
        // 16), and 4 words are two ints (cell 7 and 15, which prints as ACTIVE).
        byte[] v1Traces = concat(words(5, 11), ints(utcBfn), words(6), ints(utcBfn, 100_000_000, 16),
                words(6, 14), ints(bfn(101, 0, 0)), words(4), ints(7, 15));
        // A version 1 frame has no BFN or UTC fields, and its body starts with the length of the
        // traces in words.
        byte[] v1 = frame(1, 1, HiCap.VERSION, 1, 1, 1, 0, 0, 0, concat(words(v1Traces.length / 2), v1Traces));
        // The version 2 frame carries BFN frame 200 and UTC second 50 in its header, and its
        // traces need no length prefix.
        byte[] v2 = frame(2, 1, HiCap.VERSION, 2, 0, 1, bfn(200, 0, 0), 50, 0, concat(words(7, 10), ints(bfn(201, 0, 0)), words(4), ints(1, 10)));

        List<Message> messages = HiCap.decode(dir.resolve("trace.bin"), HiCap.file(v1, v2));

        // Each frame gives one message that holds all of that frame's traces.
        assertEquals(2, messages.size());
        // The arguments print in hex: 0x6400000 for the BFN, 5f5e100 for 100_000_000 and 10 for
        // 16.
        assertEquals(List.of("BBBASE_LUUTC_PROC: INFO: bfn=6400000 sec=5f5e100 msec=10", "cell 7 in mode ACTIVE"),
                strings(messages.get(0).getLayer("HiCap"), "traceString"));
        // The expected times equal the UTC seconds times 1000 plus 10 for each BFN frame past the
        // reference: the trace at frame 101 gives 100_000_000_010, and 50 seconds with frame 201
        // against 200 gives 50_010.
        assertEquals(List.of(100_000_000_000L, 100_000_000_010L), TimeHandler.getTime(messages.get(0)));
        assertEquals(List.of("rlcMode=1 rlcSNLength=10"), strings(messages.get(1).getLayer("HiCap"), "traceString"));
        assertEquals(List.of(50_010L), TimeHandler.getTime(messages.get(1)));
    }

    /** A signal trace: the interface header, the interface name (UTF-16) and the signal. */
    static byte[] signal(long signalNumber, String interfaceName, byte[] signal) {
        // UTF-16BE takes two bytes per character, so "cell" adds 8 bytes.
        byte[] name = interfaceName.getBytes(StandardCharsets.UTF_16BE);
        // The first word is the 16-byte fixed part (two words and three ints) plus the name, so 24
        // for "cell"; the second word is the signal length in bytes.
        return concat(words(16 + name.length, signal.length), ints(signalNumber, 0, 0), name, signal);
    }

    /**
     * Reads the first field of that name found at any depth under the layer as a long.
     */
    static long value(ILayer layer, String name) {
        return layer.getFieldRecursive(name).getValue(long.class);
    }

    @Test
    void signalsDecodeThroughTheInterfaceModelGpbAndAdx() throws Exception {
        // The callback maps the Timestamp message class to signal id 0x2001 and message number 7,
        // so the gpb signal below, numbered 0x2001, decodes as a Timestamp.
        GoogleProtocolBuffersDissector.addCallback(new IGoogleProtocolBuffersCallback() {
            @Override
            public Class getProtoClass() {
                return Timestamp.class;
            }

            @Override
            public Integer getSignalId(Descriptor descriptor) {
                return 0x2001;
            }

            @Override
            public Integer getMessageNumber(Descriptor descriptor) {
                return 7;
            }
        });
        // A 12-byte signal bus header placed before each signal.
        byte[] busHeader = concat(words(1, 15, 0, 0), ints(0));
        // 0x1001 is 4097, the signal number the interface model gives CELL_SETUP_REQ; state byte 1
        // reads as ACTIVE (1), and the last two words are neighbours 13 and 14.
        byte[] setup = signal(0x1001, "cell", concat(ints(0x1001, 7), words(12), new byte[] {1, 2}, words(13, 14)));
        byte[] protobuf = Timestamp.newBuilder().setSeconds(1234).setNanos(300).build().toByteArray();
        byte[] gpb = signal(0x2001, "gpb", concat(ints(0x2001, 0x8001), words(protobuf.length), protobuf));
        byte[] adx = signal(0x3001, "adx", concat(ints(0x3001, 0x4000), ints(1, 1), words(77)));
        // The setup signal is cut after 18 bytes, inside its interface name (16 fixed bytes plus 2
        // of the 8 name bytes). Both frames keep sequence number 9 and are fragments 0 and 1 of 2,
        // so the reader must join them.
        byte[] first = frame(2, 2, HiCap.VERSION, 9, 0, 2, 0, 0, 0, concat(busHeader, Arrays.copyOf(setup, 18)));
        byte[] second = frame(2, 2, HiCap.VERSION, 9, 1, 2, 0, 0, 0, Arrays.copyOfRange(setup, 18, setup.length));

        List<Message> messages = HiCap.decode(dir.resolve("signals.bin"), HiCap.file(first, second, HiCap.v2(2, concat(busHeader, gpb)),
                HiCap.v2(2, concat(busHeader, adx))));

        // Four frames give three messages because the two fragments join into one.
        assertEquals(3, messages.size());
        ILayer setupLayer = messages.get(0).getLayer("Signal");
        assertEquals("cell", setupLayer.getFieldRecursive("interfaceName").getValue(String.class));
        // As the GPB field list below shows, field 0 is the interface header, so the decoded
        // signal is field 1.
        IField setupField = setupLayer.getField(1);
        assertEquals("CELL_SETUP_REQ", setupField.getName());
        assertEquals(List.of("sigNo", "transactionId", "cellId", "state", "nrOfNeighbours", "neighbours"),
                setupField.getChildren().stream().map(IField::getName).toList());
        assertEquals("ACTIVE (1)", setupField.getField("state").getValue(String.class));
        assertEquals(List.of(13L, 14L), setupField.getField("neighbours").getChildren().stream().map(f -> f.getValue(long.class)).toList());
        ILayer gpbLayer = messages.get(1).getLayer("Signal");
        // A GPB signal has one more header field before the decoded protobuf message.
        assertEquals(List.of("interfaceHeader", "planktonHeader", "Timestamp"), gpbLayer.getFields().stream().map(IField::getName).toList());
        assertEquals(1234L, value(gpbLayer, "seconds"));
        assertEquals(300L, value(gpbLayer, "nanos"));
        ILayer adxLayer = messages.get(2).getLayer("Signal");
        assertEquals("ADX_CELL_REPORT", adxLayer.getField(1).getName());
        assertEquals(77L, value(adxLayer, "load"));
        // The ADX decode also sets a name entry in the message context.
        assertEquals("adxCellReport", messages.get(2).getContext().get("name"));
    }

    static List<String> names(IField field) {
        return field.getChildren().stream().map(IField::getName).toList();
    }

    /**
     * Returns the raw bytes of the first field of that name found at any depth.
     */
    static byte[] data(ILayer layer, String name) {
        return layer.getFieldRecursive(name).getBytes();
    }

    @Test
    void ifModelStructTracesDecode() throws Exception {
        // The struct data is cellId 12 followed by the counters 100 and 200.
        byte[] stats = concat(words(12, 100, 200));
        // Trace type 1 carries the struct as a trace record with a length in words; string id 12
        // names CellStats in the map, as the missing-translation test also checks.
        byte[] normal = HiCap.v2(1, concat(words(8, 12), ints(0), words(stats.length / 2), stats));
        // A version 1 trace bus frame with the same data, which decodes into the Struct layer.
        byte[] v1Bus = frame(1, 3, HiCap.VERSION, 3, 1, 1, 0, 0, 0, concat(words(0, 50, 0), ints(0), words(12, 0), stats));

        List<Message> messages = HiCap.decode(dir.resolve("structs.bin"), HiCap.file(normal, v1Bus));

        IField struct = messages.get(0).getLayer("HiCap").getFieldRecursive("struct").getField(0);
        assertEquals("CellStats", struct.getName());
        assertEquals(List.of(100L, 200L), struct.getField("counters").getChildren().stream().map(f -> f.getValue(long.class)).toList());
        ILayer structLayer = messages.get(1).getLayer("Struct");
        assertEquals("CellStats", structLayer.getField(0).getName());
        assertEquals(12L, value(structLayer, "cellId"));
    }

    @Test
    void rdrFragmentsDecode() throws Exception {
        // An RDR fragment made of two words and a 32-bit load of 1234; its fields decode as
        // fragType, measType and load.
        byte[] fragment = concat(words(2, 17), ints(1234));
        // A trace frame that carries the fragment as trace 2100 and then an ordinary string trace,
        // so one message holds both.
        byte[] traces = HiCap.v2(1, concat(words(2100, 0), ints(0), words(fragment.length / 2), fragment,
                words(5, 14), ints(0), words(4), ints(3, 15)));
        // The same fragment as a bus record with no arguments decodes in the RDR layer.
        byte[] bus = HiCap.v2Bus(2200, 0, new byte[0], fragment);

        List<Message> messages = HiCap.decode(dir.resolve("rdr.bin"), HiCap.file(traces, bus));

        ILayer hiCap = messages.get(0).getLayer("HiCap");
        assertEquals(List.of("fragType", "measType", "load"), names(hiCap.getFieldRecursive("CellLoadFrag")));
        assertEquals(1234L, value(hiCap, "load"));
        assertEquals(List.of("cell 3 in mode ACTIVE"), strings(hiCap, "traceString"));
        assertEquals(1234L, value(messages.get(1).getLayer("RDR"), "load"));
    }

    @Test
    void traceBusRecordsRouteToMacRlcAndPdcp() throws Exception {
        byte[] macPdu = {0x3D, 0x39, 0x06, 0x23, 0x02, 0x04, (byte) 0x85, 0x02, 0x15, 0x20, 0x02, 0x16, 0x21, (byte) 0xAA, (byte) 0xBB,
            (byte) 0xCC, (byte) 0xDD, (byte) 0xEE};
        byte[] mac = HiCap.v2Bus(100, 0, new byte[0], macPdu);
        // The arguments 1 and 10 are the values string 10 prints as rlcMode=1 and rlcSNLength=10
        // in the first test; with a 10-bit number, the low two bits of 0x08 and then 0x05 give
        // sequence number 5.
        byte[] rlc = HiCap.v2Bus(101, 10, ints(1, 10), new byte[] {0x08, 0x05, 0x11, 0x22});
        // With 12 as the first argument the PDCP number takes 12 bits: the low 4 bits of 0x81 and
        // then 0x23 give 0x123.
        byte[] pdcp = HiCap.v2Bus(102, 13, ints(12, 0), new byte[] {(byte) 0x81, 0x23, (byte) 0xAB, (byte) 0xCD});

        // With 15 the number takes 15 bits: the low 7 bits of 0x92 and then 0x34 give 0x1234,
        // which is 4660.
        byte[] pdcp15 = HiCap.v2Bus(102, 13, ints(15, 0), new byte[] {(byte) 0x92, 0x34, 0x77, (byte) 0x88});

        List<Message> messages = HiCap.decode(dir.resolve("l2.bin"), HiCap.file(mac, rlc, pdcp, pdcp15));

        ILayer macLayer = messages.get(0).getLayer("MAC");
        assertEquals(List.of(2L, 5L), List.of(value(macLayer, "lcgId"), value(macLayer, "bufferSize")));
        assertEquals(List.of(21L, 22L), macLayer.getFieldsRecursive("ph").stream().map(f -> f.getValue(long.class)).toList());
        // The SDUs keep their order in the PDU, so index 0 is the first one.
        List<IField> sdus = macLayer.getFieldsRecursive("macSdu");
        assertEquals("aabb", hex(sdus.get(0).getField("data").getBytes()));
        assertEquals("ccddee", hex(sdus.get(1).getField("data").getBytes()));
        ILayer rlcLayer = messages.get(1).getLayer("RLC");
        assertEquals(5L, value(rlcLayer, "sequenceNumber"));
        assertEquals("1122", hex(data(rlcLayer, "data")));
        ILayer pdcpLayer = messages.get(2).getLayer("PDCP");
        assertEquals(0x123L, value(pdcpLayer, "pdcpSn"));
        assertEquals("abcd", hex(data(pdcpLayer, "data")));
        ILayer pdcp15Layer = messages.get(3).getLayer("PDCP");
        assertEquals(4660L, value(pdcp15Layer, "pdcpSn"));
        assertEquals("7788", hex(data(pdcp15Layer, "data")));
    }

    @Test
    void rlcPduWithLengthIndicatorKeepsItsLastSegment() throws Exception {
        // UMD PDU, 10-bit SN 5, E=1; one LI of 1 byte (E=0) and 4 padding bits; then the segments
        byte[] rlc = HiCap.v2Bus(101, 10, ints(1, 10), new byte[] {0x0C, 0x05, 0x00, 0x10, 0x11, 0x22, 0x33, 0x44});

        List<Message> messages = HiCap.decode(dir.resolve("rlcLi.bin"), HiCap.file(rlc));

        // Each segment has its own data field: the length indicator of 1 cuts the first segment to
        // one byte, and the last segment keeps the remaining three.
        List<IField> segments = messages.get(0).getLayer("RLC").getFieldsRecursive("data");
        assertEquals(List.of("11", "223344"), segments.stream().map(f -> hex(f.getBytes())).toList());
    }

    @Test
    void pdcpRohcFeedbackDecodes() throws Exception {
        // D/C 0, PDU type 1: a ROHC feedback of size 2 (FEEDBACK-2, no Add-CID), then one of size 4 with two options
        byte[] feedback2 = HiCap.v2Bus(102, 13, ints(12, 0), new byte[] {0x10, (byte) 0xF2, 0x61, 0x23});
        byte[] options = HiCap.v2Bus(102, 13, ints(12, 0), new byte[] {0x10, (byte) 0xF4, 0x61, 0x23, 0x20, 0x30});

        List<Message> messages = HiCap.decode(dir.resolve("feedback.bin"), HiCap.file(feedback2, options));

        ILayer feedback2Layer = messages.get(0).getLayer("PDCP");
        // The SN is the low 4 bits of 0x61 followed by 0x23, which gives 0x123.
        assertEquals(List.of("NACK (1)"), strings(feedback2Layer, "acktype"));
        assertEquals(0x123L, value(feedback2Layer, "sn"));
        // Each of the two extra bytes is one option, and its high nibble is the type: 0x20 gives 2
        // and 0x30 gives 3.
        assertEquals(List.of("REJECT (2)", "SN-NOT-VALID (3)"), strings(messages.get(1).getLayer("PDCP"), "optionType"));
    }

    @Test
    void pdcpRohcPacketsDecode() throws Exception {
        // An IR packet, profile 2 (UDP/IP), with the dynamic chain: its IPv4 list is type 0 with one 4-bit XI and padding
        // (01 00), then the UDP checksum BEEF
        byte[] ir = HiCap.v2Bus(102, 13, ints(12, 1), HexFormat.of().parseHex(
                "8004" + "FD0200" + "4011" + "0A000001" + "0A000002" + "04000500" + "00400001" + "20" + "0100" + "BEEF0007"));
        // A UOR-2 with extension 3 of profile 2: I, ip and ip2 set, inner flags with NBO 0 and RND 0, outer flags, the
        // IP-ID 1234 in reverse byte order
        byte[] uor2 = HiCap.v2Bus(102, 13, ints(12, 1), HexFormat.of().parseHex("8005" + "C580" + "C7" + "00" + "00" + "1234" + "99"));

        List<Message> messages = HiCap.decode(dir.resolve("rohc.bin"), HiCap.file(ir, uor2));

        ILayer irLayer = messages.get(0).getLayer("PDCP");
        assertEquals("0100", hex(data(irLayer, "genericExtensionHeaderList")));
        assertEquals("beef", hex(data(irLayer, "checksum")));
        ILayer uor2Layer = messages.get(1).getLayer("PDCP");
        assertEquals(List.of("s", "mode", "i", "ip", "ip2", "innerIpHeaderFlags", "outerIpHeaderFlags", "innerIpHeaderFields", "ipId",
                "outerIpHeaderFields"), names(uor2Layer.getFieldRecursive("extensionType3")));
        // The IP-ID bytes 0x12 0x34 are read in reverse order, which gives 0x3412.
        assertEquals(0x3412L, value(uor2Layer, "ipId"));
    }

    static String hex(byte[] bytes) {
        // Lowercase hex with no separators, the form the assertions compare against.
        return java.util.HexFormat.of().formatHex(bytes);
    }

    @Test
    void crashDumpZiplogSignalsDecode() throws Exception {
        // The version 0x2A is 42, HiCap.VERSION, so the ziplog uses the loaded translation; the 7
        // words are 14 hex bytes, starting with signal number 0x1001.
        String dump = "zip log\nLPP build version is: 0x2A\n"
                + "[5][1000][00a01000, 3]:INFO:sent signo 0x1001 Reading 7 words: 00 00 10 01 00 00 00 07 00 0c 00 01 00 21\n";

        List<Message> messages = HiCap.decode(dir.resolve("crash.log"), dump.getBytes(StandardCharsets.US_ASCII));

        ILayer ziplog = messages.get(0).getLayer("Ziplog");
        assertEquals(42L, value(ziplog, "stringListVersion"));
        // The decoded signal is the layer's last field.
        IField signal = ziplog.getField(ziplog.noFields() - 1);
        assertEquals("CELL_SETUP_REQ", signal.getName());
        // The state byte 0 reads as IDLE (0), and the final word 0x0021 is the neighbours value.
        assertEquals("IDLE (0)", signal.getField("state").getValue(String.class));
        assertEquals(0x21L, signal.getField("neighbours").getValue(long.class));
    }
}

/*
 * Writes text logs to a temporary directory and reads them back record by record through the text
 * readers. One mixed log covers each line format the CPP text reader recognizes, checking protocol
 * order, bytes, addresses, times, random access and export of single traces. Short logs cover a
 * TRI trace left open and a CPP trace with nothing after its file:line field. A crash dump checks
 * how its lines split into Text and Ziplog records around a module section.
 */
package com.ericsson.jango.reader;

import static com.ericsson.jango.reader.Traces.readAll;
import static com.ericsson.jango.reader.Traces.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.reader.Traces.Rec;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Text trace logs and LTE crash dumps. */
class TextReaderTest {

    /**
     * A multi-line L3SIM trace; the reader returns it with a trailing NUL, while the export writes
     * it back unchanged.
     */
    private static final String L3SIM = "L3SIM NGAP NGAP-PDU {\n 00 01\n}";

    @TempDir
    Path dir;

    @Test
    void textTraceLog() throws Exception {
        // CRLF line ends: the HiCap export below comes back with plain LF.
        final StringBuilder log = new StringBuilder("[1.2.3.4] LPP_TRACE_BIN\r\n0000  01 02 03 04 '....'\r\n");
        log.append("[2024-01-02 03:04:05.678] [10.0.0.1] cpp trace file.c:12\r\n  second cpp line\n");
        log.append("[12:00:00.123456789] (bp1) proc com_ericsson_triobjif:BUS_SEND: { msg = \"S1AP PDU\" }\n");
        log.append(L3SIM).append('\n').append("{\"gte\":1}\nplain text line\n[5.6.7.8] LPP_TRACE_BIN\n");
        // 130 dump lines of 16 bytes make 2,080 bytes; the HiCap record read from them holds
        // 2,048.
        for (int i = 0; i < 130; i++) {
            log.append("0000  00 01 02 03 04 05 06 07 08 09 0a 0b 0c 0d 0e 0f '................'\n");
        }
        log.append("L3SIM RRC DL-DCCH { 02 }\n");
        final Path path = write(dir, "trace.log", log.toString().getBytes(StandardCharsets.US_ASCII));
        final List<Rec> records = BinaryFileReaderTest.read(path, "CppTextReader");
        // Eight records in file order: the continuation line stays in the CPP record and the dump
        // lines stay in their HiCap record.
        assertEquals(List.of("HiCap", "CPP", "TRI", "L3SIM", "GteTrace", "Text", "HiCap", "L3SIM"),
                records.stream().map(r -> r.context().get("protocol")).toList());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, records.get(0).data());
        assertEquals("/1.2.3.4", records.get(0).context().getSrcAddress().toString());
        assertEquals(33078, records.get(1).context().getDstPort());
        assertEquals(2744, records.get(1).data().length);
        assertEquals("/10.0.0.1", records.get(1).context().getSrcAddress().toString());
        assertEquals(1704164645678L, records.get(1).context().getMilliseconds());
        // The L3SIM and GTE records end with a NUL; the plain text record does not.
        assertEquals(L3SIM + "\0", new String(records.get(3).data(), StandardCharsets.US_ASCII));
        assertEquals("plain text line", new String(records.get(5).data(), StandardCharsets.US_ASCII));
        assertEquals(2048, records.get(6).data().length);

        // readAll calls updatePosition, which stores each record's position in its context.
        final long l3simPosition = records.get(3).context().get("position", Long.class);
        final IRandomAccessFileReader randomAccess = ReaderManager.getInstance().getRandomAccessFileReader(path.toString());
        randomAccess.setRandomAccessStream(path.toString());
        // Seeks to the GTE record's position, so the next read returns that record.
        randomAccess.gotoPosition(records.get(4).context().get("position", Long.class));
        assertEquals("{\"gte\":1}\0", new String(readAll(randomAccess).get(0).data(), StandardCharsets.US_ASCII));

        final IFileReader reader = ReaderManager.getInstance().getFileReader(path.toString());
        reader.setFilename(path.toString());
        // writeTrace writes the trace at a position to a file in the given directory and returns
        // the file; the export has no NUL.
        assertEquals(L3SIM, Files.readString(reader.writeTrace(l3simPosition, dir.toString(), "export").toPath()));
        // The HiCap export keeps the header and dump line, with CRLF turned into LF and no final
        // line end.
        assertEquals("[1.2.3.4] LPP_TRACE_BIN\n0000  01 02 03 04 '....'", Files.readString(reader.writeTrace(
                records.get(0).context().get("position", Long.class), dir.toString(), "hicap").toPath()));
        assertEquals("{\"gte\":1}", Files.readString(reader.writeTrace(
                records.get(4).context().get("position", Long.class), dir.toString(), "gte").toPath()));
        assertEquals("L3SIM RRC DL-DCCH { 02 }", Files.readString(reader.writeTrace(
                records.get(7).context().get("position", Long.class), dir.toString(), "oneLine").toPath()));
    }

    /** A TRI trace cut off with an open brace does not keep the next TRI trace open. */
    @Test
    void triTraceAfterCutOffTrace() throws Exception {
        final String header = "[12:00:00.123456789] (bp1) proc com_ericsson_triobjif:BUS_SEND: { \n";
        final String log = header + "  msg = {\n" + header + "  msg = \"S1AP PDU\"\n }\n";
        final List<Rec> records = BinaryFileReaderTest.read(write(dir, "tri.log", log.getBytes(StandardCharsets.US_ASCII)), "CppTextReader");
        assertEquals(List.of("Text", "TRI"), records.stream().map(r -> r.context().get("protocol")).toList());
    }

    /** A CPP trace that ends right after its file:line field. */
    @Test
    void cppTraceEndingAtFileLine() throws Exception {
        final String log = "[2024-01-02 03:04:05.678] [10.0.0.1] cpp trace file.c:12\n";
        final List<Rec> records = BinaryFileReaderTest.read(write(dir, "cpp.log", log.getBytes(StandardCharsets.US_ASCII)), "CppTextReader");
        assertEquals(List.of("CPP"), records.stream().map(r -> r.context().get("protocol")).toList());
    }

    @Test
    void crashDumpPastModuleSection() throws Exception {
        // Lines other than the two bracketed ones come back as three Text records, and each
        // bracketed line becomes a Ziplog record.
        final String dump = "cda_client dump\n[ 1][ 2][0001a, 100] info:first\nsome text\n===== Module: foo\nskipped\n"
                + "---- Command: ziplog_verbose\n[ 2][ 3][0002b, 200] info:second\n";
        final List<Rec> records = BinaryFileReaderTest.read(write(dir, "dump.txt", dump.getBytes(StandardCharsets.US_ASCII)), "CrashDumpReader");
        assertEquals(List.of("Text", "Ziplog", "Text", "Text", "Ziplog"), records.stream().map(r -> r.context().get("protocol")).toList());
        // The number after the comma in the last bracket is the time in microseconds: 100 here and
        // 200 below.
        assertEquals(100, records.get(1).context().getMicroseconds());
        assertEquals(200, records.get(4).context().getMicroseconds());
        final String msg = new String(records.get(4).data(), StandardCharsets.US_ASCII);
        assertTrue(msg.contains("second"), msg);
    }
}

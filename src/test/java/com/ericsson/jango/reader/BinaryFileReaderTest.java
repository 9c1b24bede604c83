/*
 * Writes a small sample of each binary trace format to a temporary directory, asks ReaderManager
 * for a reader by file name, asserts which reader it picked, and reads every record back through
 * Traces.readAll. Each test then checks record lengths and the protocol and other keys the reader
 * puts into the context. Where a reader supports them, it also checks event, UE and random-access
 * options. Two files that match none of the binary formats are shown to get the CppTextReader.
 */
package com.ericsson.jango.reader;

import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.reader.Traces.event;
import static com.ericsson.jango.reader.Traces.header;
import static com.ericsson.jango.reader.Traces.readAll;
import static com.ericsson.jango.reader.Traces.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.reader.Traces.Rec;
import com.ericsson.jango.reader.lte.AbstractEventReader;
import com.ericsson.jango.reader.nr.pmevent.NrPmEventFileReader;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** HiCap, ESI, CTUM, LTE event, WCDMA event and NR PM event files, each picked by its own reader. */
class BinaryFileReaderTest {

    @TempDir
    Path dir;

    static byte[] hicap() {
        // A four-byte "LPP\n" marker is followed by a 34-byte and a 32-byte fragment with only a
        // few bytes set; the reader must split the data back into those two sizes.
        final byte[] fragment1 = ByteBuffer.allocate(34).put(26, (byte) 0).put(27, (byte) 2).put(30, (byte) 7).array();
        final byte[] fragment2 = ByteBuffer.allocate(32).put(27, (byte) 1).put(0, (byte) 9).array();
        return concat("LPP\n".getBytes(StandardCharsets.US_ASCII), fragment1, fragment2);
    }

    static byte[] esi() {
        // The same 30-byte little-endian fragment appears twice after the 12-byte "BASEBANDESI\n"
        // marker; byte 27 is set to 5 so a record can be matched to its fragment.
        final byte[] fragment = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).putLong(19, 3).put(27, (byte) 5).array();
        return concat("BASEBANDESI\n".getBytes(StandardCharsets.US_ASCII), fragment, fragment);
    }

    /** Record body: varint fields 1 to 3, event id (field 4), UE trace id bytes (field 6). */
    static byte[] pmEvent(final int eventId, final int ueTraceId) {
        // Protocol buffer tags: 0x08, 0x10, 0x18 and 0x20 are varint fields 1 to 4, and 0x32 is
        // field 6 with a length, here 2; the event id fits one varint byte only up to 127. The
        // 12-byte body is then prefixed by its length as a single byte.
        final byte[] body = {0x08, 1, 0x10, 2, 0x18, 3, 0x20, (byte) eventId, 0x32, 2, (byte) (ueTraceId >> 8), (byte) ueTraceId};
        return concat(new byte[] {(byte) body.length}, body);
    }

    static List<Rec> read(final Path file, final String readerName) throws Exception {
        final IFileReader reader = ReaderManager.getInstance().getFileReader(file.toString());
        assertEquals(readerName, reader.getName(), file.toString());
        reader.setFilename(file.toString());
        reader.setInputStream(new FileInputStream(file.toFile()));
        return readAll(reader);
    }

    @Test
    void hicapAndEsiFragments() throws Exception {
        final List<Rec> hicap = read(write(dir, "trace.bin", hicap()), "HiCapFileReader");
        assertEquals(List.of(34, 32), hicap.stream().map(r -> r.data().length).toList());
        assertEquals("HiCap", hicap.get(1).context().get("protocol"));
        // The second fragment starts after the 4-byte marker and the 34-byte first fragment: 4 +
        // 34 = 38.
        assertEquals(38L, hicap.get(1).context().get("position", Long.class));
        // The stream-only lookup has no file name, so detection there rests on the content alone.
        assertEquals("HiCapFileReader", ReaderManager.getInstance().getFileReaderFromStream(new BufferedInputStream(new ByteArrayInputStream(hicap()))).getName());

        final List<Rec> esi = read(write(dir, "esi.bin", esi()), "BasebandEsiFileReader");
        assertEquals(2, esi.size());
        // Each record is a whole fragment, so byte 27 of the first still holds 5.
        assertEquals(5, esi.get(0).data()[27]);
        assertEquals(30, esi.get(1).data().length);
        assertEquals("ESI", esi.get(0).context().get("ESI_MSG"));
    }

    @Test
    void ctumAndLteEventFiles() throws Exception {
        // The CTUM sample is a 12-byte header followed by one 40-byte record whose first two bytes
        // hold its own length, 40.
        final byte[] ctum = concat(header(12, 2), ByteBuffer.allocate(40).putShort((short) 40).put((byte) 1).array());
        final Path ctumFile = write(dir, "ctum.bin", ctum);
        final List<Rec> records = read(ctumFile, "CtumFileReader");
        assertEquals(List.of(12, 40), records.stream().map(r -> r.data().length).toList());
        assertEquals("CTUM", records.get(1).context().get("protocol"));

        final IRandomAccessFileReader randomAccess = ReaderManager.getInstance().getRandomAccessFileReader(ctumFile.toString());
        randomAccess.setRandomAccessStream(ctumFile.toString());
        // Starting at offset 12 skips the header, so the first record read is the 40-byte one.
        randomAccess.gotoPosition(12);
        final Rec second = readAll(randomAccess).get(0);
        assertEquals(40, second.data().length);
        assertNotEquals(0, second.context().getSrcId());

        final byte[] events = concat(header(404, 0), event(1, 7), event(2, 7), event(1, 8));
        final Path v1 = write(dir, "v1.bin", events);
        // Four records come back, the header plus the three events; each read call gets a fresh
        // reader from the manager.
        assertEquals(4, read(v1, "EventFileReader").size());
        assertEquals("LTEEvent", read(v1, "EventFileReader").get(1).context().get("protocol"));
        final AbstractEventReader filtered = (AbstractEventReader) ReaderManager.getInstance().getFileReader(v1.toString());
        // With event 1 and UE ref 8, only event(1, 8) survives while the header record still
        // passes, so two records remain.
        filtered.setEventList("1");
        filtered.setUeRefList("8");
        filtered.setInputStream(new FileInputStream(v1.toFile()));
        final List<Rec> kept = readAll(filtered);
        assertEquals(2, kept.size());
        assertArrayEquals(event(1, 8), kept.get(1).data());

        // A 417-byte header selects the V2 reader, unlike the 404-byte header above.
        assertEquals(2, read(write(dir, "v2.bin", concat(header(417, 0), event(3, 1))), "EventFileReaderV2").size());
    }

    @Test
    void wcdmaEventFile() throws Exception {
        // The WCDMA header's first two bytes give its own length, 420, and the 16-byte message
        // carries length 16 and record type 4; each record comes back at its full stated length.
        final byte[] header = ByteBuffer.allocate(420).putShort((short) 420).array();
        final byte[] message = ByteBuffer.allocate(16).putShort((short) 16).put((byte) 4).array();
        final List<Rec> records = read(write(dir, "wcdma.bin", concat(header, message)), "WcdmaEventFileReader");
        assertEquals(List.of(420, 16), records.stream().map(r -> r.data().length).toList());
        assertEquals("WCDMAEvent", records.get(1).context().get("protocol"));

        final byte[] other = {(byte) 0x89, 'X', 'Y', 4, 0, 0, 0, 0};
        // These eight bytes match no binary format, and the text reader is returned.
        assertEquals("CppTextReader", ReaderManager.getInstance().getFileReader(write(dir, "other.bin", other).toString()).getName());
    }

    @Test
    void nrPmEventFiles() throws Exception {
        final byte[] events = concat(pmEvent(5, 0x0102), pmEvent(6, 0x0102), pmEvent(5, 0x0303));
        final List<Rec> plain = read(write(dir, "CellTrace_1.gpb", events), "NrPmEventFileReader");
        assertEquals(3, plain.size());
        assertEquals("NrPmEvent", plain.get(0).context().get("protocol"));
        // The record data is the 12-byte body without its one-byte length prefix.
        assertEquals(12, plain.get(0).data().length);

        final Path gz = write(dir, "node.gpb.gz", Traces.gzip(events));
        final NrPmEventFileReader reader = (NrPmEventFileReader) ReaderManager.getInstance().getFileReader(gz.toString());
        reader.setEventList("5");
        // The UE trace id filter is given in hex; together with event 5 it keeps only pmEvent(5,
        // 0x0303) from the gzip-compressed file, whose byte 11 is the id's low byte 0x03.
        reader.setUeTraceIdList("0x303");
        reader.setInputStream(new FileInputStream(gz.toFile()));
        final List<Rec> kept = readAll(reader);
        assertEquals(1, kept.size());
        assertEquals(0x03, kept.get(0).data()[11]);

        // A 10-byte body whose field 6 has length 0 carries no UE trace id; with an id filter set
        // it is dropped, and only the following record is kept.
        final byte[] emptyId = {10, 0x08, 1, 0x10, 2, 0x18, 3, 0x20, 5, 0x32, 0};
        final Path withEmptyId = write(dir, "CellTrace_2.gpb", concat(emptyId, pmEvent(5, 0x0303)));
        final NrPmEventFileReader idFiltered = (NrPmEventFileReader) ReaderManager.getInstance().getFileReader(withEmptyId.toString());
        idFiltered.setUeTraceIdList("0x303");
        idFiltered.setInputStream(new FileInputStream(withEmptyId.toFile()));
        assertEquals(1, readAll(idFiltered).size());

        // A gzip file whose content does not read as PM events also gets the CppTextReader, as
        // other.bin did above.
        final Path notPm = write(dir, "other.gpb.gz", Traces.gzip(new byte[] {3, 0x0A, 1, 'x'}));
        assertEquals("CppTextReader", ReaderManager.getInstance().getFileReader(notPm.toString()).getName());
    }
}

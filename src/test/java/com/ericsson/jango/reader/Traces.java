package com.ericsson.jango.reader;

import static com.ericsson.jango.core.TestProtocols.concat;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/** Builds the trace files of the reader tests and reads records back. */
final class Traces {

    private Traces() {
    }

    /** One record read: its bytes and the context the reader filled. */
    record Rec(byte[] data, MessageContext context) {
    }

    /**
     * Reads at most 100 records so the loop ends even if the reader never returns null. Each
     * record gets a fresh context, so every Rec keeps the context of its own read.
     */
    static List<Rec> readAll(final IReader reader) {
        final List<Rec> records = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            final MessageContext context = new MessageContext();
            final IDataInfo data = reader.read(context);
            if (data == null) {
                break;
            }
            // The position is moved on only after a record was read; a null read leaves it
            // untouched.
            reader.updatePosition(context);
            records.add(new Rec(data.get(0, data.getLength()), context));
        }
        return records;
    }

    static Path write(final Path dir, final String name, final byte[] data) throws IOException {
        return Files.write(dir.resolve(name), data);
    }

    static byte[] gzip(final byte[] data) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream writes the gzip trailer, so the bytes are taken only after the try
        // block; read inside it, they would be cut short.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static ByteBuffer buffer(final int size, final boolean littleEndian) {
        return ByteBuffer.allocate(size).order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
    }

    /** Classic pcap: the magic in the file's byte order, link type, then (seconds, fraction, data) records. */
    static byte[] pcap(final int magic, final boolean littleEndian, final int linkType, final long fraction, final byte[]... frames) {
        // This is the 24-byte pcap header: magic, version 2.4, zone 0, sigfigs 0, snap length
        // 65535, then link type.
        final ByteBuffer header = buffer(24, littleEndian).putInt(magic).putShort((short) 2).putShort((short) 4).putInt(0).putInt(0).putInt(65535).putInt(linkType);
        byte[] file = header.array();
        for (int i = 0; i < frames.length; i++) {
            // Each record gets 16 header bytes. Its seconds are 100 plus the index. Casting the
            // fraction keeps its low 32 bits, which read back unsigned as the same value:
            // 4_000_000_000 stays 4_000_000_000. The captured and original lengths are both the
            // frame length.
            final ByteBuffer record = buffer(16, littleEndian).putInt(100 + i).putInt((int) fraction).putInt(frames[i].length).putInt(frames[i].length);
            file = concat(file, record.array(), frames[i]);
        }
        return file;
    }

    /** A pcapng block: type, total length, body padded to 32 bits, total length. */
    static byte[] pcapngBlock(final boolean littleEndian, final int type, final byte[] body) {
        // Rounds up to a multiple of 4: a body of 5 bytes gives 8, a total length of 20. An empty
        // body gives 12.
        final int padded = (body.length + 3) / 4 * 4;
        final ByteBuffer block = buffer(12 + padded, littleEndian).putInt(type).putInt(12 + padded).put(body);
        // Skips the padding, which stays zero from allocate.
        block.position(8 + padded);
        return block.putInt(12 + padded).array();
    }

    /** A record of an LTE event or CTUM file: 2-byte length (counting itself), type 4, event id, UE reference at offset 34. */
    static byte[] event(final int eventId, final int ueRef) {
        // Big-endian. Byte 4 holds bits 16-23 of the id and bytes 5-6 its low 16 bits, so 0x012345
        // is written as 01 23 45. Bytes 7-33 stay zero.
        return buffer(40, false).putShort((short) 40).putShort((short) 4).put((byte) (eventId >> 16)).putShort((short) eventId)
                .position(34).putInt(ueRef).array();
    }

    /** A header record of the given length and type bytes. */
    static byte[] header(final int length, final int type) {
        // A length below 4 throws BufferOverflowException. The bytes after the type stay zero.
        return buffer(length, false).putShort((short) length).putShort((short) type).array();
    }
}

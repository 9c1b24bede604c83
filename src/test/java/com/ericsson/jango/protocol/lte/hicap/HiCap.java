package com.ericsson.jango.protocol.lte.hicap;

import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.core.TestProtocols.messages;
import static com.ericsson.jango.core.TestProtocols.stack;

import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Builds HiCap frames and files, loads the test translation and decodes files through the stack. */
public final class HiCap {

    /**
     * The same version goes into frame headers and keys the translation, so frames with any other
     * version find none.
     */
    static final long VERSION = 42;
    /**
     * This id must stay a long: the 32-bit version field that frame writes would keep only 1 of
     * 0x100000001.
     */
    static final long ADX_TRANSLATION_ID = 0x100000001L;
    /**
     * Written into byte 3 of every header and used with VERSION to look up the translation map.
     */
    static final int PRODUCER = 1;

    /**
     * Signal, Struct, RDR, MAC, RLC and PDCP sit under HiCap. Ziplog is a sibling for crash-log
     * text.
     */
    private static final String STACK = "<stack name=\"test\"><layer name=\"HiCap\"><layer name=\"Signal\"/><layer name=\"Struct\"/>"
            + "<layer name=\"RDR\"/><layer name=\"MAC\"/><layer name=\"RLC\"/><layer name=\"PDCP\"/></layer><layer name=\"Ziplog\"/></stack>";
    /**
     * This flag is only read and written inside the synchronized loadTranslation, so concurrent
     * tests load the files once.
     */
    private static boolean loaded;

    private HiCap() {
    }

    /** Loads the translation files the way a caller does: one call per file and version. */
    static synchronized void loadTranslation() {
        if (loaded) {
            return;
        }
        String v = Long.toString(VERSION);
        String adx = Long.toString(ADX_TRANSLATION_ID);
        // The non-short-circuit & tries every file even after a failure, yet all six must succeed.
        // The baseband specification is keyed by a long id, the other caches by its string.
        boolean ok = TranslationFactory.getBasebandTraceCache().addBasebandTraceSpecification(file("baseband.xml"), VERSION)
                & TranslationFactory.getInterfaceModelCache().addInterfaceModel(file("ifmodel.xml"), v)
                & TranslationFactory.getGoogleProtocolBuffersSignalsTraceCache().loadFromStorage(file("gpb.xml"), v)
                & TranslationFactory.getAdxTraceCache().loadFromStorage(file("adx.xml"), v)
                & TranslationFactory.getBasebandTraceCache().addBasebandTraceSpecification(file("adx-baseband.xml"), ADX_TRANSLATION_ID)
                & TranslationFactory.getInterfaceModelCache().addInterfaceModel(file("adx-ifmodel.xml"), adx);
        if (!ok) {
            throw new IllegalStateException("translation files did not load");
        }
        // This is set only after a full success, so a failed load throws again on every later
        // call.
        loaded = true;
    }

    static String file(String name) {
        // The relative path requires the module root as the working directory.
        return "src/test/resources/translation/" + name;
    }

    /** Writes the file and decodes it through the registered protocols and readers; returns every message. */
    static List<Message> decode(Path file, byte[] content) throws Exception {
        loadTranslation();
        // The content is written before a reader is chosen, because getFileReader gets only the
        // path.
        Files.write(file, content);
        Stack stack = stack(STACK);
        IFileReader reader = ReaderManager.getInstance().getFileReader(file.toString());
        reader.setFilename(file.toString());
        reader.setInputStream(new FileInputStream(file.toFile()));
        List<Message> messages = messages(stack, reader);
        reader.close(true);
        return messages;
    }

    /** A HiCap file: "LPP\n" and the frames. */
    static byte[] file(byte[]... frames) {
        return concat("LPP\n".getBytes(StandardCharsets.US_ASCII), concat(frames));
    }

    /** Big-endian 16-bit words. */
    static byte[] words(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
        for (int value : values) {
            // Only the low 16 bits are kept, so 0x10001 writes 0x0001.
            buffer.putShort((short) value);
        }
        return buffer.array();
    }

    /** Big-endian 32-bit words. */
    static byte[] ints(long... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (long value : values) {
            // Only the low 32 bits are kept, so 0x100000000L writes 0.
            buffer.putInt((int) value);
        }
        return buffer.array();
    }

    /** A frame: the 30-byte common header and the body (an even number of bytes). V1 has no bfn and UTC time. */
    public static byte[] frame(int headerVersion, int traceType, long version, int sequenceNumber, int fragmentNo, int fragments, long bfn, long utcSec,
            long utcMicro, byte[] body) {
        // Layout: 0 header version (2 bytes), 2 trace type, 3 producer, 4 version (4), 8 sequence
        // number (2), 10 fragment number, 11 fragment count, then for V2 bfn, UTC seconds and
        // microseconds at 12, 16 and 20.
        ByteBuffer header = ByteBuffer.allocate(30).putShort((short) headerVersion).put((byte) traceType).put((byte) PRODUCER).putInt((int) version)
                .putShort((short) sequenceNumber).put((byte) fragmentNo).put((byte) fragments);
        if (headerVersion > 1) {
            header.putInt((int) bfn).putInt((int) utcSec).putInt((int) utcMicro);
        }
        // Jumping to 26 regardless of version leaves 12..25 zero for V1 and 24..25 zero for V2.
        // Bytes 28..29 stay zero.
        header.position(26);
        // The length is counted in 16-bit words, so an odd body's last byte is not counted (5
        // bytes give 2).
        header.putShort((short) (body.length / 2));
        return concat(header.array(), body);
    }

    static byte[] v2(int traceType, byte[] body) {
        // A single unfragmented frame (fragment 0 of 1, sequence 1) with zero bfn and UTC.
        return frame(2, traceType, VERSION, 1, 0, 1, 0, 0, 0, body);
    }

    /** A V2 trace bus record of trace type 3: the trace bus header, the argument words, the payload. */
    static byte[] v2Bus(int traceId, int stringId, byte[] arguments, byte[] payload) {
        // Trace bus header: traceId, 0, stringId, argument length in words, then a zero int. For
        // example, ints(1, 10) is 8 bytes, giving 4.
        return v2(3, concat(words(traceId, 0, stringId, arguments.length / 2), ints(0), arguments, payload));
    }

    /** A BFN of frame, subframe and chip counters. */
    static long bfn(int frame, int subFrame, int chip) {
        // bfn(100, 0, 0) is 100 << 20 = 0x6400000, the value the trace test expects printed.
        return ((long) frame << 20) | (subFrame << 12) | (chip << 4);
    }
}

package com.ericsson.jango.protocol.lte.hicap;

import static com.ericsson.jango.protocol.lte.hicap.HiCap.bfn;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.bytes;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.frame;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.ints;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.words;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.util.TimeHandler;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the HiCap family, each through the HiCap file reader and the stack. */
class HiCapJobTest {

    @TempDir
    Path dir;

    static List<String> strings(ILayer layer, String name) {
        return layer.getFieldsRecursive(name).stream().map(f -> f.getValue(String.class).toString()).toList();
    }

    @Test
    void tracesDecodeIntoTraceStringsWithTheirTimes() throws Exception {
        long utcBfn = bfn(100, 0, 0);
        byte[] v1Traces = bytes(words(5, 11), ints(utcBfn), words(6), ints(utcBfn, 100_000_000, 16),
                words(6, 14), ints(bfn(101, 0, 0)), words(4), ints(7, 15));
        byte[] v1 = frame(1, 1, HiCap.VERSION, 1, 1, 1, 0, 0, 0, bytes(words(v1Traces.length / 2), v1Traces));
        byte[] v2 = frame(2, 1, HiCap.VERSION, 2, 0, 1, bfn(200, 0, 0), 50, 0, bytes(words(7, 10), ints(bfn(201, 0, 0)), words(4), ints(1, 10)));

        List<Message> messages = HiCap.decode(dir.resolve("trace.bin"), HiCap.file(v1, v2));

        assertEquals(2, messages.size());
        assertEquals(List.of("BBBASE_LUUTC_PROC: INFO: bfn=6400000 sec=5f5e100 msec=10", "cell 7 in mode ACTIVE"),
                strings(messages.get(0).getLayer("HiCap"), "traceString"));
        assertEquals(List.of(100_000_000_000L, 100_000_000_010L), TimeHandler.getTime(messages.get(0)));
        assertEquals(List.of("rlcMode=1 rlcSNLength=10"), strings(messages.get(1).getLayer("HiCap"), "traceString"));
        assertEquals(List.of(50_010L), TimeHandler.getTime(messages.get(1)));
    }
}

/*
 * Checks that the TRISignal layer decodes an RRC_CONN_SETUP_IND signal under two parents. Under
 * HiCap, a baseband trace specification and an interface model registered for one version let the
 * layer find the signal from the msg id in a trace string and decode its payload. The HiCap frames
 * are built with busTrace and read back through the reader ReaderManager picks. Under CTF, a
 * custom reader puts a bus-send event definition into the message context for each signal, and the
 * interface model comes from the default set by running the example program. Both paths share the
 * decode and signal helpers.
 */
package com.ericsson.jango.protocol.wcdma.tri;

import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.core.TestProtocols.messages;
import static com.ericsson.jango.core.TestProtocols.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.IReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.example.DecodeTrace;
import com.ericsson.jango.protocol.common.ctf.CtfDataInfo;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.lte.hicap.HiCap;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import org.eclipse.tracecompass.ctf.core.event.IEventDeclaration;
import org.eclipse.tracecompass.ctf.core.event.IEventDefinition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 3: TRI signals under a HiCap layer and under a CTF layer decode through the interface model. */
class TriSignalTest {

    /**
     * Relative to the working directory, like the other resource paths the tests load.
     */
    private static final String DIR = "src/test/resources/com/ericsson/jango/protocol/wcdma/tri/";
    /**
     * One number ties the parts together: the baseband trace specification is keyed by it, the
     * interface model by its string form, and busTrace writes it into each HiCap frame.
     */
    private static final long VERSION = 77;

    @TempDir
    Path tmp;

    static List<Message> decode(String parent, IReader reader) {
        // The stack nests TRISignal directly under the given parent layer name.
        return messages(stack("<stack name=\"t\"><layer name=\"" + parent + "\"><layer name=\"TRISignal\"/></layer></stack>"), reader);
    }

    static IField signal(Message message, String parent) {
        ILayer tri = message.getLayer(parent).getLayer("TRISignal");
        // Callers use this only for messages expected to carry a TRISignal layer, since tri is
        // used without a check.
        return tri.getField("RRC_CONN_SETUP_IND");
    }

    @Test
    void signalUnderHiCapIsFoundByTheMsgIdOfItsTraceString() throws Exception {
        assertTrue(TranslationFactory.getBasebandTraceCache().addBasebandTraceSpecification(DIR + "tri-baseband.xml", VERSION));
        assertTrue(TranslationFactory.getInterfaceModelCache().addInterfaceModel(DIR + "tri-ifmodel.xml", Long.toString(VERSION)));
        Path file = tmp.resolve("hicap.bin");
        // The "LPP\n" prefix lets the reader manager pick the HiCap reader; the frames give string
        // id 20 with argument 0x1234, string id 21 with no arguments, and string id 20 again with
        // argument 0x5555.
        Files.write(file, concat("LPP\n".getBytes(StandardCharsets.US_ASCII),
                busTrace(20, ByteBuffer.allocate(4).putInt(0x1234).array(), new byte[] {0, 0, 0x12, 0x34, 0, 42, 0, 3}),
                busTrace(21, new byte[0], new byte[] {0, 0, 0x12, 0x34}),
                busTrace(20, ByteBuffer.allocate(4).putInt(0x5555).array(), new byte[] {0, 0, 0x55, 0x55})));
        IFileReader reader = ReaderManager.getInstance().getFileReader(file.toString());
        reader.setInputStream(new FileInputStream(file.toFile()));

        List<Message> messages = decode("HiCap", reader);

        IField signal = signal(messages.get(0), "HiCap");
        assertEquals(0x1234, signal.getField("sigNo").getValue(int.class));
        // Both values come from the payload 0, 0, 0x12, 0x34, 0, 42, 0, 3: sigNo from its first
        // four bytes and ueRef from the next two.
        assertEquals(42, signal.getField("ueRef").getValue(int.class));
        // "msg id" without a number: no TRI signal, and no decoding error
        assertFalse(messages.get(1).hasDecodingFailed());
        assertNull(messages.get(1).getLayer("HiCap").getLayer("TRISignal"));
        // a number that neither the model nor the specification knows: no TRI signal either
        assertFalse(messages.get(2).hasDecodingFailed());
        assertNull(messages.get(2).getLayer("HiCap").getLayer("TRISignal"));
    }

    /**
     * A V2 HiCap frame of trace type 3, producer 1, holding one trace bus record of trace group 10
     * (send) with the string id, the argument words and the payload.
     */
    static byte[] busTrace(int stringId, byte[] arguments, byte[] payload) {
        // The 12-byte head fills only 8 bytes, big-endian: the value 1, trace group 10, the string
        // id and the argument length in two-byte units (4 bytes give 2), leaving 4 zero bytes
        // before the arguments and payload.
        return HiCap.frame(2, 3, VERSION, 1, 0, 1, 0, 0, 0, concat(ByteBuffer.allocate(12).putShort((short) 1).putShort((short) 10)
                .putShort((short) stringId).putShort((short) (arguments.length / 2)).array(), arguments, payload));
    }

    @Test
    void signalUnderCtfIsFoundBigOrLittleEndian() throws Exception {
        // the example sets the default interface model (a directory is a trace no reader takes)
        DecodeTrace.main(new String[] {"example/stack.xml", tmp.toString(), "defaultifmodel", DIR + "tri-ifmodel.xml", "0"});

        // The second signal holds sigNo 0x1234 in little-endian order, 0x34, 0x12, 0, 0, yet both
        // signals must decode to the same sigNo.
        List<Message> messages = decode("CTF", new CtfEvents(
                new byte[] {0, 0, 0x12, 0x34, 0, 42, 0, 3},
                new byte[] {0x34, 0x12, 0, 0, 0, 43, 0, 3}));

        assertEquals(42, signal(messages.get(0), "CTF").getField("ueRef").getValue(int.class));
        IField littleEndian = signal(messages.get(1), "CTF");
        assertEquals(0x1234, littleEndian.getField("sigNo").getValue(int.class));
        assertEquals(43, littleEndian.getField("ueRef").getValue(int.class));
    }

    /** Hands out one CTF bus-send event per signal, the way the CTF reader does. */
    static final class CtfEvents extends AbstractReader {
        /**
         * Signals still to hand out, in the order given.
         */
        private final Deque<byte[]> signals;

        CtfEvents(byte[]... signals) {
            // List.of and ArrayDeque both reject null, so every argument must be a non-null array.
            this.signals = new ArrayDeque<>(List.of(signals));
        }

        @Override
        public IDataInfo read(MessageContext context) {
            // Returning null once the queue is drained is how this reader reports the end of its
            // data.
            if (signals.isEmpty()) {
                return null;
            }
            byte[] signal = signals.poll();
            // The signal travels in the context rather than in the returned data: the event
            // definition's fields map "signal" to the bytes and its declaration names the bus-send
            // event.
            context.set("eventDefinition", new IEventDefinition() {
                @Override
                public long getTimestamp() {
                    // Timestamp, packet attributes and CPU are fixed values; the tests check none
                    // of them.
                    return 0;
                }

                @Override
                public Map<String, Object> getPacketAttributes() {
                    return Map.of();
                }

                @Override
                public int getCPU() {
                    return -1;
                }

                @Override
                public IEventDeclaration getDeclaration() {
                    return new IEventDeclaration() {
                        @Override
                        public String getName() {
                            return "com_ericsson_triobjif:BUS_SEND";
                        }

                        @Override
                        public long getLogLevel() {
                            return 0;
                        }
                    };
                }

                @Override
                public Map<String, Object> getFields() {
                    return Map.of("signal", signal);
                }
            });
            // A CtfDataInfo built with no arguments is returned; the signal bytes are given only
            // through the event definition set above.
            return new CtfDataInfo();
        }

        @Override
        public String getName() {
            return "CTF events";
        }

        @Override
        public boolean isSizeAware() {
            // Not size-aware, with position and size both 0, so this reader reports no progress.
            return false;
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public long getSize() {
            return 0;
        }

        @Override
        public void close(boolean force) {
        }
    }
}

/*
 * Checks the translation rules that the HiCap jobs depend on, directly against the translation
 * objects. It covers printf-style formatting of trace strings from argument bytes, reading named
 * parameters of a trace structure, interface-model lookups with target-dependent constants,
 * dissectors built from a separate interface model, and decoding when no translation matches the
 * version. Each test that needs the shared translation goes through map(), which runs
 * HiCap.loadTranslation before any cache lookup.
 */
package com.ericsson.jango.protocol.lte.hicap;

import static com.ericsson.jango.core.TestProtocols.concat;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.ints;
import static com.ericsson.jango.protocol.lte.hicap.HiCap.words;
import static com.ericsson.jango.protocol.lte.hicap.HiCapJobTest.names;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.StringFormatter;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelDissectorFactory;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelException;
import com.ericsson.jango.protocol.common.translation.ifmodel.StructDissectorFactory;
import com.ericsson.jango.protocol.lte.hicap.formatter.BbTraceStructure;
import com.ericsson.jango.protocol.lte.hicap.formatter.BbTraceStructureFactory;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the HiCap jobs rest on: string formatting, interface-model values and dissectors, missing translation. */
class TranslationRulesTest {

    @TempDir
    Path dir;

    /**
     * Loads the translation if it is not loaded yet and returns the trace specification for
     * version 42 and producer 1.
     */
    static TranslationMap map() {
        HiCap.loadTranslation();
        return TranslationFactory.getBasebandTraceSpecification(HiCap.VERSION, HiCap.PRODUCER);
    }

    @Test
    void formatStringsRenderEachConversionFromTheArgumentWords() {
        // Eleven 4-byte values and two 8-byte longs fill the 60 bytes; each conversion uses its
        // own width in order, so %ld and %lx take 8 bytes each and %f reads a 32-bit float.
        byte[] args = ByteBuffer.allocate(60).putInt(-5).putInt(7).putInt(-1).putInt(0xab).putInt(0xab).putInt(8).putInt('A')
                .putFloat(1.5f).putInt(0x10).putInt(15).putInt(99).putLong(-2).putLong(0x100000000L).array();

        // %u of -1 gives 4294967295 and %o of 8 gives 10; %s of 15 gives the string ACTIVE, while
        // 99 has no string and prints as 0x63; %% prints a single %.
        assertEquals("d=-5 i=7 u=4294967295 x=000000ab X=AB o=10 c=A f=1.50 p=0x10 s=ACTIVE s=0x63 ld=-2 lx=100000000 100%",
                StringFormatter.format("d=%d i=%i u=%u x=%08x X=%X o=%o c=%c f=%.2f p=%p s=%s s=%s ld=%ld lx=%lx 100%%", args, map(), 1));
        // Only one 4-byte argument is given for two %d, so the second conversion is left as
        // written.
        assertEquals("a=1 b=%d", StringFormatter.format("a=%d b=%d", ints(1), map(), 1));
    }

    @Test
    void traceStructuresReadTheirParametersAtTheFormattersWidths() throws Exception {
        // Parameters are taken in format order at their widths: cell at offset 0 with 4 bytes,
        // load at offset 4 with 8 bytes for %lx, and mode at offset 12.
        BbTraceStructure structure = new BbTraceStructureFactory().createTraceStructure("<!Cell.load!> cell=%d load=%lx mode=%s", 1, map());
        byte[] data = concat(ints(-3), ints(0, 0x1f), ints(15));

        assertEquals(-3L, structure.getValue(data, "cell"));
        assertEquals(0x1fL, structure.getValue(data, "load"));
        assertEquals("ACTIVE", structure.getFormattedValue(data, "mode"));
        // A 4-byte buffer cannot hold load's 8 bytes at offset 4, so the fallback text comes back.
        assertEquals("Could not format value", structure.getFormattedValue(new byte[4], "load"));
    }

    @Test
    void interfaceModelValuesFollowExpressionsAndBuildTargets() throws Exception {
        map();
        IfModel model = TranslationFactory.getInterfaceModelCache().getIfModel(Long.toString(HiCap.VERSION));

        // Signal numbers are looked up as decimal strings, and 4097 is 0x1001.
        assertEquals("CELL_SETUP_REQ", model.getSignalBySignalno("4097").getAttribute("name"));
        assertNull(model.getSignalBySignalno("4098"));
        // Constants depend on the target: NR_STATS is 2 for DUS41 and 3 for DUS52, while NR_CELLS
        // has no DUS41 value and throws.
        assertEquals(2, model.getIntConstant("NR_STATS", "DUS41"));
        assertEquals(3, model.getIntConstant("NR_STATS", "DUS52"));
        assertThrows(IfModelException.class, () -> model.getIntConstant("NR_CELLS", "DUS41"));
        assertThrows(IfModelException.class, () -> model.getStructByName("NoSuchStruct"));
        // The length of the CellStats counters array follows NR_STATS for the target, so DUS52
        // reads 3 counters from the four words.
        Field stats = StructDissectorFactory.getInstance().createStructDissectorFromName("CellStats", HiCap.VERSION, "DUS52")
                .dissect(null, null, null, new DataInfo(words(1, 2, 3, 4)));
        assertEquals(3, stats.getField("counters").getChildren().size());
        // A missing file is reported by a false return, which loadTranslation turns into an
        // exception.
        assertFalse(TranslationFactory.getInterfaceModelCache().addInterfaceModel(HiCap.file("missing.xml"), "7"));
    }

    @Test
    void generatedDissectorsHandleUnionsDynamicArraysAndEnums() throws Exception {
        // A separate model parsed from ifmodel-rules.xml into a DOM, so these checks stay apart
        // from the shared cache.
        IfModelDissectorFactory factory = new IfModelDissectorFactory(new IfModel(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(HiCap.file("ifmodel-rules.xml")))));
        Layer layer = new Layer(new LayerFactory());
        // Both inputs use signal number 16, and the byte after it is the kind that selects the
        // union member: kind 1 gives load and big, kind 2 gives name and small.
        byte[] load = concat(words(0x10), new byte[] {1, 1, 2, 3, 4, 2, (byte) 0xff, (byte) 0xfe, 3, (byte) 0xaa, (byte) 0xbb, (byte) 0xcc});
        byte[] name = concat(words(0x10), new byte[] {2, 'a', 'b', 0, 0, 1, 9, 0});

        // The signal number can be given as a decimal string or as an int, and both find signal
        // 16.
        Field first = factory.createDissectorFromSignalno("16", null).dissect(layer, null, null, new DataInfo(load));
        Field second = factory.createDissectorFromExplicitSignalno(16, null).dissect(layer, null, null, new DataInfo(name));

        assertEquals(List.of("sigNo", "kind", "load", "big", "length", "bytes"), names(first));
        assertEquals("LOAD (1)", first.getField("kind").getValue(String.class));
        assertEquals(0x01020304L, first.getField("load").getValue(long.class));
        // big.v reads 0xFFFE as a signed value, which gives -2.
        assertEquals(-2, (int) first.getField("big.v").getValue(int.class));
        // bytes is a dynamic array, and its length field of 3 sets how many bytes follow.
        assertEquals("aabbcc", HiCapJobTest.hex(first.getField("bytes").getBytes()));
        assertEquals(List.of("sigNo", "kind", "name", "small", "length", "bytes"), names(second));
        assertEquals("NAME (2)", second.getField("kind").getValue(String.class));
        assertEquals(9L, second.getField("small.v").getValue(long.class));
        // An unknown signal name gives null, not an exception.
        assertNull(factory.createDissector("NO_SUCH_SIGNAL", null));
    }

    @Test
    void missingTranslationFallsBackToBinary() throws Exception {
        // No translation is loaded for version 99, so traces and signals of that version cannot be
        // translated.
        long unknown = 99;
        byte[] signal = HiCapJobTest.signal(0x1001, "x", concat(ints(0x1001, 0), words(1, 0)));
        byte[] traces = HiCap.frame(2, 1, unknown, 1, 0, 1, 0, 0, 0, concat(words(5, 14), ints(0), words(2), ints(3)));
        byte[] signals = HiCap.frame(2, 2, unknown, 2, 0, 1, 0, 0, 0, concat(words(1, 15, 0, 0), ints(0), signal));
        byte[] structs = HiCap.v2(1, concat(words(8, 12), ints(0), words(1, 7)));
        TranslationMap missingStruct = map();

        List<Message> messages = HiCap.decode(dir.resolve("missing.bin"), HiCap.file(traces, signals, structs));

        // With no string table, the trace gives no traceString.
        assertEquals(List.of(), HiCapJobTest.strings(messages.get(0).getLayer("HiCap"), "traceString"));
        ILayer signalLayer = messages.get(1).getLayer("Signal");
        // The signal decodes as unknownSignal, which holds only its raw data.
        assertEquals(List.of("data"), names(signalLayer.getField("unknownSignal")));
        // The struct frame uses version 42, where string id 12 names CellStats, so it still
        // decodes with its members.
        assertEquals("CellStats", missingStruct.getStridItem(12, 1).getText());
        assertEquals(List.of("cellId", "counters"), names(messages.get(2).getLayer("HiCap").getFieldRecursive("CellStats")));
    }
}

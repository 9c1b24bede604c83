/*
 * Decodes WCDMA PM event bytes through the PmEventProtocol layer factory directly, handing it a
 * CPP or TRI parent layer built in the test instead of running a full stack. The selector must
 * first accept the parent; process then yields a layer whose first field is the named event. All
 * tests share the one specification cache from TranslationFactory, so each loads the AE revision
 * first. One test shows that decoding a PM event moves the cache's current revision to AE even
 * after another revision was loaded.
 */
package com.ericsson.jango.protocol.wcdma.pmevent;

import static com.ericsson.jango.core.TestProtocols.bytes;
import static com.ericsson.jango.core.TestProtocols.layer;
import static com.ericsson.jango.core.TestProtocols.protocols;
import static com.ericsson.jango.core.TestProtocols.stack;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.wcdmaevent.WcdmaEventSpecificationCache;

import org.junit.jupiter.api.Test;

/**
 * Job 2: WCDMA PM events under a CPP or TRI layer (not in this build: the test hands the parent
 * layer with the fields the selector reads) decode with the loaded specification; then the shared
 * specification switch and the binary fall-back.
 */
class PmEventTest {

    /**
     * A path relative to the working directory, so the tests must run from the project root.
     */
    private static final String SPECS = "src/test/resources/com/ericsson/jango/protocol/wcdma/event/wcdma-event-spec-";
    private static final WcdmaEventSpecificationCache CACHE = TranslationFactory.getWcdmaEventSpecificationCache();

    static Layer cpp(String message) {
        return layer("CPP", FieldUtility.createStringField("message", message));
    }

    /** Selects and decodes the data as the stack does under the given parent layer. */
    static Field decode(Layer parent, int... bytes) {
        LayerFactory pmEvent = protocols().createLayerFactory(PmEventProtocol.NAME);
        MessageContext context = new MessageContext();
        IDataInfo dataInfo = new DataInfo(bytes(bytes));
        // The selector check fails the test before process runs if the parent's fields are not
        // accepted.
        assertTrue(pmEvent.getSelector().isMatch(parent, context, dataInfo));
        // process returns the produced layers; the event is the first field of the first one.
        return (Field) pmEvent.process(parent, new SelectorNode(), context, dataInfo).get(0).getField(0);
    }

    @Test
    void pmEventsUnderCppAndTriDecodeWithTheLoadedSpecification() throws Exception {
        assertTrue(CACHE.loadWcdmaEventSpec(SPECS + "AE.xml"));

        // The eventId in the message text picks the event; the asserts expect the single byte 0xF6
        // to give RSCP -10, its signed 8-bit reading, and 0xF7 below to give -9.
        Field cppEvent = decode(cpp("RNC1 PmEvent (eventId 3 scannerId 1)"), 0xF6);
        assertEquals("INTERNAL_SOFT_HANDOVER_EVALUATION", cppEvent.getName());
        assertEquals(-10, cppEvent.getField("EVENT_PARAM_RSCP").getValue(int.class));

        // A zero-width U0 field named like a TRI bus receive event carries the msg text and the
        // dataBusRec hex as children, the fields read from a TRI parent.
        Field bus = new DataInfo(new byte[0]).createField(FieldUtility.createInfo("com_ericsson_triobjif:BUS_RECEIVE"), FieldTypeRegistry.U0);
        bus.addChild(FieldUtility.createStringField("msg", "PmEvent (eventId 3)"));
        bus.addChild(FieldUtility.createStringField("dataBusRec", "F7"));
        assertEquals(-9, decode(layer("TRI", bus), 0xF7).getField("EVENT_PARAM_RSCP").getValue(int.class));
    }

    @Test
    void pmEventSwitchesTheSharedSpecificationToItsRevision() throws Exception {
        assertTrue(CACHE.loadWcdmaEventSpec(SPECS + "AE.xml"));
        assertTrue(CACHE.loadWcdmaEventSpec(SPECS + "BA4.xml"));
        assertEquals("BA4", CACHE.getCurrentWcdmaEventSpec().getRevision());

        // After BA4 is loaded it is current, yet decoding this event leaves AE current; setting an
        // unloaded revision such as N9 then does not change it.
        assertEquals("INTERNAL_SOFT_HANDOVER_EVALUATION", decode(cpp("PmEvent (eventId 3)"), 0xF6).getName());
        assertEquals("AE", CACHE.getCurrentWcdmaEventSpec().getRevision());
        CACHE.setCurrentWcdmaEventSpec("N9");
        assertEquals("AE", CACHE.getCurrentWcdmaEventSpec().getRevision());
    }

    @Test
    void unknownOrMissingEventIdKeepsTheDataAsBinary() throws Exception {
        assertTrue(CACHE.loadWcdmaEventSpec(SPECS + "AE.xml"));
        // The three texts cover an unknown id, a parenthesis without an eventId, and no
        // parenthesis at all; each must yield unknownEvent with the raw bytes under data.
        for (String message : new String[] {"PmEvent (eventId 77)", "PmEvent (scanner)", "PmEvent"}) {
            Field unknown = decode(cpp(message), 0xAB, 0xCD);
            assertEquals("unknownEvent", unknown.getName());
            assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xCD}, unknown.getField("data").getBytes());
        }
    }

    @Test
    void pmEventAndTriSignalAtTheRootMatchNothing() {
        // Neither WCDMA_PMEVENT nor TRISignal may match at the root, so the two bytes reach Outer
        // and decoding does not fail.
        Stack stack = stack("<stack name=\"t\"><layer name=\"WCDMA_PMEVENT\"/><layer name=\"TRISignal\"/><layer name=\"Outer\"/></stack>");

        Message message = stack.get(new TestProtocols.ListReader(false, new byte[] {1, 0}));

        assertFalse(message.hasDecodingFailed());
        assertTrue(message.hasLayer("Outer"));
    }
}

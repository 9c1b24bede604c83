package com.ericsson.jango.protocol.wcdma.pmevent;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.wcdmaevent.WcdmaEventFieldFactory;
import com.ericsson.jango.protocol.wcdma.event.RecordDissector;

/**
 * Dissects PmEvent records, falling back to a binary field when the event
 * cannot be decoded.
 */
public class PmEventDissector extends AbstractDissector {

    /**
     * Used only for the fallback tree built by createBinaryField when the event cannot be decoded.
     */
    private static final FieldInfo UNKNOWN_FIELD_INFO = FieldUtility.createInfo("unknownEvent");
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");
    /**
     * Returned by getEventId when the message text carries no event id, so an event id of 0 is
     * always dumped as binary.
     */
    private static final int WRONG_EVENT_ID = 0;

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Get event ID
        int identifier = 0;
        // The event id comes from the parent layer's message text, whose field layout differs
        // between CPP and TRI. Any other parent leaves the id at 0.
        if (layer.getParent().getName().equals("CPP")) {
            identifier = getEventId(layer.getParent().getField("message"));
        } else if (layer.getParent().getName().equals("TRI")) {
            Field trioBus = layer.getParent().getField("com_ericsson_triobjif:BUS_RECEIVE");
            Field msg = trioBus.getField("msg");
            identifier = getEventId(msg);
        }

        // If no event ID available, do not dissect
        if (identifier == WRONG_EVENT_ID) {
            // Without an id no event spec can be chosen, so the payload is kept as raw data.
            return createBinaryField(layer, data);
        }

        // Get dissection spec
        WcdmaEventFieldFactory eventFieldFactory = getEventFieldFactory();
        if (eventFieldFactory == null) {
            // No spec is cached for the default WCDMA event version, so the payload is kept as raw
            // data.
            return createBinaryField(layer, data);
        }

        // Dissect
        Field event = eventFieldFactory.createPmEvent(identifier, data);

        if (event == null) {
            // The factory returns null for ids it cannot decode; fall back to raw data rather than
            // returning no field.
            event = createBinaryField(layer, data);
        }

        return event;
    }

    private WcdmaEventFieldFactory getEventFieldFactory() {
        // Instantiate the specification for this WCDMA version
        return getSpec(RecordDissector.getDefaultWcdmaEventVersion());
    }

    /**
     * Reloads the shared cached spec only when none is loaded or its revision differs from the
     * requested version, so repeated calls with one version reuse it.
     */
    private WcdmaEventFieldFactory getSpec(String version) {
        WcdmaEventFieldFactory fac = getCurrentWcdmaEventSpec();
        if (fac == null || !getCurrentWcdmaEventSpec().getRevision().equals(version)) {
            setCurrentWcdmaEventSpec(version);
        }
        // Read back from the cache because setCurrentWcdmaEventSpec replaces the cached entry
        // instead of returning it.
        return getCurrentWcdmaEventSpec();
    }

    private void setCurrentWcdmaEventSpec(String currentVersion) {
        TranslationFactory.getWcdmaEventSpecificationCache().setCurrentWcdmaEventSpec(currentVersion);
    }

    private WcdmaEventFieldFactory getCurrentWcdmaEventSpec() {
        return TranslationFactory.getWcdmaEventSpecificationCache().getCurrentWcdmaEventSpec();
    }

    /**
     * Builds an "unknownEvent" root whose single "data" child spans the rest of the data.
     */
    private Field createBinaryField(Layer layer, IDataInfo dataInfo) {
        // Create unknown event field
        Field eventField = createRootField(dataInfo, UNKNOWN_FIELD_INFO);
        // Create type field
        IFieldType fieldType = FieldUtility.createType(dataInfo.getRemainingLength(), false);
        // Create data field
        Field dataField = dataInfo.createField(DATA_FIELD_INFO, fieldType);
        // Add data field to unknown event field
        eventField.addChild(dataField);
        return eventField;
    }

    /**
     * Expects text like "...(eventId 42 ...)": the id is the second space-separated token between
     * the first '(' and the first ')'. A missing '(' or ')' yields no event id, and a
     * non-numeric token makes parseInt throw.
     */
    private int getEventId(IField messageField) {
        // Get event ID
        String message = (String) messageField.getValue(String.class);
        String pmeventId = "";
        // The substring starts at '(' itself, so "(eventId 42)" yields "(eventId 42" and splits
        // into "(eventId" and "42".
        int open = message.indexOf('(');
        int close = message.indexOf(')');
        String eventString = (open < 0 || close < open) ? null : message.substring(open, close);
        if (eventString != null && eventString.contains("eventId")) {
            String[] eventId = eventString.split(" ");
            if (eventId.length > 1) {
                pmeventId = eventId[1];
            }
        }
        if (!pmeventId.equals("")) {
            return Integer.parseInt(pmeventId);
        } else {
            return WRONG_EVENT_ID;
        }
    }
}

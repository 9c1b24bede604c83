package com.ericsson.jango.protocol.common.translation.wcdmaevent;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.JacksonXmlAdapter;
import com.ericsson.jango.protocol.wcdma.event.EnumValueMapDecoder;
import com.ericsson.jango.protocol.wcdma.event.L3FieldType;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes WCDMA events with the event specification of one revision: a field named after the
 * event, with one child per parameter.
 */
public class WcdmaEventFieldFactory {

    private final String revision;

    /**
     * Keyed by event id: if the specification lists an id twice, the later event replaces the
     * earlier one.
     */
    private final Map<Integer, WcdmaEventSpecification.Event> events = new HashMap<>();

    /**
     * Reads a specification file (see README.md for its format).
     */
    public WcdmaEventFieldFactory(InputStream specification) {
        // A specification with no event elements leaves this map empty, so create and
        // createPmEvent then always return null.
        WcdmaEventSpecification spec = JacksonXmlAdapter.read(WcdmaEventSpecification.class, specification);
        revision = spec.revision;
        for (WcdmaEventSpecification.Event event : spec.events) {
            events.put(event.id, event);
        }
    }

    public String getRevision() {
        return revision;
    }

    /**
     * Decodes an event of an event file, or returns null for an unknown id. For an event carrying an
     * L3 message it names in the context the protocol of that message and its PDU type, which the
     * WCDMAEvent payload and the RRC UTRAN selector read.
     */
    public Field create(int eventId, IDataInfo data, MessageContext context) {
        WcdmaEventSpecification.Event event = events.get(eventId);
        if (event == null) {
            return null;
        }
        // Keys are only ever set, never cleared: an event without a protocol or PDU type leaves
        // whatever an earlier event put into the same context.
        if (event.protocol != null) {
            context.set("protocol", event.protocol);
        }
        if (event.pduType != null) {
            context.set("pduType", event.pduType);
        }
        return createField(event, data);
    }

    /**
     * Decodes a PM event, or returns null for an unknown id.
     */
    public Field createPmEvent(int eventId, IDataInfo data) {
        // Unlike create, this never writes protocol or PDU type into a context.
        WcdmaEventSpecification.Event event = events.get(eventId);
        return event == null ? null : createField(event, data);
    }

    private Field createField(WcdmaEventSpecification.Event event, IDataInfo data) {
        Field eventField = data.createField(FieldUtility.createInfo(event.name), FieldTypeRegistry.U0);
        // Children are added in the order the specification lists the parameters.
        for (WcdmaEventSpecification.Parameter parameter : event.parameters) {
            IFieldType type;
            String contentType;
            if ("message".equals(parameter.type)) {
                L3FieldType l3Type = new L3FieldType();
                // The length field is looked up among children already added, so the parameter it
                // names must come before the message parameter in the specification.
                l3Type.setField(eventField.getField(parameter.length));
                type = l3Type;
                contentType = FieldUtility.CONTENT_TYPE_BINARY;
            } else {
                // Only type "int" is signed; "uint", "string" and "binary" are read unsigned.
                type = FieldUtility.createType(parameter.bits, "int".equals(parameter.type));
                // "uint" maps to the integer content type; any other type name is used as the
                // content type as it stands, e.g. "binary" stays "binary".
                contentType = "uint".equals(parameter.type) ? FieldUtility.CONTENT_TYPE_INT : parameter.type;
            }
            // Value names override the content type: the field is then shown as the name
            // registered for its value.
            if (!parameter.values.isEmpty()) {
                EnumValueMapDecoder decoder = new EnumValueMapDecoder();
                for (WcdmaEventSpecification.Value value : parameter.values) {
                    decoder.register(value.id, value.name);
                }
                type.setDecoder(decoder);
                contentType = FieldUtility.CONTENT_TYPE_STRING;
            }
            FieldInfo info = FieldUtility.createInfo(parameter.name, contentType);
            eventField.addChild(data.createField(info, type));
        }
        return eventField;
    }
}

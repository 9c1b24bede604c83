/*
 * Builds a field tree from a trace event held in the message context, not from the bytes. It marks
 * all remaining data as consumed, which for CtfDataInfo is the single placeholder byte. It also
 * hands the event's first byte-array value to the CTF payload through setPayload. createField
 * recurses through nested maps and lists and gives each child its key or index as a name.
 */
package com.ericsson.jango.protocol.common.ctf;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.List;
import java.util.Map;

import org.eclipse.tracecompass.ctf.core.event.IEventDefinition;

/**
 * Turns the context's "eventDefinition" into a field named after the event with one child per
 * event field. The first binary field (an array of bytes) becomes the payload.
 */
public class CtfDissector extends AbstractDissector {

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final IEventDefinition event = context.get("eventDefinition", IEventDefinition.class);
        final Field eventField = createField(event.getDeclaration().getName(), event.getFields());
        // All remaining data count as read, because every field value comes from the event and
        // none from the data.
        data.movePosition(data.getRemainingLength());
        if (data instanceof CtfDataInfo) {
            // The map's iteration order decides which byte array comes first. With none, the
            // payload keeps its earlier value, which is null on a new CtfDataInfo.
            for (final Object value : event.getFields().values()) {
                if (value instanceof byte[]) {
                    ((CtfDataInfo) data).setPayload(new DataInfo((byte[]) value));
                    break;
                }
            }
        }
        return eventField;
    }

    @SuppressWarnings("unchecked")
    private static Field createField(final String name, final Object value) {
        // Strings and Longs become leaf fields. A byte array becomes a raw field over its own
        // bytes, one byte of length per array element.
        if (value instanceof String) {
            return FieldUtility.createStringField(name, (String) value);
        } else if (value instanceof Long) {
            return FieldUtility.createLongField(name, (Long) value);
        } else if (value instanceof byte[]) {
            final IDataInfo bytes = new DataInfo((byte[]) value);
            return bytes.createField(FieldUtility.createInfo(name), FieldUtility.createType(bytes.getLength(), false));
        }
        // A container with no data of its own (type U0) that holds the children of a map or list.
        final Field field = new DataInfo(new byte[0]).createField(FieldUtility.createInfo(name), FieldTypeRegistry.U0);
        if (value instanceof Map) {
            for (final Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                field.addChild(createField(child.getKey(), child.getValue()));
            }
        } else if (value instanceof List) {
            final List<Object> elements = (List<Object>) value;
            for (int i = 0; i < elements.size(); i++) {
                // List entries are named by their index: "[0]", "[1]", and so on.
                field.addChild(createField("[" + i + "]", elements.get(i)));
            }
        } else {
            // Any other value becomes a string field through String.valueOf, so an Integer 5 gives
            // "5" and null gives "null".
            return FieldUtility.createStringField(name, String.valueOf(value));
        }
        return field;
    }
}

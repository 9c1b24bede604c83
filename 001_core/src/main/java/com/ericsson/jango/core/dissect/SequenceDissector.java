/*
 * Dissects a repeated element. It creates a parent-typed sequence field, takes the element count
 * from a named field in the parent or from a literal number, and runs the element dissector that
 * many times, adding each result as a child. When the data runs out or an element throws
 * IllegalStateException, it stops and attaches a parsing-error layer to the current layer. That
 * layer reports how many elements were decoded and holds the leftover data.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * @see AbstractDissector A {@link IDissector} for a sequence of values.
 */
public class SequenceDissector extends AbstractDissector {

    /**
     * One type instance is shared by every sequence field across all instances; the static block
     * marks it as a parent type once, when the class loads.
     */
    private static final IFieldType FIELD_TYPE = FieldUtility.createType(0, false);

    static {
        FIELD_TYPE.setParent(true);
    }

    private final FieldInfo fieldInfo;
    private IDissector dissector;
    private String lengthField;
    /**
     * Copied onto each created sequence field; sequences are visible unless this is set to false.
     */
    private boolean visible = true;

    public SequenceDissector(final FieldInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // createRootField also stores this field as the dissector's root field, so getRootField
        // returns the most recent sequence.
        final Field sequenceField = createRootField(data, fieldInfo);
        sequenceField.setType(FIELD_TYPE);
        sequenceField.setVisible(visible);

        // Without an element dissector or a count source, the sequence is returned with no
        // children.
        if (dissector == null || lengthField == null) {
            return sequenceField;
        }

        final IField field = parent.getField(lengthField);
        final int length;
        if (field == null) {
            // When no field of that name exists, lengthField is taken as a literal number.
            try {
                length = Integer.parseInt(lengthField);
            } catch (final NumberFormatException nfe) {
                throw new IllegalArgumentException("SequenceDissector lengthField is not valid: " + lengthField);
            }
        } else {
            // For example, a parent field named by lengthField that holds 3 gives three
            // iterations, and a lengthField of "5" with no such field gives five.
            length = field.getValue(int.class);
        }

        // These lists are dissected once even when their length is zero
        if (length == 0 && ("sduInfoList".equals(fieldInfo.getName()) || "macCtrlElementList".equals(fieldInfo.getName()))) {
            // The returned field is discarded rather than added as a child.
            dissector.dissect(layer, sequenceField, context, data);
        }

        for (int i = 0; i < length; i++) {
            // Checked before each element, so running out of data at index i reports i of length
            // elements decoded.
            if (data.isEmpty()) {
                createParsingErrorLayer(layer, data, i, length);
                break;
            }
            try {
                sequenceField.addChild(dissector.dissect(layer, sequenceField, context, data));
            } catch (final IllegalStateException ise) {
                // The elements decoded so far stay in the returned field and the remaining
                // iterations are skipped.
                createParsingErrorLayer(layer, data, i, length);
                break;
            }
        }
        return sequenceField;
    }

    public void setDissector(final IDissector dissector) {
        this.dissector = dissector;
    }

    public void setLengthField(final String lengthField) {
        this.lengthField = lengthField;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    private void createParsingErrorLayer(final Layer parent, final IDataInfo data, final int currentIndex,
            final int sequenceLength) {
        // Read first so that the error layer's length and the trailing data field both cover
        // exactly the bits left at the point of failure.
        final long remainingLength = data.getRemainingLength();
        final ILayerFactory parsingErrorLayerFactory = ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory();
        final Layer parsingErrorLayer = createLayer(parent, parsingErrorLayerFactory, data.getCurrentPosition(),
                remainingLength, data);
        parsingErrorLayer.setComplete(true);
        // The enclosing layer is marked as failed as well as receiving the error layer.
        parent.setDecodingFailed();
        parent.addLayer(parsingErrorLayer);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Too few bytes available to decode all elements in list ");
        stringBuilder.append(fieldInfo.getName());
        stringBuilder.append(". ").append(currentIndex);
        stringBuilder.append(" of ").append(sequenceLength).append(" elements was decoded");
        parsingErrorLayer.addField(FieldUtility.createStringField("info", stringBuilder.toString()));
        // When nothing is left, the error layer carries only the info text.
        if (remainingLength > 0) {
            parsingErrorLayer.addField(data.createField(FieldUtility.createInfo("data"),
                    FieldUtility.createType(remainingLength, false)));
        }
    }

    private Layer createLayer(final Layer parent, final ILayerFactory layerType, final long offset,
            final long length, final IDataInfo data) {
        final Layer layer = new Layer(layerType);
        layer.setDataInfo(data);
        layer.setComplete(true);
        layer.setOffset(offset);
        layer.setLength(length);
        layer.setParent(parent);
        return layer;
    }
}

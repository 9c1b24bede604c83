/*
 * Dissects a composite value. It creates a parent-typed struct field and runs each added child
 * dissector in insertion order against the same data, passing the struct field as parent; that
 * parent is where DynamicByteArrayDissector and SequenceDissector look up their length fields.
 * When a child throws IllegalStateException, dissection stops and a parsing-error layer describing
 * the struct and the leftover data is attached to the current layer.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * A dissector that creates a {@link Field} struct containing all dissected fields
 * from the different lower dissectors with this dissector as parent.
 */
public class StructDissector extends AbstractDissector {

    /**
     * One type instance is shared by every struct field; the static block marks it as a parent
     * once, when the class loads.
     */
    private static final IFieldType FIELD_TYPE = FieldUtility.createType(0, false);

    static {
        FIELD_TYPE.setParent(true);
    }

    private final FieldInfo fieldInfo;
    /**
     * The child dissectors run in the order they were added, and all of them read from the same
     * IDataInfo.
     */
    private final List<IDissector> dissectors;

    /**
     * @param fieldInfo the information to be used as the struct field information.
     */
    public StructDissector(final FieldInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
        this.dissectors = new ArrayList<IDissector>();
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // This also replaces the root field held by this dissector.
        final Field structField = createRootField(data, fieldInfo);
        structField.setType(FIELD_TYPE);
        for (final IDissector dissector : dissectors) {
            try {
                // The child is added before the next dissector runs, so it is already in
                // structField when the next one receives it as parent.
                structField.addChild(dissector.dissect(layer, structField, context, data));
            } catch (final IllegalStateException ise) {
                // Children added so far stay in the struct, and the remaining dissectors are
                // skipped.
                createParsingErrorLayer(layer, data);
                break;
            }
        }
        return structField;
    }

    public void addDissector(final IDissector dissector) {
        dissectors.add(dissector);
    }

    private void createParsingErrorLayer(final Layer parent, final IDataInfo data) {
        // Read first so that the error layer's length and the trailing data field match the bits
        // left when the child failed.
        final long remainingLength = data.getRemainingLength();
        final ILayerFactory parsingErrorLayerFactory = ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory();
        final Layer parsingErrorLayer = createLayer(parent, parsingErrorLayerFactory, data.getCurrentPosition(),
                remainingLength, data);
        parsingErrorLayer.setComplete(true);
        parent.setDecodingFailed();
        parent.addLayer(parsingErrorLayer);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Too few bytes available to decode all elements in struct ");
        stringBuilder.append(fieldInfo.getName());
        parsingErrorLayer.addField(FieldUtility.createStringField("info", stringBuilder.toString()));
        // A data field holding the leftover bits is added only when some remain.
        if (remainingLength > 0) {
            parsingErrorLayer.addField(data.createField(FieldUtility.createInfo("data"),
                    FieldUtility.createType(remainingLength, false)));
        }
    }

    private Layer createLayer(final Layer parent, final ILayerFactory layerType, final long offset,
            final long length, final IDataInfo data) {
        // The new layer refers to the same data, starts at the failure offset, spans the remaining
        // length and is linked to the enclosing layer as its parent.
        final Layer layer = new Layer(layerType);
        layer.setDataInfo(data);
        layer.setComplete(true);
        layer.setOffset(offset);
        layer.setLength(length);
        layer.setParent(parent);
        return layer;
    }
}

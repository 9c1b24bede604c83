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

import java.util.HashMap;
import java.util.Map;

/**
 * @see AbstractDissector Abstract class for defining a union dissector.
 */
public abstract class AbstractUnionDissector extends AbstractDissector {

    private final FieldInfo fieldInfo;
    private final IFieldType fieldType;
    private final Map<Integer, IDissector> dissectors;

    protected AbstractUnionDissector(final FieldInfo fieldInfo, final IFieldType fieldType) {
        this.fieldInfo = fieldInfo;
        this.fieldType = fieldType;
        dissectors = new HashMap<Integer, IDissector>();
    }

    /**
     * Add a dissector for a specified identity value.
     *
     * @param dissector dissector that should be mapped.
     * @param identity distinguishing value for the dissector.
     */
    public void addDissector(final IDissector dissector, final int identity) {
        // A second dissector for the same identity replaces the first.
        dissectors.put(identity, dissector);
    }

    /**
     * Use the idValue to find the corresponding dissector and decode the corresponding {@link Field} object.
     *
     * @param idValue value that is used to map the correct dissector.
     * @param layer the current {@link Layer} being dissected.
     * @param parent A parent {@link Field} being dissected.
     * @param context {@link MessageContext} that contains information gathered when dissecting.
     * @param data {@link IDataInfo} to be dissected.
     * @return The dissected {@link Field} object.
     */
    protected Field getField(final int idValue, final Layer layer, final Field parent, final MessageContext context,
            final IDataInfo data) {
        // The identity is only looked up here; consuming its bits is up to the mapped dissector.
        final IDissector dissector = dissectors.get(idValue);
        final Field field;
        // An unmapped identity falls back to a field of the union's own info and type.
        if (dissector == null) {
            field = data.createField(fieldInfo, fieldType);
        } else {
            field = dissector.dissect(layer, parent, context, data);
        }

        // add padding if needed
        final long fieldTypeLength = fieldType.getLength();
        // A field shorter than the declared union length is followed by padding, which is skipped
        // so the next field starts after the full union. E.g. a 32-bit union holding a 24-bit
        // field moves 8 bits on.
        if (field.getLength() < fieldTypeLength) {
            // This compares against the bits remaining from the current position, not the total data
            // length.
            if (data.getRemainingLength() >= fieldTypeLength - field.getLength()) {
                data.movePosition(fieldTypeLength - field.getLength());
            } else {
                // When the data cannot hold the full union, no padding is skipped; the failure is
                // reported on the layer and the field is still returned.
                createParsingErrorLayer(layer, data);
            }
        }

        // The type is copied before it is flagged as a union, so a shared type object is left
        // unflagged.
        final IFieldType unionFieldType = FieldUtility.copyType(field.getType());
        unionFieldType.setUnion(true);
        field.setType(unionFieldType);

        return field;
    }

    /**
     * Marks the parent layer as failed and attaches an error layer holding a message and, when any
     * bits are left, those bits as raw data.
     */
    private void createParsingErrorLayer(final Layer parent, final IDataInfo data) {
        final long remainingLength = data.getRemainingLength();
        final ILayerFactory parsingErrorLayerFactory = ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory();
        final Layer parsingErrorLayer = createLayer(parent, parsingErrorLayerFactory, data.getCurrentPosition(),
                remainingLength, data);
        parsingErrorLayer.setComplete(true);
        parent.setDecodingFailed();
        parent.addLayer(parsingErrorLayer);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Padding is missing in union ");
        stringBuilder.append(fieldInfo.getName());
        parsingErrorLayer.addField(FieldUtility.createStringField("info", stringBuilder.toString()));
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

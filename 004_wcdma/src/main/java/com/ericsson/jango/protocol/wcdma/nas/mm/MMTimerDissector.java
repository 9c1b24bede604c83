/*
 * Decodes the optional T3246 value element. A shared TLV dissector looks for the tagged element
 * and returns null when it is not found. Otherwise a new data view is made from the located field,
 * and dissectInternal reads a three-bit unit followed by a five-bit value, eight bits in all,
 * under a T3246value root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Parse the T3246 value information element
 * 
 */
public class MMTimerDissector extends AbstractDissector {
    private final static IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("T3246 value"), 8, 54, 8);
    private final static FieldInfo MMT_INFO = FieldUtility.createInfo("T3246value");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) {
            return null;
        }
        // Passing valueData rather than data keeps the unit and value reads on the element located
        // above.
        IDataInfo valueData = data.create(field);
        return dissectInternal(valueData, context, layer);
    }

    protected Field dissectInternal(IDataInfo tlvdata, MessageContext context, Layer layer) {
        Field mmt = createRootField(tlvdata, MMT_INFO);
        // Types and infos are rebuilt on every call and a new decoder is set each time, so nothing
        // in this method is shared between calls.
        IFieldType MMTVUnitType = FieldUtility.createType(3L, false);
        MMTVUnitType.setDecoder(new MMTimerValueUnitDecoder());
        final FieldInfo MMTV_UNIT_INFO = FieldUtility.createInfo("MMTimervalueunit", "string");
        Field MMTV_UNIT = tlvdata.createField(MMTV_UNIT_INFO, MMTVUnitType);
        mmt.addChild(MMTV_UNIT);
        IFieldType MMTVType = FieldUtility.createType(5L, false);
        final FieldInfo MMTV_INFO = FieldUtility.createInfo("MMTimervalue", "binary");
        Field MMTV = tlvdata.createField(MMTV_INFO, MMTVType);
        mmt.addChild(MMTV);
        return mmt;
    }
}

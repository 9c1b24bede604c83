/*
 * Splits one element into three named children, PNBClot, SAF and AUTV, and gives each its own
 * value-map decoder so its value can be shown as text. The TV dissector from the constructor goes
 * to the NAS base class. dissectInternal makes the root field, then creates and attaches the three
 * children in a fixed order.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class AdditionalUpdateTypeDissector extends AbstractNasDissector {

    private final FieldInfo name;

    private static final FieldInfo PNB_CLOT_INFO = FieldUtility.createInfo("PNBClot", "string");
    /**
     * The sizes given to the three child types are 2, 1 and 1, summing to 4, the same number
     * passed last to the TV dissector in the constructor.
     */
    private static final IFieldType PNB_CLOT_TYPE = FieldUtility.createType(2L, false);
    private static final IDecoder PNB_CLOT_DECODER = new PNBClotDecoder();

    private static final FieldInfo SAF_INFO = FieldUtility.createInfo("SAF", "string");
    private static final IFieldType SAF_TYPE = FieldUtility.createType(1L, false);
    private static final IDecoder SAF_DECODER = new SAFDecoder();

    private static final FieldInfo AUTV_INFO = FieldUtility.createInfo("AUTV", "string");
    private static final IFieldType AUTV_TYPE = FieldUtility.createType(1L, false);
    private static final IDecoder AUTV_DECODER = new AUTVDecoder();

    public AdditionalUpdateTypeDissector(FieldInfo name, int iei) {
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);

        Field pNBClot = data.createField(PNB_CLOT_INFO, PNB_CLOT_TYPE);
        // The decoder is set on the type returned by the new field on each call, so each child's
        // text comes from its own static decoder.
        pNBClot.getType().setDecoder(PNB_CLOT_DECODER);
        parentInfo.addChild(pNBClot);

        Field sAF = data.createField(SAF_INFO, SAF_TYPE);
        sAF.getType().setDecoder(SAF_DECODER);
        parentInfo.addChild(sAF);

        Field aUTV = data.createField(AUTV_INFO, AUTV_TYPE);
        aUTV.getType().setDecoder(AUTV_DECODER);
        parentInfo.addChild(aUTV);

        return parentInfo;
    }

}

package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissects a TV element whose value holds a spare field, an EPS optimization flag and an E-UTRAN
 * allowed flag, created in that order. The two flags are one bit wide and carry value-map
 * decoders, so their 0 or 1 is shown as text. The caller supplies the FieldInfo and IEI, which go
 * to the TVDissector wrapped by AbstractNasDissector.
 */
public class ExtendedEMMCauseDissector extends AbstractNasDissector {

    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo EPS_OPTIMIZATION = FieldUtility.createInfo("epsOptimizationInfo", "string");
    private static final IFieldType EPS_OPTIMIZATION_INFO_CAUSE_TYPE = FieldUtility.createType(1, false);
    /**
     * The decoder instances are static and keep no state across calls, so a single instance serves
     * every dissection.
     */
    private static final IDecoder EPS_OPTIMIZATION_INFO_CAUSE_DECODER = new EpsOptimizationInfo();
    private static final FieldInfo EUTRAN_ALLOWED = FieldUtility.createInfo("eutranAllowed", "string");
    private static final IFieldType EUTRAN_ALLOWED_CAUSE_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder EUTRAN_ALLOWED_CAUSE_DECODER = new EutranAllowedInfo();
    private FieldInfo fieldInfo;

    public ExtendedEMMCauseDissector(final FieldInfo fieldInfo, final int iei) {
        super(new TVDissector(fieldInfo, 8, iei, 4));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext state, IDataInfo data) {
        Field extendedEmmCauseField = createRootField(data, fieldInfo);

        // The spare field is created first so that the two flags that follow are read from the
        // bits after it.
        Field spareField = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U2);
        extendedEmmCauseField.addChild(spareField);

        Field epsOptimizationInfo = data.createField(EPS_OPTIMIZATION, EPS_OPTIMIZATION_INFO_CAUSE_TYPE);
        // The decoder is set on the field's type before the field is added. A display of the field
        // can then turn 0 or 1 into the text registered in EpsOptimizationInfo.
        epsOptimizationInfo.getType().setDecoder(EPS_OPTIMIZATION_INFO_CAUSE_DECODER);
        extendedEmmCauseField.addChild(epsOptimizationInfo);

        Field eutranAllowedField = data.createField(EUTRAN_ALLOWED, EUTRAN_ALLOWED_CAUSE_TYPE);
        // Like the flag above, this field gets a decoder; its values map to text through
        // EutranAllowedInfo.
        eutranAllowedField.getType().setDecoder(EUTRAN_ALLOWED_CAUSE_DECODER);
        extendedEmmCauseField.addChild(eutranAllowedField);

        return extendedEmmCauseField;
    }
}

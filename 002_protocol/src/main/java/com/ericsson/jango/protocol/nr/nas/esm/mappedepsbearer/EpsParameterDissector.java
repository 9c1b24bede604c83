/*
 * Dissects one parameter entry into a "parameter" field. It reads a one-byte identifier and, by
 * its code, hands the shared dataInfo to the matching content dissector, which consumes the
 * following bytes and whose result becomes a second child. For an unrecognised identifier only the
 * id child is added, and no content bytes are consumed here.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate.TrafficFlowTemplateDissector;

class EpsParameterDissector extends AbstractNasDissector {

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo dataInfo) {
        Field parameterField = createRootField(dataInfo, FieldUtility.createInfo("parameter"));

        final Field id = createParameterIdField(dataInfo);
        parameterField.addChild(id);
        // The id field decodes to display text, but its numeric value is read back here. getByCode
        // turns any code other than 1 to 5, including 0, into NOT_SUPPORTED.
        EpsParameterIdentifier paramId = EpsParameterIdentifier.getByCode((int) id.getValue(Integer.class));

        // A new content dissector is created per entry, with parameterField as its parent. Each
        // one reads from the same dataInfo, so the id byte must already be consumed.
        switch (paramId) {
            case MAPPED:
                parameterField.addChild(new EpsQualityOfServiceDissector().dissect(layer, parameterField, context, dataInfo));
                break;
            case MAPPED_EXTENDED:
                parameterField.addChild(new ExtendedQualityOfServiceDissector().dissect(layer, parameterField, context, dataInfo));
                break;
            case TRAFFIC:
                parameterField.addChild(new TrafficFlowTemplateDissector().dissect(layer, parameterField, context, dataInfo));
                break;
            case APN_AMBR:
                parameterField.addChild(new ApnAggregateMaximumBitRateDissector().dissect(layer, parameterField, context, dataInfo));
                break;
            case EXTENDED_APN_AMBR:
                parameterField.addChild(new ExtendedAPNAggregateMaximumBitRateDissector().dissect(layer, parameterField, context, dataInfo));
                break;
            // NOT_SUPPORTED lands here and adds nothing.
            default:
                break;
        }

        return parameterField;
    }

    /**
     * Creates a field representing Parameter Identifier.
     *
     * @return created Parameter Identifier field
     */
    private Field createParameterIdField(IDataInfo dataInfo) {
        // The identifier is one unsigned byte, decoded to text by EpsParameterIdentifierDecoder.
        IFieldType customFieldType = FieldUtility.createType(Byte.SIZE, false);
        customFieldType.setDecoder(new EpsParameterIdentifierDecoder());

        return dataInfo.createField(FieldUtility.createInfo("id", "string"), customFieldType);
    }

}

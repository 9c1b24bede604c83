/*
 * Decodes one QoS flow description: a 6-bit QFI, a 3-bit operation code, a one-bit E flag and then
 * the parameter list. The header takes three octets: 2 spare bits and 6 QFI bits, then 3 operation
 * bits and 5 spare bits, then 1 spare bit, the E bit and the 6-bit parameter count read by
 * ParameterListDissector.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class SingleDescriptionDissector extends AbstractNasDissector {

    private static final long OPERATION_CODE_BITS = 3L;
    private static final long QFI_BITS = 6L;

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field description = createRootField(data, FieldUtility.createInfo("description"));
        // skip spare bits before the QFI
        data.movePosition(2);
        description.addChild(createQFIField(data));

        // The operation must be read before the E bit, because its code selects the E bit's
        // labels.
        Field operationField = createOperationField(data);
        description.addChild(operationField);
        // skip spare bits after the operation code
        data.movePosition(6);
        // Passing the raw code lets EBitDecoder choose its labels; for example, with code 3
        // (modify) the value 1 is labelled as a replacement of all previously provided parameters.
        description.addChild(createEBitField(data, operationField.getValue(Integer.class)));

        // The parameters follow straight after the E bit, starting with their count.
        description.addChild(new ParameterListDissector().dissect(layer, description, context, data));
        return description;
    }

    private Field createQFIField(IDataInfo data) {
        return data.createField(FieldUtility.createInfo("qfi", "int"), FieldUtility.createType(QFI_BITS, false));
    }

    private Field createOperationField(IDataInfo data) {
        IFieldType operationFieldType = FieldUtility.createType(OPERATION_CODE_BITS, false);
        // Codes 4 to 7 decode as "reserved".
        operationFieldType.setDecoder(new FlowOperationDecoder());
        return data.createField(FieldUtility.createInfo("operation", "string"), operationFieldType);
    }

    private Field createEBitField(IDataInfo data, int operationCode) {
        IFieldType eBitFieldType = FieldUtility.createType(1L, false);
        eBitFieldType.setDecoder(new EBitDecoder(operationCode));
        return data.createField(FieldUtility.createInfo("eBit", "string"), eBitFieldType);
    }
}

/*
 * Reads the parameter list of a traffic flow template until the data runs out. Each entry is a
 * one-byte identifier, a one-byte length and contents whose layout depends on the identifier's
 * numeric value. The identifier is added to the entry as a child, but the length byte is only used
 * to size or count the contents and is not added. Values other than 1, 2 and 3 produce an entry
 * that holds only its identifier.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;
import static com.ericsson.jango.core.util.FieldUtility.createType;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.lte.nas.esm.ParameterIdentifierDecoder;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Responsible for dissecting parameters of a TFT.
 */
class TftParameterListDissector extends AbstractNasDissector {

    /** layer bit size not an actual field */
    private static final long SPARE_BITS = 4;

    /**
     * Shared name for two fields: a packet filter identifier (int) and a parameter identifier
     * (string).
     */
    private static final String IDENTIFIER = "identifier";

    private final FieldInfo packetFilterIdentifierInfo = createInfo(IDENTIFIER, "int");
    private final FieldInfo parameterListInfo = createInfo("parameterList");
    private final FieldInfo parameterInfo = createInfo("parameter");
    private final FieldInfo parameterIdentifierInfo = createInfo(IDENTIFIER, "string");
    private final IFieldType parameterIdentifierType = createType(8, false);

    private final FieldInfo lengthInfo = createInfo("length", "int");
    private final FieldInfo authorizationTokenInfo = createInfo("authorizationToken");
    private final FieldInfo mediaComponentNumberInfo = createInfo("mediaComponentNumber", "int");
    private final FieldInfo ipFlowNumberInfo = createInfo("ipFlowNumber", "int");

    /**
     * The constructor.
     */
    TftParameterListDissector() {
        // Gives the identifier byte a readable text form, while the switch below still reads it as
        // an int.
        parameterIdentifierType.setDecoder(new ParameterIdentifierDecoder());
    }

    @Override
    protected Field dissectInternal(final Layer layer,
                                    final Field parent,
                                    final MessageContext context,
                                    final IDataInfo data) {

        Field list = data.createField(parameterListInfo, createType(0, false));

        // There is no count field here, so the list has to be the last thing in the data.
        while (data.hasRemainingData()) {

            list.addChild(dissectParameter(data));

        }

        return list;
    }

    private Field dissectParameter(final IDataInfo data) {

        Field parameter = data.createField(parameterInfo, createType(0, false));
        Field parameterIdField = data.createField(parameterIdentifierInfo, parameterIdentifierType);

        parameter.addChild(parameterIdField);

        // One byte that counts the contents in bytes. For identifier 3, each byte carries one
        // packet filter identifier.
        int length = (int) data.createField(lengthInfo, createType(8, false)).getValue(int.class);

        switch ((int) parameterIdField.getValue(int.class)) {

            case 1:
                // The token takes exactly `length` bytes. A length of 5 gives a 40-bit field. The
                // multiply is done in long.
                parameter.addChild(data.createField(authorizationTokenInfo, createType(length * 8L, false)));
                break;

            case 2:
                // This case reads two 16-bit values, four bytes in all, no matter what the length
                // byte says.
                parameter.addChild(data.createField(mediaComponentNumberInfo, createType(16, false)));
                parameter.addChild(data.createField(ipFlowNumberInfo, createType(16, false)));
                break;

            case 3:
                // Each byte is 4 spare bits followed by a 4-bit identifier. With length 2 and
                // bytes 0x03 0x07, the children are identifiers 3 and 7.
                for (int i = 0; i < length; i++) {

                    data.movePosition(SPARE_BITS);
                    parameter.addChild(data.createField(packetFilterIdentifierInfo, createType(4, false)));
                }

                break;

            default: // RFU
        }

        return parameter;
    }

}

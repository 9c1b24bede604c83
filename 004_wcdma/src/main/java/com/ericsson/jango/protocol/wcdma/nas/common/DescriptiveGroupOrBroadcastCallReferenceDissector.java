/*
 * Dissects a descriptive group or broadcast call reference into a root field with five children
 * read in order. These are a 27-bit binary call reference, a 1-bit service flag, a 1-bit
 * acknowledgement flag, a 3-bit call priority and a 4-bit ciphering information code. They take 36
 * bits, and four spare bits are then skipped, so the element consumes 40 bits, or five octets. The
 * flag, priority and ciphering children get value-to-text decoders from this package, while the
 * reference stays an unsigned number.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * Descriptive group or broadcast call reference
 * Length: 5
 *
 */
public class DescriptiveGroupOrBroadcastCallReferenceDissector extends AbstractNasDissector {

    private final FieldInfo name_info;

    private static final FieldInfo BINARY_CODING_CALL_REFERENCE_INFO = FieldUtility.createInfo(
            "binaryCodingOfCallReference", "int");
    private static final FieldInfo SF_INFO = FieldUtility.createInfo("serviceFlag", "string");
    private static final FieldInfo AF_INFO = FieldUtility.createInfo("acknowledgementFlag", "string");
    private static final FieldInfo CALL_PRIORITY_INFO = FieldUtility.createInfo("callPriority", "string");
    private static final FieldInfo CIPHERING_INFOMATON_INFO = FieldUtility.createInfo("cipheringInfo", "string");

    public DescriptiveGroupOrBroadcastCallReferenceDissector() {
        name_info = FieldUtility.createInfo("callReference");
    }

    public DescriptiveGroupOrBroadcastCallReferenceDissector(String name) {
        name_info = FieldUtility.createInfo(name);
    }

    public DescriptiveGroupOrBroadcastCallReferenceDissector(String name, int iei) {
        // The 48 passed here equals an 8-bit identifier plus the 40-bit body.
        super(new TVDissector(FieldUtility.createInfo(name), 48, iei, 8));
        name_info = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The body needs 40 bits, 36 for the fields plus 4 spare; with less, null is returned
        // before any field is built.
        if (data.getRemainingLength() < 40) {
            return null;
        }

        Field CR = createRootField(data, name_info);

        IFieldType BINARY_CODING_CALL_REFERENCE_type = FieldUtility.createType(27, false);

        IFieldType SF_type = FieldUtility.createType(1, false);
        SF_type.setDecoder(new ServiceFlagDecoder());

        IFieldType AF_type = FieldUtility.createType(1, false);
        AF_type.setDecoder(new AckFlagDecoder());

        IFieldType CALL_PRIORITY_type = FieldUtility.createType(3, false);
        CALL_PRIORITY_type.setDecoder(new CallPriorityDecoder());

        IFieldType CIPHERING_INFO_type = FieldUtility.createType(4, false);
        CIPHERING_INFO_type.setDecoder(new CipheringInformationDecoder());

        // Children must be added in bit order, because each createField reads at the current
        // position: 27 + 1 + 1 + 3 + 4 = 36 bits.
        CR.addChild(data.createField(BINARY_CODING_CALL_REFERENCE_INFO, BINARY_CODING_CALL_REFERENCE_type));
        CR.addChild(data.createField(SF_INFO, SF_type));
        CR.addChild(data.createField(AF_INFO, AF_type));
        CR.addChild(data.createField(CALL_PRIORITY_INFO, CALL_PRIORITY_type));
        CR.addChild(data.createField(CIPHERING_INFOMATON_INFO, CIPHERING_INFO_type));

        // skip the remaining 4 bits of the last octet
        data.movePosition(4);
        return CR;
    }

}

/*
 * Entry point for NAS messages. dissect reads a discriminator value and passes the same arguments
 * to the EMM or ESM dissector. Otherwise it falls back to a single binary "NASMessage" field. It
 * fills one byte from four units at offset four past the current position. That value is compared
 * with the two constants.
 */
package com.ericsson.jango.protocol.lte.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.emm.EmmDissector;
import com.ericsson.jango.protocol.lte.nas.esm.EsmDissector;

public class NasDissector extends AbstractDissector {

    private static final int EMM_PROTOCOL_DISCRIMINATOR = 0x07;
    private static final int ESM_PROTOCOL_DISCRIMINATOR = 0x02;

    /**
     * Static, so one EmmDissector and one EsmDissector are shared by every NasDissector instance.
     */
    private static final IDissector EMM_DISSECTOR = new EmmDissector();
    private static final IDissector ESM_DISSECTOR = new EsmDissector();
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Inputs with less than 8 remaining are not inspected and become one binary field.
        if (data.getRemainingLength() < 8) {
            return createBinaryField(data, DATA_FIELD_INFO);
        }
        byte[] protocolDiscriminator = new byte[1];
        // Only this lookup result is checked. For example, a value of 0x07 sends the data to
        // EMM_DISSECTOR, 0x02 sends it to ESM_DISSECTOR, and anything else falls through to the
        // binary field.
        data.get(protocolDiscriminator, data.getCurrentPosition() + 4, 4);

        if (protocolDiscriminator[0] == EMM_PROTOCOL_DISCRIMINATOR) {
            return EMM_DISSECTOR.dissect(layer, parent, context, data);
        }
        if (protocolDiscriminator[0] == ESM_PROTOCOL_DISCRIMINATOR) {
            return ESM_DISSECTOR.dissect(layer, parent, context, data);
        }
        // handle hex format for unsupported NAS messages.
        return createBinaryField(data, DATA_FIELD_INFO);
    }
}

/*
 * Routes a NAS message to one of seven shared protocol dissectors, using the 4-bit value it reads
 * from the first octet. Input with less than 8 remaining, or with a value that has no dissector
 * here, becomes a single binary "NASMessage" field. The sub-dissector is handed the same layer,
 * parent, context and data objects this method received.
 */
package com.ericsson.jango.protocol.wcdma.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.cc.CcDissector;
import com.ericsson.jango.protocol.wcdma.nas.gmm.GmmDissector;
import com.ericsson.jango.protocol.wcdma.nas.gsm.GsmDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.MmDissector;
import com.ericsson.jango.protocol.wcdma.nas.rr.RrDissector;
import com.ericsson.jango.protocol.wcdma.nas.sms.SmsDissector;
import com.ericsson.jango.protocol.wcdma.nas.ss.SsDissector;

/**
 * Dispatches a NAS message to the dissector matching its protocol
 * discriminator.
 */
public class NasDissector extends AbstractDissector {

    /**
     * Values compared against the 4 bits read in `dissect`. Only these seven are dispatched.
     */
    private static final int CC_PROTOCOL_DISCRIMINATOR = 3;
    private static final int MM_PROTOCOL_DISCRIMINATOR = 5;
    private static final int RR_PROTOCOL_DISCRIMINATOR = 6;
    private static final int GMM_PROTOCOL_DISCRIMINATOR = 8;
    private static final int SMS_PROTOCOL_DISCRIMINATOR = 9;
    private static final int GSM_PROTOCOL_DISCRIMINATOR = 10;
    private static final int SS_PROTOCOL_DISCRIMINATOR = 11;
    /**
     * Single instances shared by every call and every `NasDissector` object, since they are
     * static.
     */
    private static final IDissector CC_DISSECTOR = new CcDissector();
    private static final IDissector MM_DISSECTOR = new MmDissector();
    private static final IDissector RR_DISSECTOR = new RrDissector();
    private static final IDissector GMM_DISSECTOR = new GmmDissector();
    private static final IDissector SMS_DISSECTOR = new SmsDissector();
    private static final IDissector GSM_DISSECTOR = new GsmDissector();
    private static final IDissector SS_DISSECTOR = new SsDissector();

    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Needs at least 8 remaining for the first octet to be read. Anything shorter is returned
        // whole as a binary field.
        if (data.getRemainingLength() < 8) {
            return createBinaryField(data, DATA_FIELD_INFO);
        } else {
            // the protocol discriminator is the low nibble of the first octet
            byte[] protocolDiscriminator = new byte[1];
            // Reads 4 units starting 4 past the current position into a single byte. For example,
            // a first octet of 0x05 yields 5 and selects `MM_DISSECTOR`.
            data.get(protocolDiscriminator, data.getCurrentPosition() + 4, 4);
            if (protocolDiscriminator[0] == CC_PROTOCOL_DISCRIMINATOR) {
                return CC_DISSECTOR.dissect(layer, parent, context, data);
            } else if (protocolDiscriminator[0] == MM_PROTOCOL_DISCRIMINATOR) {
                return MM_DISSECTOR.dissect(layer, parent, context, data);
            } else if (protocolDiscriminator[0] == RR_PROTOCOL_DISCRIMINATOR) {
                return RR_DISSECTOR.dissect(layer, parent, context, data);
            } else if (protocolDiscriminator[0] == GMM_PROTOCOL_DISCRIMINATOR) {
                return GMM_DISSECTOR.dissect(layer, parent, context, data);

            } else if (protocolDiscriminator[0] == SMS_PROTOCOL_DISCRIMINATOR) {
                return SMS_DISSECTOR.dissect(layer, parent, context, data);

            } else if (protocolDiscriminator[0] == GSM_PROTOCOL_DISCRIMINATOR) {
                return GSM_DISSECTOR.dissect(layer, parent, context, data);

            } else if (protocolDiscriminator[0] == SS_PROTOCOL_DISCRIMINATOR) {
                return SS_DISSECTOR.dissect(layer, parent, context, data);
            }
        }
        // Reached when the value matches none of the seven constants, for example 0, 7 or 12. The
        // whole remainder is then shown as a binary field.
        return createBinaryField(data, DATA_FIELD_INFO);

    }
}

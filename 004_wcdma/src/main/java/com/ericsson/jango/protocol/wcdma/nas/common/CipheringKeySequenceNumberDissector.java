/*
 * Reads a 4-bit ciphering key sequence number and picks its text mapping from the message
 * direction held in the context. Downlink uses the network-to-UE table and uplink the
 * UE-to-network table, which differ only in the meaning of 7. The IEI constructor gives the base
 * class a TV dissector built with 8, the IEI and 4.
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

public class CipheringKeySequenceNumberDissector extends AbstractNasDissector {

    private final FieldInfo name_info;

    public CipheringKeySequenceNumberDissector() {
        name_info = FieldUtility.createInfo("cipheringKeySequenceNumber", "string");
    }

    public CipheringKeySequenceNumberDissector(String name) {
        name_info = FieldUtility.createInfo(name, "string");
    }

    public CipheringKeySequenceNumberDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
        name_info = FieldUtility.createInfo(name, "string");
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // With fewer than 4 bits remaining, null is returned without creating a field.
        if (data.getRemainingLength() < 4) { // Shall be at least 4
            return null;
        }

        IFieldType CK_type = FieldUtility.createType(4, false);
        // The context must hold a direction, since equals is called on it; any value other than DL
        // or UL leaves the type without a decoder.
        if (context.get("direction").equals("DL")) {
            CK_type.setDecoder(new KeySequenceNWToUE());
        } else if (context.get("direction").equals("UL")) {
            CK_type.setDecoder(new KeySequenceUEToNW());
        }

        Field CK = data.createField(name_info, CK_type);
        return CK;
    }

}

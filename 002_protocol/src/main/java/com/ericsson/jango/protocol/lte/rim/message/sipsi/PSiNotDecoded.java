/*
 * Dissects packet system information types that have no dedicated decoder: whatever the type, it
 * wraps a fixed 21 octets of raw data in a packetSystemInformation field, and the child field uses
 * the same name as the root.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class PSiNotDecoded extends AbstractDissector {

    private static final FieldInfo PACKET_SYSTEM_INFORMATION_FIELD = FieldUtility.createInfo("packetSystemInformation");

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field root = createRootField(data, PACKET_SYSTEM_INFORMATION_FIELD);
        // The length is given in bits: 21 * 8 = 168. With the one-octet message type that
        // SiPsiPcchDissector reads before it, each entry spans 22 octets.
        root.addChild(data.createField(PACKET_SYSTEM_INFORMATION_FIELD, FieldUtility.createType(21 * 8, false)));
        return root;
    }

}

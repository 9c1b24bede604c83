/*
 * Dissects system information types that have no dedicated decoder: it wraps a fixed 20 octets of
 * raw data in a systemInformation field, one octet less than the packet variant.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class SiNotDecoded extends AbstractDissector {

    private static final FieldInfo SYSTEM_INFORMATION_FIELD = FieldUtility.createInfo("systemInformation");

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field root = createRootField(data, SYSTEM_INFORMATION_FIELD);
        // 20 * 8 = 160 bits; together with the message type octet that SiPsiBcchDissector reads
        // before it, each such entry takes 21 octets.
        root.addChild(data.createField(SYSTEM_INFORMATION_FIELD, FieldUtility.createType(20 * 8, false)));
        return root;
    }

}

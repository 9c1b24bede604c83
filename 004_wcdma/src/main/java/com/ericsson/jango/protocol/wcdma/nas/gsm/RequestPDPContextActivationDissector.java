/*
 * Decodes a Request PDP context activation message. A dissector built from
 * request-pdp-context-activation.cfg.xml produces the message field. Then each child dissector in
 * the list runs in insertion order on the same data, and its result is added under that field. The
 * list order is the order in which the trailing elements are read, so moving an entry changes what
 * is decoded.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

class RequestPDPContextActivationDissector extends AbstractDissector {

    /**
     * Built per instance from the XML config found next to this class; it yields the field that
     * every child result is attached to.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(RequestPDPContextActivationDissector.class,
            "request-pdp-context-activation.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    RequestPDPContextActivationDissector() {
        // The address dissector and the access point name dissector run before the configuration
        // options and the two TLV dissectors with identifiers 51 and 123.
        dissectors.add(new PacketDataProtocolAddressDissector("OfferedPDPaddress", 8, 0, 0));
        dissectors.add(new AccessPointNameDissector(FieldUtility.createInfo("AccessPointName", "string"), 40));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field reqPDPConActField = dissector.dissect(layer, parent, context, data);
        for (final IDissector childDissector : dissectors) {
            // Each child gets reqPDPConActField as its parent and reads from the same data as the
            // config dissector; its return value is added as it comes.
            final Field field = childDissector.dissect(layer, reqPDPConActField, context, data);
            reqPDPConActField.addChild(field);
        }
        return reqPDPConActField;
    }

}

/*
 * Dissects an activate AA PDP context request message. The dissector built from
 * activate-aa-pdp-context-request.cfg.xml produces the message field. The listed element
 * dissectors then run in list order on the same IDataInfo, each result becoming a child of that
 * field. The class and its constructor are package-private, so only code in this package can
 * create it.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimerDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

class ActivateAAPDPContextRequestDissector extends AbstractDissector {
    private final IDissector dissector = DissectorBuilder.createDissector(ActivateAAPDPContextRequestDissector.class, "activate-aa-pdp-context-request.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<>();

    /**
     * NSAPI, LLC SAPI, QoS and PDP address come first in fixed order, followed by the access point
     * name built with 40, the protocol configuration options, and the AA ready timer built with
     * 41.
     */
    ActivateAAPDPContextRequestDissector() {
        dissectors.add(new NetworkServiceAccessPointIdentifierDissector("RequestedNSAPI", 8,0,0));
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("RequestedLLCSAPI", 8,0,0));
        dissectors.add(new QualityOfServiceDissector("RequestedQoS"));
        dissectors.add(new PacketDataProtocolAddressDissector("RequestedPDPaddress", 8,0,0));
        dissectors.add(new AccessPointNameDissector(FieldUtility.createInfo("AccessPointName", "string"), 40));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new GprsTimerDissector("RequestedAA-READYtimer", 41));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field reqAAPDPConReqField = dissector.dissect(layer, parent, context, data);
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, reqAAPDPConReqField, context, data);
            reqAAPDPConReqField.addChild(field);
        }
        return reqAAPDPConReqField;
    }
}

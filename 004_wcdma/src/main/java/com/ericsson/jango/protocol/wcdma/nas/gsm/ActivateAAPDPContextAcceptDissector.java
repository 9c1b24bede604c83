/*
 * Dissects an activate AA PDP context accept message. A dissector built from
 * activate-aa-pdp-context-accept.cfg.xml reads the message-level field. Then each dissector in the
 * list reads the next element from the same IDataInfo, and its field becomes a child of that
 * message field. List order is therefore read order: inserting or reordering an entry shifts what
 * every later entry reads.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimerDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.gmm.RadioPriorityDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class ActivateAAPDPContextAcceptDissector extends AbstractDissector {
    private final IDissector dissector = DissectorBuilder.createDissector(ActivateAAPDPContextAcceptDissector.class, "activate-aa-pdp-context-accept.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    /**
     * The spare half octet and radio priority are built with 4 where the neighbouring entries use
     * 8, and the last two entries are given 41 and 52 where the earlier ones pass 0.
     */
    public ActivateAAPDPContextAcceptDissector() {
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("NegotiatedLLCSAPI", 8,0,0));
        dissectors.add(new QualityOfServiceDissector("NegotiatedQoS"));
        dissectors.add(new MobileIdentityDissector("AllocatedP-TMSI"));
        dissectors.add(new PacketDataProtocolAddressDissector("Packetdataprotocoladdress", 8,0,0));
        dissectors.add(new TVDissector(FieldUtility.createInfo("Sparehalfoctet"), 4,0,0));
        dissectors.add(new RadioPriorityDissector("Radiopriority", 4,0,0));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new GprsTimerDissector("NegotiatedAA-Readytimervalue", 41));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("packetFlowIdentity"),8,52,8));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field ReqAAPDPConAccField = dissector.dissect(layer, parent, context, data);
        // Each child gets the message field as its parent argument and is also attached to it
        // explicitly here.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, ReqAAPDPConAccField, context, data);
            ReqAAPDPConAccField.addChild(field);
        }
        return ReqAAPDPConAccField;
    }
}

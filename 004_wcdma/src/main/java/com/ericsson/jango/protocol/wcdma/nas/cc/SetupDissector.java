/*
 * Decodes a SETUP message. A header dissector built from an XML configuration produces the root
 * field, then a fixed list of element dissectors runs against the same data, and each element
 * found is attached under that root. Before the list runs, the shared MessageContext gets a
 * direction entry of UL if none is present, so the element dissectors see a value. The list is
 * built once per instance in the constructor, and its order is the order in which elements are
 * tried and appear.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for SETUP
 *
 */
public class SetupDissector extends AbstractDissector {

    private final static String DIRECTION = "direction";
    /**
     * Built from setup.cfg.xml next to this class; because the field is not static,
     * createDissector runs once per instance.
     */
    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(SetupDissector.class, "setup.cfg.xml");
    /**
     * Order matters: each dissector is tried in turn on the same data, so elements are matched and
     * added in this sequence. Each repeat indicator sits directly before the two entries it
     * precedes, e.g. BC Repeat Indicator before Bearer Capability 1 and 2.
     */
    private final List<IDissector> DL_DISSECTORS;

    public SetupDissector() {
        DL_DISSECTORS = new ArrayList<IDissector>();
        DL_DISSECTORS.add(new RepeatIndicatorDissector("BC Repeat Indicator"));
        DL_DISSECTORS.add(new BearerCapabilityDissector("Bearer Capability 1", 0x4));
        DL_DISSECTORS.add(new BearerCapabilityDissector("Bearer Capability 2", 0x4));
        DL_DISSECTORS.add(new FacilityDissector("Facility(Simple Recall Alignment)", 0x1c));
        DL_DISSECTORS.add(new ProgressIndicatorDissector("progress Indicator", 0x1e));
        DL_DISSECTORS.add(new SignalDissector("Signal", 0x34));
        DL_DISSECTORS.add(new CallingPartyBCDNumberDissector());
        DL_DISSECTORS.add(new ConnectedSubaddressDissector("Calling Party Subaddress", 0x5d));
        DL_DISSECTORS.add(new CalledPartyBcdNumberDissector());
        DL_DISSECTORS.add(new ConnectedSubaddressDissector("Called Party Sub-Address", 0x6d));
        DL_DISSECTORS.add(new RedirectingPartyBCDNumberDissector());
        DL_DISSECTORS.add(new ConnectedSubaddressDissector("Redirecting party subaddress", 0x75));
        DL_DISSECTORS.add(new RepeatIndicatorDissector("LLC Repeat Indicator"));
        DL_DISSECTORS.add(new LowLayerCompatibilityDissector("Low Layer Compatibility I"));
        DL_DISSECTORS.add(new LowLayerCompatibilityDissector("Low Layer Compatibility II"));
        DL_DISSECTORS.add(new RepeatIndicatorDissector("HLC Repeat Indicator"));
        DL_DISSECTORS.add(new HighLayerCompatibilityDissector("High Layer Compatibility I"));
        DL_DISSECTORS.add(new HighLayerCompatibilityDissector("High Layer Compatibility II"));
        DL_DISSECTORS.add(new UseruserDissector("user-user", 0x7e));
        DL_DISSECTORS.add(new PriorityGrantedDissector("priority"));
        DL_DISSECTORS.add(new AlertDissector());
        DL_DISSECTORS.add(new NetworkCallControlCapabilitiesDissector());
        DL_DISSECTORS.add(new CauseOfNoCLIDissector());
        DL_DISSECTORS.add(new BearerCapabilityDissector("Backup bearer capability", 0x41));
        DL_DISSECTORS.add(new SSVersionIndicatorDissector("SsVersion", 0x7f));
        DL_DISSECTORS.add(new CcTDissector("CLIR suppression", 0xA1));
        DL_DISSECTORS.add(new CcTDissector("CLIR Invocation", 0xA2));
        DL_DISSECTORS.add(new CallControlCapabilitiesDissector());
        DL_DISSECTORS.add(new FacilityDissector("Facility Advanced Recall Alignment", 0x1d));
        DL_DISSECTORS.add(new FacilityDissector("Facility Advanced Recall Not Essential", 0x1b));
        DL_DISSECTORS.add(new StreamIdentifierDissector());
        DL_DISSECTORS.add(new SupportedCodecListDissector());
        DL_DISSECTORS.add(new CcTDissector("Redial", 0xA3));       

    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field setupField = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // The direction is read from the shared context, where earlier code may already have set
        // it; a non-string value stored under this key would make this cast throw.
        String direction = (String) context.get(DIRECTION);

        if (direction == null) {
            direction = "UL";
            context.set(DIRECTION, direction);
        }

        // Dissectors that find nothing return null and are skipped, so an absent optional element
        // leaves no child.
        for (IDissector childDissector : DL_DISSECTORS) {
            Field field = childDissector.dissect(layer, setupField, context, data);
            if (field != null) {
                setupField.addChild(field);
            }
        }

        return setupField;
    }

}

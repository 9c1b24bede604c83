/*
 * Decodes a SETUP container. An LV dissector reads a length-prefixed block, a data view is built
 * from that block, and a fixed list of element dissectors runs over the view under a
 * SetupContainer root. If the LV step finds nothing, the whole result is null. The list repeats
 * the first twenty-four entries of the SETUP element list with the same arguments and is built
 * once per instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for SETUP Message containers
 *
 */
public class SetupMessageContainerDissector extends AbstractDissector {

    private static final FieldInfo SETUP_CONTAINER_INFO = FieldUtility.createInfo("SetupContainer");
    private final IDissector dissector;
    /**
     * The 8 is passed to LVDissector as given; the same SETUP_CONTAINER_INFO names both the LV
     * field and the root built later.
     */
    private final LVDissector lv_dissector = new LVDissector(SETUP_CONTAINER_INFO, 8);
    private final List<IDissector> DL_DISSECTORS;

    public SetupMessageContainerDissector() {
        // dissect works through the IDissector interface, so this field and lv_dissector refer to
        // one object.
        dissector = lv_dissector;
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

    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field valueField = dissector.dissect(layer, parent, context, data);
        if (valueField == null) {
            return null;
        }
        // Children receive this view rather than the outer data.
        IDataInfo valueData = data.create(valueField);

        return dissectInternal(valueData, context, layer);
    }

    protected Field dissectInternal(IDataInfo valueData, MessageContext context, Layer layer) {
        // The root uses SETUP_CONTAINER_INFO over the container view.
        Field sm = createRootField(valueData, SETUP_CONTAINER_INFO);

        // Each child is tried in list order against the same view, and its result is added exactly
        // as returned.
        for (IDissector childDissector : DL_DISSECTORS) {
            Field field = childDissector.dissect(layer, sm, context, valueData);
            sm.addChild(field);
        }
        return sm;
    }

}

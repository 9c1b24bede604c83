/*
 * Dissects an attach accept message in two stages. A dissector built from an XML configuration
 * file reads the fixed part and returns the message field. Then each of twenty element dissectors
 * runs in list order with that field as parent, and its result is added as a child. The list is
 * filled once per instance in the constructor and is only read afterwards.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimerDissector;

import java.util.ArrayList;
import java.util.List;

public class AttachAcceptDissector extends AbstractDissector {

    /**
     * Built from attach-accept.cfg.xml, resolved against this class; its result is the parent for
     * every element dissector below.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(AttachAcceptDissector.class, "attach-accept.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public AttachAcceptDissector() {
        // The first three entries take no iei number, and each later entry gets one, written in
        // decimal here, such as 23 for t3402Value and 89 for t3423Value.
        dissectors.add(new GprsTimerDissector("t3412Value"));
        dissectors.add(new LVDissector(FieldUtility.createInfo("TAIList"), 8));
        dissectors.add(new ESMMessageContainerDissector());
        dissectors.add(new EPSMobileIdentityDissector("GUTI", 80));
        dissectors.add(new LocationAreaIdentificationDissector("locationAreaIdentification", 19));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("MSIdentity"), 8, 35, 8));
        dissectors.add(new EMMCauseDissector(FieldUtility.createInfo("EMMCause"), 83));
        dissectors.add(new GprsTimerDissector("t3402Value", 23));
        dissectors.add(new GprsTimerDissector("t3423Value", 89));
        dissectors.add(new PLMNListDissector("equivalentPLMNs", 74));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("emergencyNumberList"), 8, 52, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("EPSNetworkFeatureSupport"), 8, 100, 8));
        dissectors.add(new TVDissector(FieldUtility.createInfo("additionalUpdateResult"), 8, 15, 4));
        dissectors.add(new GprsTimer3Dissector("t3412ExtendedValue", 94));
        dissectors.add(new GprsTimer2Dissector("t3324Value", 106));
        dissectors.add(new ExtendedDrxParametersDissector(FieldUtility.createInfo("extendedDrxParameters"), 110));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("dcnId"), 8, 101, 8));
        dissectors.add(new SmsServicesStatusDissector(FieldUtility.createInfo("smsServicesStatus"), 14));
        dissectors.add(new TVDissector(FieldUtility.createInfo("non3gppAccessProvidedEmergencyNumbersPolicy"), 8, 13, 4));
        dissectors.add(new GprsTimer2Dissector("t3448Value", 107));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field attachAcceptField = dissector.dissect(layer, parent, context, data);

        // The loop follows the list order, so a new element dissector must be added in the
        // constructor at the position where its field should appear among the children. Each
        // result is added to the message field right after its call.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, attachAcceptField, context, data);
            attachAcceptField.addChild(field);
        }

        return attachAcceptField;
    }

}

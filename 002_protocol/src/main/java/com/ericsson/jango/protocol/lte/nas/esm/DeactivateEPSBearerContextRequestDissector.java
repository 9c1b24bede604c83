/*
 * Dissects a deactivate EPS bearer context request message. The XML-configured header dissector
 * builds the message field. Five further elements are then dissected one after another and added
 * as its children: protocol configuration options, the T3396 timer value, WLAN offload indication,
 * NBIFOM container options and extended protocol configuration options. Each dissector is a static
 * instance shared by all calls.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

/**
 * Deactivate EPS bearer context request message dissector.
 */
public class DeactivateEPSBearerContextRequestDissector extends AbstractDissector {

    /**
     * Created once from the named configuration resource, resolved against this class; it produces
     * the field that receives the later children.
     */
    private static final IDissector HEADER_DISSECTOR =
            DissectorBuilder.createDissector(
                    DeactivateEPSBearerContextRequestDissector.class,
                    "deactivate-eps-bearer-context-request.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS =
            new ProtocolConfigurationOptionsDissector(
                    FieldUtility.createInfo("protocolConfigurationOptions"),
                    0x08,
                    0x27);

    /**
     * Reuses the common GPRS timer 3 dissector, labelled T3396Value and keyed by IEI 0x37.
     */
    private static final IDissector T3396_VALUE =
            new GprsTimer3Dissector("T3396Value", 0x37);

    private static final IDissector WLAN_OFFLOAD_INDICATION =
            new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 0x0c);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS =
            new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 0x33);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 0x10, 0x7b, 0x08);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field request = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // Each element dissector is passed the caller's parent and data in turn, so their call
        // order is the order the elements are looked for after the header.
        request.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        request.addChild(T3396_VALUE.dissect(layer, parent, context, data));
        request.addChild(WLAN_OFFLOAD_INDICATION.dissect(layer, parent, context, data));
        request.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        request.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));

        return request;
    }

}

package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class ControlPlaneServiceRequestDissector extends AbstractListDissector {
	
	
	/*
Information element														Type/Reference		Presence		Format		Length
Extended protocol discriminator	9.2															mandatory				M			V	1/2
Security header type	9.3.1																		mandatory				M			V	1/2
Control plane service request message identity	9.7									mandatory				M			V	1
ngKSI	9.11.3.32																						mandatory				M			V	1/2
Control plane service type	9.11.3.75																			mandatory				M			V	1/2
Payload container type	9.11.3.40																			O				TV		1
Payload container	9.11.3.39																				O				TLV		3-n
PDU Session ID	9.11.3.41																					O				TV		2
PDU session status	9.11.3.44																				O				TLV		4
release assistance Indication	9.11.3.70															O				TV		1
Uplink data status	9.11.3.57																					O				TLV		4-34
NAS message container	9.11.3.33																			O				TLV-E		4-n
			 	Table 8.2.21.1.1: CONTROL PLANE SERVICE REQUEST message content
*/
    public ControlPlaneServiceRequestDissector() {
        super("control-plane-service-request.cfg.xml");
        // The ngKSI and the service type are mandatory half-octet values (V), read before any
        // tagged element; the service type takes the high nibble, so it comes first.
        addDissector(new BasicDissector(FieldUtility.createInfo("controlPlaneServiceType"), FieldUtility.createType(4L, false)));
        addDissector(new BasicDissector(FieldUtility.createInfo("ngKSI"), FieldUtility.createType(4L, false)));
        addDissector(new TVDissector(FieldUtility.createInfo("payloadContainerType"), 8, 0x08, 4));
        // The payload container uses a 16-bit length because it can be longer than 255 octets.
        addDissector(new TLVDissector(FieldUtility.createInfo("payloadContainer"), 16, 0x7B, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("PduSessionID"), 16, 0x12, 8));
        addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
        // 0x0f is a half-octet IEI, so it does not clash with the 8-bit IEIs.
        addDissector(new TVDissector(FieldUtility.createInfo("releaseAssistanceIndication"), 8, 0x0f, 4));
        addDissector(new TLVDissector(FieldUtility.createInfo("uplinkDataStatus"), 8, 0x40, 8));
        // The NAS message container uses IEI 0x71.
        addDissector(new NasMessageContainerDissector(FieldUtility.createInfo("NASMessageContainer"), 0x71));
    }
    
    
}

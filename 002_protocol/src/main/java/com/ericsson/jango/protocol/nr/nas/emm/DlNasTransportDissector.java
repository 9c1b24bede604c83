package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

public class DlNasTransportDissector extends AbstractListDissector {

	/*
Information element						Type/Reference	Presence	Format	Length													
												
Extended protocol discriminator			|9.2			|mandatory	|	M	|	V	|	1/2						
Security header type					|9.3.1			|mandatory	|	M	|	V	|	1/2						
DL NAS transport message identity		|9.7			|mandatory	|	M	|	V	|	1						
Payload container type					|9.11.3.40		|mandatory	|	M	|	V	|	1/2						
Payload container						|9.11.3.39		|mandatory	|	M	|	LV	|	3-n						
PDU session ID							|9.11.3.41		|optional		|	O	|	TV	|	2						
Additional information					|9.11.3.2B		|optional		|	O	|	TLV	|	3-n						
5GMM cause								|9.11.3.2		|optional		|	O	|	TV	|	2						
Back-off timer value					|9.11.2.4		|optional		|	O	|	TLV	|	3						

 */
	
	public DlNasTransportDissector() {
		super("dl-nas-transport.cfg.xml");
		// The payload container is mandatory and untagged, with a 16-bit length.
		addDissector(new LVDissector(FieldUtility.createInfo("payloadContainer"), 16));
        addDissector(new TVDissector(FieldUtility.createInfo("PduSessionID"), 16, 0x12, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("additionalInformation"), 8, 0x24, 8));
        addDissector(new MMCause5GDissector(FieldUtility.createInfo("5GMMCause"), 0x58));
        // The back-off timer is a GPRS timer 3 element with IEI 0x37.
        addDissector(new GprsTimer3Dissector("backOffTimerValue", 0x37));
		
	}
}

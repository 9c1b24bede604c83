/*
 * Decodes an Attach Request into a field tree. A dissector built from the attach-request.cfg.xml
 * config produces the top-level field. Each element dissector in the list then runs against the
 * same data with that field as parent, and its result is added as a child. The list is filled once
 * in the constructor and walked in insertion order on every dissect call, so list order is the
 * order in which the elements are read.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimerDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark3Dissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.CipheringKeySequenceNumberDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PSLCSCapabilityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSISignature2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSITypeTDissector;

import java.util.ArrayList;
import java.util.List;

public class AttachRequestDissector extends AbstractDissector{

	/**
	 * Config-driven dissector whose output becomes the parent of every element field; it runs
	 * before any list entry.
	 */
	private final IDissector dissector = DissectorBuilder.createDissector(AttachRequestDissector.class, "attach-request.cfg.xml");
	/**
	 * Element dissectors in decoding order; since every entry runs against the same data object,
	 * inserting or reordering entries changes what each later element reads.
	 */
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public AttachRequestDissector() {
		
    	dissectors.add(new MSNetworkCapabilityDissector(FieldUtility.createInfo("MSNetworkCapability")));
        dissectors.add(new CipheringKeySequenceNumberDissector("GPRScipheringkeysequence",4,0,0));
		dissectors.add(new GPRSAttachTypeDissector());
		dissectors.add(new DRXParameterDissector("DRXParameter")); //Check iei size value
		dissectors.add(new MobileIdentityDissector());   //Check force value
		// Fully qualified so that the mm package's RoutingAreaIdentificationDissector is the one
		// used here.
		dissectors.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector("Oldroutingareaidentification", 48, 0, 0));
		dissectors.add(new MSRadioAccessCapabilityDissector(FieldUtility.createInfo("MSRadioAccesscapability")));
		dissectors.add(new PTMSISignature2Dissector("OldP-TMSIsignature", 32, 25, 8));
		dissectors.add(new GprsTimerDissector("RequestedREADYtimervalue", 23)); 
		dissectors.add(new TMSIStatusDissector(FieldUtility.createInfo("TMSIStatus"),9));
		dissectors.add(new PSLCSCapabilityDissector());
        dissectors.add(new MobileStationClassmark2Dissector("mobileStationClassmark2", 17));
		dissectors.add(new MobileStationClassmark3Dissector("mobileStationClassmark3", 32));
    	dissectors.add(new SupportedCodecsDissector(FieldUtility.createInfo("supportedCodecs"),64));		
		dissectors.add(new UENetworkCapabilityDissector(FieldUtility.createInfo("UENetworkCapability"),88)); 
		dissectors.add(new MobileIdentityDissector("Additionalmobileidentity",26));		
		dissectors.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector("Additionaloldroutingareaidentification")); //Check iei size value
		dissectors.add(new PTMSITypeTDissector("P-TMSItype",14));
	 	dissectors.add(new GprsTimer2Dissector("t3324Value",106));
			
    }

	
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		
			Field attachReqField = dissector.dissect(layer, parent, context, data);
		
			// The loop variable shadows the dissector field, so inside the loop it names each list
			// entry, not the config dissector.
			for(IDissector dissector: dissectors){
				Field field = dissector.dissect(layer, attachReqField, context, data);
				attachReqField.addChild(field);
			}
        return attachReqField;
    }
	
}

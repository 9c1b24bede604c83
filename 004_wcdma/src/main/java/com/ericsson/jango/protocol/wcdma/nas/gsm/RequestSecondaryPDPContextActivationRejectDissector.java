/*
 * Builds the field tree for a request-secondary-PDP-context-activation-reject message. A dissector
 * built from an XML configuration produces the message field. dissect then runs four element
 * dissectors in list order over the same data and adds each result as a child of that field.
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
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class RequestSecondaryPDPContextActivationRejectDissector extends AbstractDissector {
	
	private final IDissector dissector;
	
	private final List<IDissector> dissectors;

	public RequestSecondaryPDPContextActivationRejectDissector(){
		this.dissector=DissectorBuilder.createDissector(RequestSecondaryPDPContextActivationRejectDissector.class, "request-secondary-pdp-context-activation-reject.cfg.xml");
		this.dissectors=new ArrayList<IDissector>();
		dissectors.add(new GSMCauseDissector());
		dissectors.add(new ProtocolConfigurationOptionsDissector());
		// Both TLV elements put their tag, 51 or 123, in the argument position where
		// TrafficFlowTemplateDissector passes its iei.
		dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"),8,51,8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"),8,123,8));
	}
	
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field requestSecondaryPDPContextActivationReject=dissector.dissect(layer, parent, context, data);
		// The loop variable hides the dissector field, so these calls go to the element
		// dissectors; list order must follow element order in the data.
		for(IDissector dissector:dissectors){
			Field field=dissector.dissect(layer,requestSecondaryPDPContextActivationReject , context,data);
			requestSecondaryPDPContextActivationReject.addChild(field);
		}
		return requestSecondaryPDPContextActivationReject;
	}

}

/*
 * Dissects an Activate Secondary PDP Context Accept. A dissector built from
 * activate-secondary-pdp-context-accept.cfg.xml yields the message field. A list of element
 * dissectors filled in the constructor then runs in insertion order against the same data. Each
 * result is added as a child of the message field, so the list order fixes both dissection order
 * and child order. Nothing is shared between instances.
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
import com.ericsson.jango.protocol.wcdma.nas.gmm.RadioPriorityDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

 public class ActivateSecondaryPDPContextAcceptDissector extends AbstractDissector {

	private final IDissector dissector;
	private final List<IDissector> dissectors = new ArrayList<>();
	public ActivateSecondaryPDPContextAcceptDissector() {
		this.dissector = DissectorBuilder.createDissector(ActivateSecondaryPDPContextAcceptDissector.class,
			    "activate-secondary-pdp-context-accept.cfg.xml");
		
		dissectors.add(new LLCServiceAccessPointIdentifierDissector("NegotiatedLLCSAPI",8,0,0)); 
		dissectors.add(new QualityOfServiceDissector("NegotiatedQoS"));
		// Sparehalfoctet and Radiopriority run one after the other with the same 4, 0, 0
		// arguments, unlike the 8-based arguments of the fixed elements before them.
		dissectors.add(new TVDissector(FieldUtility.createInfo("Sparehalfoctet"),4,0,0));
		dissectors.add(new RadioPriorityDissector("Radiopriority",4,0,0));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("packetFlowIdentity"),8,0x34,8));
		dissectors.add(new ProtocolConfigurationOptionsDissector());
		dissectors.add(new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"),8,0x33,8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 0x7B, 8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 0x5C, 8));
	 }
	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		// The configured field must exist first because every plugged-in dissector receives it as
		// its parent.
		Field ActSecPDPConAccField= this.dissector.dissect(layer, parent, context, data);
		for(IDissector iDissector: dissectors)
		{
			Field field = iDissector.dissect(layer, ActSecPDPConAccField, context, data);
			// Besides being passed as the parent, the message field also receives each result
			// explicitly through addChild.
			ActSecPDPConAccField.addChild(field);
		
		}
		return ActSecPDPConAccField;

	}
        }

/*
 * Activate Secondary PDP Context Accept message content
 */

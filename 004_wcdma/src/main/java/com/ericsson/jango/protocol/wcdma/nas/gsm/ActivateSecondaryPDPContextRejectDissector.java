/*
 * Dissects an Activate Secondary PDP Context Reject in two stages. First the structure configured
 * in activatesecondarypdp-context-reject.cfg.xml produces the message field. Then the cause,
 * configuration options, back-off timer and TLV dissectors run in list order, and each attaches
 * its result under that field.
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

 public class ActivateSecondaryPDPContextRejectDissector extends AbstractDissector {

	private final IDissector dissector;
	private final List<IDissector> dissectors = new ArrayList<>();
	public ActivateSecondaryPDPContextRejectDissector() {
		this.dissector = DissectorBuilder.createDissector(ActivateSecondaryPDPContextRejectDissector.class,
			    "activatesecondarypdp-context-reject.cfg.xml");
		
		// GSMCauseDissector is the first plugged-in element and is built without arguments, unlike
		// the named dissectors after it.
		dissectors.add(new GSMCauseDissector());
		dissectors.add(new ProtocolConfigurationOptionsDissector());
		// 0x37 is handed unchanged to GprsTimer3Dissector along with the field name.
		dissectors.add(new GprsTimer3Dissector("Back-offtimervalue",0x37));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("Re-attemptindicator"),8,0x6B,8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8,0x33,8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 0x7B, 8));
	 }
	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		// The variable keeps the accept-message name but holds this reject message's field; each
		// child is given it as parent and then added to it.
		Field ActSecPDPConAccField= this.dissector.dissect(layer, parent, context, data);
		for(IDissector iDissector: dissectors)
		{
			Field field = iDissector.dissect(layer, ActSecPDPConAccField, context, data);
			ActSecPDPConAccField.addChild(field);
		
		}
		return ActSecPDPConAccField;

	}
        }

/*
 * Activate Secondary PDP Context Reject message content
 */

/*
 * Builds the field tree for a GPRS suspension request message. A header dissector configured from
 * an XML file reads the header and returns the root field. Four element dissectors then read, in
 * order, the TLLI, the routing area identification, the suspension cause and a service support
 * element with iei 1. Each result is attached as a child of the header field. The call order
 * matters because all five dissectors read one after another from the same data.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.gmm.RoutingAreaIdentificationDissector;

public class GPRSSuspensionRequestDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = 
			DissectorBuilder.createDissector(GPRSSuspensionRequestDissector.class,
							  "gprs-suspension-request.cfg.xml"); //Message Header

	private static final IDissector TLLI_DISSECTOR = new TLLIDissector();
	private static final IDissector ROUTEING_AREA_ID_DISSECTOR = new RoutingAreaIdentificationDissector();	
	private static final IDissector SUSPENSION_CAUSE_DISSECTOR = new SuspensionCauseDissector();	
	private static final IDissector SERVICE_SUPPORT_DISSECTOR = 
								new ServiceSupportDissector("serviceSupport", 1);	
	
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		//Header
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);

		field.addChild(TLLI_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(ROUTEING_AREA_ID_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(SUSPENSION_CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(SERVICE_SUPPORT_DISSECTOR.dissect(layer, parent, context, data));
		
		return field;
	}


}

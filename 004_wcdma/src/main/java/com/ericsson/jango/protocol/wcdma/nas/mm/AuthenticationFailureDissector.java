/*
 * Dissects an Authentication Failure message. The XML-configured header dissector parses the fixed
 * part first. Then each dissector in DISSECTORS runs in list order on the same data, with the
 * header field as its parent, and its result is attached under that header field. The only element
 * registered here is the failure parameter, identified by IEI 34.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationFailureDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(AuthenticationFailureDissector.class, "Authentication-failure.cfg.xml");
	private final List<IDissector> DISSECTORS = new ArrayList<>();
	
	public AuthenticationFailureDissector() {
		DISSECTORS.add(new AuthenticationFailureParameterDissector("Authentication Failure parameter", 34));
	}
	
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		for (IDissector childDissector : DISSECTORS) {
			Field field = childDissector.dissect(layer, Identity, context, data);
			Identity.addChild(field);
		}
		return Identity;
	}

}

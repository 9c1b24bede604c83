/*
 * Dissects an Authentication Response message. The header dissector built from XML parses the
 * fixed part. Then the child dissectors run in list order, and each result is added under the
 * header field.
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

public class AuthenticationResponseDissector extends AbstractDissector {

	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(AuthenticationResponseDissector.class,
			"Authentication-response.cfg.xml");
	private final List<IDissector> DISSECTORS = new ArrayList<>();

	public AuthenticationResponseDissector() {
		// Order matters here. The SRES/RES element, built with 32, IEI 0 and IEI size 0, is read
		// before the extension element, which uses its default IEI of 33.
		DISSECTORS.add(new AuthenticationResponseParameterDissector("Authentication Response Parameter", 32,0,0));
		DISSECTORS.add(new AuthenticationResponseParameterExtDissector());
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

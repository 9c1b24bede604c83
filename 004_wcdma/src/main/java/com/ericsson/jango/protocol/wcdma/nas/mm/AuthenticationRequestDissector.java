/*
 * Dissects an Authentication Request message. The XML-configured header dissector parses the fixed
 * part. Then each child dissector runs in list order on the same data, with the header field as
 * its parent, and each result is added under that header field.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.gmm.AuthenticationParameterAUTNDissector;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationRequestDissector extends AbstractDissector {

	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(AuthenticationRequestDissector.class,
			"Authentication-request.cfg.xml");
	private final List<IDissector> DISSECTORS = new ArrayList<>();

	public AuthenticationRequestDissector() {
		// The AUTN element dissector comes from the gmm package. It is the only child and is built
		// with its default settings.
		DISSECTORS.add(new AuthenticationParameterAUTNDissector());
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

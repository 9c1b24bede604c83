/*
 * Dissects the connectivity-type element by delegating to one shared TVDissector, named
 * connectivityType with string type, whose values are decoded by ConnectivityTypeDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ConnectivityTypeDissector extends AbstractDissector {

	private static final TVDissector CONNECTIVITY_TYPE_DISSECTOR = new TVDissector(
			FieldUtility.createInfo("connectivityType", "string"), 8, 0xb, 4);

	static {
		// The decoder is attached once at class load, so every instance's dissect call goes
		// through the same decoder-equipped dissector.
		CONNECTIVITY_TYPE_DISSECTOR.setDecoder(new ConnectivityTypeDecoder());
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		return CONNECTIVITY_TYPE_DISSECTOR.dissect(layer, parent, context, data);
	}
}

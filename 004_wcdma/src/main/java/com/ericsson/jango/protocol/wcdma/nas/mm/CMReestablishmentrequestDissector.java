/*
 * Dissects a CM Re-establishment Request message. The XML-configured header dissector parses the
 * fixed part. Then the child dissectors run in list order on the same data, and each result is
 * added under the header field.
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

public class CMReestablishmentrequestDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(CMReestablishmentrequestDissector.class, "CM-Re-establishment-request.cfg.xml");
	private final List<IDissector> DISSECTORS = new ArrayList<>();
	
	public CMReestablishmentrequestDissector() {
		// Location area identification, with IEI 19, is read first and the device properties
		// element after it. Swapping them changes which data each dissector sees.
		DISSECTORS.add(new LocationAreaIdentificationDissector("LocationAreaIdentification", 19));
		DISSECTORS.add(new DevicePropertiesDissector());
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

/*
 * Decodes a service request message. A dissector loaded from an XML configuration creates the root
 * field. Five child dissectors set up in the constructor then run in list order against the same
 * layer, context and data info, and each adds its field under the root. Reordering the add calls
 * changes the order in which the elements are read.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.CipheringKeySequenceNumberDissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for SERVICE REQUEST in 3GPP TS 24.008.
 * 
 */
public class ServiceRequestDissector extends AbstractDissector {

	private final IDissector dissector = DissectorBuilder.createDissector(ServiceRequestDissector.class, "service-request.cfg.xml");

	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public ServiceRequestDissector() {
		super();
		// The service type and ciphering key sequence number children each take 4, 0, 0; the
		// mobile identity child uses its name-only constructor.
		dissectors.add(new ServiceTypeDissector("Servicetype", 4, 0, 0));
		dissectors.add(new CipheringKeySequenceNumberDissector("Cipheringkeysequencenumber", 4, 0, 0));
		dissectors.add(new MobileIdentityDissector("P-TMSI"));
		dissectors.add(new PDPContextStatusDissector("PDPcontextstatus", 50));
		dissectors.add(new UplinkDataStatusDissector("Uplinkdatastatus", 54));

	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {

		Field ServiceRequestField = dissector.dissect(layer, parent, context, dataInfo);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, ServiceRequestField, context, dataInfo);
			ServiceRequestField.addChild(field);
		}
		return ServiceRequestField;
	}
}

/*
 * Decodes an ESM data transport message. A dissector built from the esm-data-transport.cfg.xml
 * description reads the leading part. The user data container and then the release assistance
 * indication are read from the same data and attached as its children.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class EsmDataTransportDissector extends AbstractDissector {

	/**
	 * Both element dissectors are static, so every instance of this class shares them.
	 */
	private static final IDissector RELEASE_ASSISTANCE_INDICATION_INFO = new ReleaseAssistanceIndicationDissector(
			FieldUtility.createInfo("releaseAssistanceIndication"), 0b1111);
	private static final IDissector USER_DATA_CONTAINER_INFO = new UserDataContainerDissector();

	private final IDissector dissector;

	/**
	 * Create a dissector for {@code Esm Data Transport}.
	 */
	public EsmDataTransportDissector() {
		dissector = DissectorBuilder.createDissector(EsmDataTransportDissector.class, "esm-data-transport.cfg.xml");
	}

	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		// The two extra elements are read after the configured part and in this order, because all
		// three dissectors read the same data object in turn.
		final Field esmDataTransport = dissector.dissect(layer, parent, context, data);
		esmDataTransport.addChild(USER_DATA_CONTAINER_INFO.dissect(layer, esmDataTransport, context, data));
		esmDataTransport.addChild(RELEASE_ASSISTANCE_INDICATION_INFO.dissect(layer, esmDataTransport, context, data));
		return esmDataTransport;
	}

}

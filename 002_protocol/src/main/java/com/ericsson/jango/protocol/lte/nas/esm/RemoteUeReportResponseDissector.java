/*
 * Dissects a remote UE report response entirely with a dissector built from an XML config,
 * returning its field unchanged.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class RemoteUeReportResponseDissector extends AbstractDissector {

	/**
	 * Built once per instance from the named config file, keyed to this class.
	 */
	private final IDissector dissector = DissectorBuilder.createDissector(RemoteUeReportResponseDissector.class, "remote-ue-report-response.cfg.xml");

	@Override
	public Field dissect(final Layer layer, Field parent, final MessageContext context, final IDataInfo data) {

		Field remoteUeResponse = dissector.dissect(layer, parent, context, data);

		return remoteUeResponse;

	}
}

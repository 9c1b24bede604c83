/*
 * Dissects a remote UE report. A dissector built from an XML config reads the leading part, then
 * three IE dissectors run in a fixed order on the same data, and each result is added under the
 * config-built field.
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

public class RemoteUeReportDissector extends AbstractDissector {

	/**
	 * Both context-list dissectors share one class and differ only in field name and IEI: 121 for
	 * connected and 122 for disconnected.
	 */
	private static final IDissector REMOTE_UE_CONTEXT_LIST_IE_79 = new RemoteUeContextListIeDissector(
			FieldUtility.createInfo("remoteUeContextConnected"), 121);

	private static final IDissector REMOTE_UE_CONTEXT_LIST_IE_7A = new RemoteUeContextListIeDissector(
			FieldUtility.createInfo("remoteUeContextDisconnected"), 122);

	private static final IDissector PKMF_ADDRESS_IE = new PkmfAddressIeDissector(FieldUtility.createInfo("proSeKeyManagementFunctionaddress"), 111);

	private final IDissector dissector = DissectorBuilder.createDissector(RemoteUeReportDissector.class, "remote-ue-report.cfg.xml");

	@Override
	public Field dissect(final Layer layer, Field parent, final MessageContext context, final IDataInfo data) {

		// Order matters, because the IEs are read from the data in the sequence of these calls.
		Field remoteUeContext = dissector.dissect(layer, parent, context, data);

		remoteUeContext.addChild(REMOTE_UE_CONTEXT_LIST_IE_79.dissect(layer, remoteUeContext, context, data));

		remoteUeContext.addChild(REMOTE_UE_CONTEXT_LIST_IE_7A.dissect(layer, remoteUeContext, context, data));

		remoteUeContext.addChild(PKMF_ADDRESS_IE.dissect(layer, remoteUeContext, context, data));

		return remoteUeContext;

	}
}

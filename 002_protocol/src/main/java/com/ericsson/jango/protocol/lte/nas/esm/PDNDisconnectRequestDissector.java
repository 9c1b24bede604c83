/*
 * Dissects a PDN disconnect request message. A per-instance dissector built from
 * pdn-disconnect-request.cfg.xml reads the mandatory part first. The two static option dissectors,
 * protocol configuration options and then extended protocol configuration options, are run next on
 * the same data, and their fields are attached under the returned root.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

public class PDNDisconnectRequestDissector extends AbstractDissector {
	private static final IDissector OPTIONS_DISSECTOR = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);
	private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);
	
	private final IDissector dissector = DissectorBuilder.createDissector(PDNDisconnectRequestDissector.class, "pdn-disconnect-request.cfg.xml");
	
	/**
     * {@inheritDoc}
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The root returned here is both the parent passed to the two option dissectors and the
		// field they are attached to, so it holds all three parts.
		Field attachRejectField = dissector.dissect(layer, parent, context, data);
		attachRejectField.addChild(OPTIONS_DISSECTOR.dissect(layer, attachRejectField, context, data));		
		attachRejectField.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, attachRejectField, context, data));		
		return attachRejectField;
	}
}

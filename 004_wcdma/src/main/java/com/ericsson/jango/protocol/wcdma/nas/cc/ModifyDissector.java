/*
 * Decodes a call-control modify message into a field tree. A header dissector built from an XML
 * configuration reads the leading part. Then the bearer capability, low layer compatibility and
 * high layer compatibility dissectors each add one child field, in that order, all reading from
 * the same data in sequence. Two optional one-byte elements may follow; each is added only when
 * data remains and the next byte matches its identifier, 0xa3 or 0xa4.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ModifyDissector extends AbstractDissector {

	/**
	 * Loaded once from modify.cfg.xml when the class initialises, and shared by every instance and
	 * every call.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(ModifyDissector.class, "modify.cfg.xml"); //$NON-NLS-1$
	
	private static final IDissector BEARER_CAP_DISSECTOR = new BearerCapabilityDissector("bearerCapability"); //$NON-NLS-1$
	
	private static final IDissector LOW_LAYER_COMP_DISSECTOR = new LowLayerCompatibilityDissector();
	
	private static final IDissector HIGH_LAYER_COMP_DISSECTOR = new HighLayerCompatibilityDissector();
	
	private static final FieldInfo REVERSE_CALL_SETUP_DIR_INFO = FieldUtility.createInfo("reverseCallSetupDir"); //$NON-NLS-1$
	
	private static final IFieldType REVERSE_CALL_SETUP_DIR_TYPE = FieldUtility.createType(8, false);
	
	private static final FieldInfo NI_SERVICE_UPGRADE_IND_INFO = FieldUtility.createInfo("network-initiatedServiceUpgradeIndicator"); //$NON-NLS-1$
	
	private static final IFieldType NI_SERVICE_UPGRADE_IND_TYPE = FieldUtility.createType(8, false);
	
	public ModifyDissector() {}
	
	/**
	 * @see IDissector#dissect(Layer, Field, MessageContext, IDataInfo)
	 * @category IDissector
	 */	
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field modify = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		modify.addChild(BEARER_CAP_DISSECTOR.dissect(layer, parent, context,
				data));
		modify.addChild(LOW_LAYER_COMP_DISSECTOR.dissect(layer, parent,
				context, data));
		modify.addChild(HIGH_LAYER_COMP_DISSECTOR.dissect(layer, parent,
				context, data));
		if (data.hasRemainingData()) {
			byte[] optional = new byte[1];
			data.get(optional, data.getCurrentPosition(), 8);
			// Masking turns the signed byte into a value from 0 to 255 so it can be compared with
			// the identifiers; for example, byte -93 becomes 163, which is 0xa3.
			int iei = (optional[0] & 0xff);
			if (iei == 0xa3) {
				modify.addChild(data.createField(REVERSE_CALL_SETUP_DIR_INFO, REVERSE_CALL_SETUP_DIR_TYPE));
			}
		}
		// This check runs whether or not the first element was present, so a message may carry
		// either element, both, or neither.
		if (data.hasRemainingData()) {
			byte[] optional = new byte[1];
			data.get(optional, data.getCurrentPosition(), 8);
			int iei = (optional[0] & 0xff);
			if (iei == 0xa4) {
				modify.addChild(data.createField(NI_SERVICE_UPGRADE_IND_INFO, NI_SERVICE_UPGRADE_IND_TYPE));
			}
		}
		return modify;
	}
}

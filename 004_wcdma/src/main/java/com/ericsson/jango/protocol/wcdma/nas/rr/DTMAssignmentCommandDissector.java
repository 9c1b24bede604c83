/*
 * Dissects a DTM assignment command: an XML-described header, then three elements built without a
 * tag argument, then twelve tagged elements. Every dissector is static, built once and shared.
 * dissect calls them in a fixed order on the same data and attaches each result as a child of the
 * header field. The call order is the order in which elements are read, so moving a line changes
 * what the data is matched against.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class DTMAssignmentCommandDissector extends AbstractDissector{
	private static final IDissector HEADER_DISSECTOR =  DissectorBuilder.createDissector(DTMAssignmentCommandDissector.class,"DTM-assignment-command.cfg.xml");
	private static final IDissector CS_POWER_COMMAND_DISSECTOR = new PowerCommandDissector("CS_PowerCommand");
	private static final IDissector CS_CHANNEL_DESCRIPTION_DISSECTOR = new ChannelDescriptionDissector("CS_ChannelDescription");
	/**
	 * GPRS broadcast info is kept as one LV field, with no decoding of its contents.
	 */
	private static final IDissector GPRS_BROADCAST_INFO_DISSECTOR = new LVDissector(FieldUtility.createInfo("GPRS_BroadcastInfo"), 8);
	private static final IDissector CELL_CHANNEL_DESCRIPTION_DISSECTOR = new CellChannelDescriptionDissector("cellChannelDescription", 0x10);
	private static final IDissector CHANNEL_MODE_DISSECTOR = new ChannelModeDissector("channelMode", 0x11);
	private static final IDissector FREQYENCY_LIST_DISSECTOR = new FrequencyListDissector("frequencyList", 0x12);
	private static final IDissector MOBILE_ALLOCATION_DISSECTOR = new MobileAllocationDissector("mobileAllocation", 0x13);
	/**
	 * Tags 21, 22 and, below, 32 are written in decimal; in hex they are 0x15, 0x16 and 0x20,
	 * which keeps the tagged run in ascending order from 0x10 to 0x21.
	 */
	private static final IDissector UPLINK_ASSIGNMENT_DISSECTOR = new TLVDissector(FieldUtility.createInfo("UL_PacketChannelAssignmentDescription"), 8,21, 8);
	private static final IDissector DOWNLINK_ASSIGNMENT_DISSECTOR  = new TLVDissector(FieldUtility.createInfo("DL_PacketChannelAssignmentDescription"),8,22,8);
	private static final IDissector MULTI_RATE_CONFIG_DISSECTOR = new TLVDissector(FieldUtility.createInfo("multiRateConfig"), 8, 0x17, 8);
	/**
	 * Ciphering mode setting is the only tagged element here whose tag, 9, lies outside the 0x10
	 * to 0x21 run.
	 */
	private static final IDissector CIPHERING_MODE_SETTING_DISSECTOR = new CipherModeSettingDissector("cipheringModeSetting", 9);
	private static final IDissector MOBILE_ALLOCATION_C2_DISSECTOR = new MobileAllocationDissector("mobileAllocationC2", 0x18);
	private static final IDissector FREQUENCY_LIST_C2_DISSECTOR = new FrequencyListDissector("frequencyListC2", 0x19);
	private static final IDissector DOWNLINK_ASSIGNMENT_2_DISSECTOR  = new TLVDissector(FieldUtility.createInfo("DL_PacketChannelAssignment2Description"),8,32,8);
	/**
	 * Unlike the other tagged elements, this one is TV with no length byte: a fixed width of 24
	 * passed together with tag 0x21.
	 */
	private static final IDissector CHANNEL_DESCRIPTION_C2_DISSECTOR = new TVDissector(FieldUtility.createInfo("channelDescriptionC2"), 24, 0x21, 8);

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The header result is used without a null check, so dissect relies on the header
		// dissector returning a field.
		Field CM = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Every sub-dissector receives the caller's parent rather than CM; the results are
		// attached to CM afterwards.
		CM.addChild(CS_POWER_COMMAND_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(CS_CHANNEL_DESCRIPTION_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(GPRS_BROADCAST_INFO_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(CELL_CHANNEL_DESCRIPTION_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(CHANNEL_MODE_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(FREQYENCY_LIST_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(MOBILE_ALLOCATION_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(UPLINK_ASSIGNMENT_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(DOWNLINK_ASSIGNMENT_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(MULTI_RATE_CONFIG_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(CIPHERING_MODE_SETTING_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(MOBILE_ALLOCATION_C2_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(FREQUENCY_LIST_C2_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(DOWNLINK_ASSIGNMENT_2_DISSECTOR.dissect(layer, parent, context, data));
		CM.addChild(CHANNEL_DESCRIPTION_C2_DISSECTOR.dissect(layer, parent, context, data));
			
		return CM;
	}
	
}

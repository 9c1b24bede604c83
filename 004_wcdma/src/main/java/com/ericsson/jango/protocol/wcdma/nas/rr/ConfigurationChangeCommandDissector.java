/*
 * Dissects a configuration-change command: an XML-described header, then a multislot configuration
 * description and eight channel-set mode elements. Each sub-dissector reads from the same data in
 * turn, and its result is attached as a child of the header field. The call order in dissect is
 * therefore the order the elements must appear in the data.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ConfigurationChangeCommandDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(
					ConfigurationChangeCommandDissector.class,
					"configuration-change-command.cfg.xml");
	private static final IDissector MULITISLOT_CONFIGURATION_DES_DISSECTOR = new MultislotAllocationDissector(
			"multislotConfigurationDescription");
	/**
	 * Channel set 1 uses tag 0x63, while sets 2 to 8 use 0x11 and 0x13 to 0x18; each constructor
	 * takes its tag as the second argument.
	 */
	private static final IDissector CHANNEL_SET_1_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet1Mode", 0x63);
	private static final IDissector CHANNEL_SET_2_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet2Mode", 0x11);
	private static final IDissector CHANNEL_SET_3_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet3Mode", 0x13);
	private static final IDissector CHANNEL_SET_4_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet4Mode", 0x14);
	private static final IDissector CHANNEL_SET_5_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet5Mode", 0x15);
	private static final IDissector CHANNEL_SET_6_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet6Mode", 0x16);
	private static final IDissector CHANNEL_SET_7_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet7Mode", 0x17);
	private static final IDissector CHANNEL_SET_8_MODE_DISSECTOR = new ChannelModeDissector(
			"channelSet8Mode", 0x18);

	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The header result is used without a null check, so this method relies on the header
		// dissector producing a field.
		Field CC = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Children are dissected with the caller's parent, not CC, and are attached to CC through
		// addChild only afterwards.
		CC.addChild(MULITISLOT_CONFIGURATION_DES_DISSECTOR.dissect(layer,
				parent, context, data));
		CC.addChild(CHANNEL_SET_1_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_2_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_3_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_4_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_5_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_6_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_7_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		CC.addChild(CHANNEL_SET_8_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		return CC;
	}
}

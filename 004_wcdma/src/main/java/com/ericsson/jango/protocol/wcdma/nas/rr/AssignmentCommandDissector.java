/*
 * Decodes an ASSIGNMENT COMMAND message into a field tree. A header dissector built from an XML
 * configuration produces the root Field, then twenty-three static sub-dissectors each add one
 * child, in the order they are declared. Elements grouped as "after time" come first, the starting
 * time sits between the groups, "before time" elements follow, and cipher mode setting comes last.
 * The dissectors are static final, so one set is shared by every instance and every call.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * ASSIGNMENT COMMAND message content
 * 
 */
public class AssignmentCommandDissector extends AbstractDissector {

	/**
	 * Built once at class initialization from the named configuration; its output is the root that
	 * every later child is attached to.
	 */
	private final static IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(AssignmentCommandDissector.class,
					"assignment-command.cfg.xml");

	/*
	 * Channel Description 2
	 */
	private static final IDissector DES_OF_FIRST_CHANNEL_AFTER_TIME_DISSECTOR = new ChannelDescription2Dissector(
			"firstChannelDescriptionAfterTime");

	/*
	 * Power Command
	 */
	private static final IDissector POWER_COMMAND_DISSECTOR = new PowerCommandDissector();

	/*
	 * Frequency List
	 */
	private static final IDissector FREQUENCY_LIST_AFTER_TIME_DISSECTOR = new FrequencyListDissector(
			"frequencListAfterTime", 0x05);

	/*
	 * Cell Channle Description
	 */
	private static final IDissector CELL_CHANNLE_DES_DISSECTOR = new CellChannelDescriptionDissector(
			"cellChannelDescription", 0x62);

	/*
	 * Multislot Allocation
	 */
	private static final IDissector DES_OF_MUL_CONFIGURATION_DISSECTOR = new MultislotAllocationDissector(
			"multislotConfigurationDescription", 0x10);

	/*
	 * Channel mode
	 */
	private static final IDissector FIRST_CHANNEL_MODE_DISSECTOR = new ChannelModeDissector(
			"firstChannelMode", 0x63);

	/**
	 * Channel sets 2 to 8 reuse ChannelModeDissector with the hex values 0x11 and 0x13 to 0x18, so
	 * 0x12 is not among them.
	 */
	private static final IDissector CHANNEL_MODE_2_DISSECTOR = new ChannelModeDissector(
			"channelSet2Mode", 0x11);

	private static final IDissector CHANNEL_MODE_3_DISSECTOR = new ChannelModeDissector(
			"channelSet3Mode", 0x13);

	private static final IDissector CHANNEL_MODE_4_DISSECTOR = new ChannelModeDissector(
			"channelSet4Mode", 0x14);

	private static final IDissector CHANNEL_MODE_5_DISSECTOR = new ChannelModeDissector(
			"channelSet5Mode", 0x15);

	private static final IDissector CHANNEL_MODE_6_DISSECTOR = new ChannelModeDissector(
			"channelSet6Mode", 0x16);

	private static final IDissector CHANNEL_MODE_7_DISSECTOR = new ChannelModeDissector(
			"channelSet7Mode", 0x17);

	private static final IDissector CHANNEL_MODE_8_DISSECTOR = new ChannelModeDissector(
			"channelSet8Mode", 0x18);

	/*
	 * Channel description
	 */
	private static final IDissector DES_OF_SECOND_CHANNEL_AFTER_TIME_DISSECTOR = new ChannelDescriptionDissector(
			"secondChannelDescriptionAfterTime", 0x64);

	/*
	 * Channel mode 2
	 */
	private static final IDissector SECOND_CHANNEL_MODE_DISSECTOR = new ChannelMode2Dissector(
			"secondChannelMode", 0x66);

	/*
	 * Mobile Allocation
	 */
	private static final IDissector MOBILE_ALLOCATION_AFTER_TIME_DISSECTOR = new MobileAllocationDissector(
			"mobileAllocationAfterTime", 0x72);

	/*
	 * Starting Time
	 */
	private static final IDissector STARTING_TIME_DISSECTOR = new StartingTimeDissector(
			"strartingTime", 0x7C);

	/*
	 * Frequency List
	 */
	private static final IDissector FREQUENCY_LIST_BEFORE_TIME_DISSECTOR = new FrequencyListDissector(
			"frequencListBeforeTime", 0x19);

	/*
	 * Channel Description 2
	 */
	private static final IDissector DES_OF_FIRST_CHANNEL_BEFORE_TIME_DISSECTOR = new ChannelDescription2Dissector(
			"firstChannelDescriptionBeforeTime", 0x1C);

	/*
	 * Channel description
	 */
	private static final IDissector DES_OF_SECOND_CHANNEL_BEFORE_TIME_DISSECTOR = new ChannelDescriptionDissector(
			"secondChannelDescriptionBeforeTime", 0x1D);

	/*
	 * Frequency Channel Sequence
	 */
	private static final IDissector FREQUENCY_CHANNEL_SEQUENCE_BEFORE_TIME_DISSECTOT = new FrequencyChannelSequenceDissector(
			"frequencyChannelSequenceBeforeTime", 0x1E);

	/*
	 * Mobile Allocation
	 */
	private static final IDissector MOBILE_ALLOCATION_BEFORE_TIME_DISSECTOR = new MobileAllocationDissector(
			"mobileAllocationBeforeTime", 0x21);

	/*
	 * Cipher Mode Setting
	 */
	private static final IDissector CIPHER_MODE_SETTING_DISSECTOR = new CipherModeSettingDissector(
			"cipherModeSetting", 0x09);

	/**
	 * The constructor of the class.
	 */
	public AssignmentCommandDissector() {
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The returned root receives all children below, while every sub-dissector is passed the
		// caller's parent rather than this root.
		Field AC = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// This dissector and the power command dissector are the only two created without a hex
		// value, and they run first, straight after the header.
		AC.addChild(DES_OF_FIRST_CHANNEL_AFTER_TIME_DISSECTOR.dissect(layer,
				parent, context, data));
		AC.addChild(POWER_COMMAND_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(FREQUENCY_LIST_AFTER_TIME_DISSECTOR.dissect(layer, parent,
				context, data));
		AC.addChild(CELL_CHANNLE_DES_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(DES_OF_MUL_CONFIGURATION_DISSECTOR.dissect(layer, parent,
				context, data));
		AC.addChild(FIRST_CHANNEL_MODE_DISSECTOR.dissect(layer, parent,
				context, data));

		// The seven channel set modes are called in ascending set number, 2 through 8, directly
		// after the first channel mode.
		AC.addChild(CHANNEL_MODE_2_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(CHANNEL_MODE_3_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(CHANNEL_MODE_4_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(CHANNEL_MODE_5_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(CHANNEL_MODE_6_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(CHANNEL_MODE_7_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(CHANNEL_MODE_8_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(DES_OF_SECOND_CHANNEL_AFTER_TIME_DISSECTOR.dissect(layer,
				parent, context, data));

		AC.addChild(SECOND_CHANNEL_MODE_DISSECTOR.dissect(layer, parent,
				context, data));
		AC.addChild(MOBILE_ALLOCATION_AFTER_TIME_DISSECTOR.dissect(layer,
				parent, context, data));
		// Starting time separates the "after time" calls above from the "before time" calls below;
		// moving it changes where it appears among the children.
		AC.addChild(STARTING_TIME_DISSECTOR.dissect(layer, parent, context,
				data));
		AC.addChild(FREQUENCY_LIST_BEFORE_TIME_DISSECTOR.dissect(layer, parent,
				context, data));
		AC.addChild(DES_OF_FIRST_CHANNEL_BEFORE_TIME_DISSECTOR.dissect(layer,
				parent, context, data));
		AC.addChild(DES_OF_SECOND_CHANNEL_BEFORE_TIME_DISSECTOR.dissect(layer,
				parent, context, data));

		// The hex values in call order do not rise steadily (0x1E here, then 0x21, then 0x09), so
		// keep the sequence as written and do not sort it by value.
		AC.addChild(FREQUENCY_CHANNEL_SEQUENCE_BEFORE_TIME_DISSECTOT.dissect(
				layer, parent, context, data));
		AC.addChild(MOBILE_ALLOCATION_BEFORE_TIME_DISSECTOR.dissect(layer,
				parent, context, data));
		AC.addChild(CIPHER_MODE_SETTING_DISSECTOR.dissect(layer, parent,
				context, data));

		// The tree has the header's Field as root with exactly twenty-three direct children added
		// here, one for each call above.
		return AC;
	}

}

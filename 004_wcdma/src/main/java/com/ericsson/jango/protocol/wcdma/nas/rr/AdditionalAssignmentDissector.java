/*
 * Decodes an ADDITIONAL ASSIGNMENT message into a field tree. A header dissector built from an XML
 * configuration produces the root Field, then three sub-dissectors (channel description, mobile
 * allocation, starting time) each add one child. All four dissectors are static, so they are built
 * once when the class initializes and are shared by every instance.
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
 * ADDITIONAL ASSIGNMENT message content
 * 
 */
public class AdditionalAssignmentDissector extends AbstractDissector {

	private final static IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(AdditionalAssignmentDissector.class,
					"additional-assignment.cfg.xml");

	/**
	 * The only one of the three sub-dissectors created without a hex value after its name, unlike
	 * the 0x72 and 0x7C passed below.
	 */
	private static final IDissector CHANNEL_DESCRIPTION_DISSECTOR = new ChannelDescriptionDissector(
			"channelDescription");

	private static final IDissector MOBILE_ALLOCATION_DISSECTOR = new MobileAllocationDissector(
			"mobileAllocation", 0x72);

	private static final IDissector STARTING_TIME_DISSECTOR = new StartingTimeDissector(
			"startingTime", 0x7C);

	/**
	 * The constructor of the class.
	 */
	public AdditionalAssignmentDissector() {
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The header result becomes the root of the returned tree; the later results are attached
		// to it instead of to the caller's parent.
		Field AA = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Each sub-dissector still gets the caller's parent, the same context and the same data
		// object; the order of these calls is the order of the children under the root.
		AA.addChild(CHANNEL_DESCRIPTION_DISSECTOR.dissect(layer, parent,
				context, data));
		AA.addChild(MOBILE_ALLOCATION_DISSECTOR.dissect(layer, parent, context,
				data));
		AA.addChild(STARTING_TIME_DISSECTOR.dissect(layer, parent, context,
				data));

		return AA;
	}
}

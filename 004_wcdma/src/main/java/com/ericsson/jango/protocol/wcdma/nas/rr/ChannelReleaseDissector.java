/*
 * Dissects a channel release message. The header dissector configured by channel-release.cfg.xml
 * yields the root field. Seven element dissectors then run against the same data in a fixed order,
 * and each result is added to the root as a child. Five of them are built with an element
 * identifier (0x73, 0x75, 0x76, 0x62) or, for the group cipher key number, with 8. All of them are
 * static and reused across calls.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.GroupCipherKeyNumberDissector;

public class ChannelReleaseDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(ChannelReleaseDissector.class,
					"channel-release.cfg.xml");
	private static final IDissector BA_RANAGE_DISSECTOR = new BARangeDissector(
			"BA_Range", 0x73);
	/**
	 * GroupChannelDescriptionDissector and GPRSResumptionDissector are built without a name or an
	 * identifier, unlike the other element dissectors here.
	 */
	private static final IDissector GOURP_CHANNEL_DES_DISSECTOR = new GroupChannelDescriptionDissector();
	private static final IDissector GOURP_CIPHER_KEY_NUM_DISSECTOR = new GroupCipherKeyNumberDissector(
			"groupCipherKeyNum", 8);
	private static final IDissector GPRS_RESUMPTION_DISSECTOR = new GPRSResumptionDissector();
	private static final IDissector BA_LIST_PREF_DISSECTOR = new BAListPrefDissector(
			"BA_List_Pref", 0x75);
	private static final IDissector UTRAN_FREQ_LIST_DISSECTOR = new UTRANFreqListDissector(
			"UTRAN_Freq_List", 0x76);
	private static final IDissector CELL_CHANNEL_DES_DISSECTOR = new CellChannelDescriptionDissector(
			"cellChannelDescription",0x62);

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field CR = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Children are added in call order, so the output tree lists the elements in this
		// sequence. Every dissector is given the caller's parent argument rather than CR.
		CR.addChild(BA_RANAGE_DISSECTOR.dissect(layer, parent, context, data));
		CR.addChild(GOURP_CHANNEL_DES_DISSECTOR.dissect(layer, parent, context,
				data));
		CR.addChild(GOURP_CIPHER_KEY_NUM_DISSECTOR.dissect(layer, parent,
				context, data));
		CR.addChild(GPRS_RESUMPTION_DISSECTOR.dissect(layer, parent, context,
				data));
		CR.addChild(BA_LIST_PREF_DISSECTOR.dissect(layer, parent, context, data));
		CR.addChild(UTRAN_FREQ_LIST_DISSECTOR.dissect(layer, parent, context,
				data));
		CR.addChild(CELL_CHANNEL_DES_DISSECTOR.dissect(layer, parent, context,
				data));

		return CR;
	}

}

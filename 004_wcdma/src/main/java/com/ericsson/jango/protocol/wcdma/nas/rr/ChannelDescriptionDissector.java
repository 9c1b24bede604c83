/*
 * Decodes the three-octet Channel Description value as fixed fields followed by a variable tail.
 * It reads a 5-bit channel type and TDMA offset, a 3-bit timeslot number, a 3-bit training
 * sequence code and a 1-bit hopping flag. The decoded flag picks the last 12 bits: a 12-bit ARFCN
 * for 0, or 6-bit MAIO and 6-bit HSN for 1. Both layouts add up to 24 bits, the length checked on
 * entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * This class is the decoder(parser) of Channel Description.
 * 
 */
public class ChannelDescriptionDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private static final FieldInfo CHANNEL_TYPE_TDMA_OFFSET_INFO = FieldUtility.createInfo("channelType&TDMAOffset",
			"string");
	private static final FieldInfo TIMESLOT_NUM_INFO = FieldUtility.createInfo("timeslotNum", "int");
	/**
	 * Unlike the other info fields here, this one is built with the one-argument createInfo and no
	 * display type.
	 */
	private static final FieldInfo TRAINING_SEQUENCE_CODE_INFO = FieldUtility.createInfo("trainingSequenceCode");
	private static final FieldInfo HOPPING_CHANNEL_INFO = FieldUtility.createInfo("hoppingChannel", "string");
	private static final FieldInfo MAIO_INFO = FieldUtility.createInfo("MAIO", "int");
	private static final FieldInfo ARFCN_INFO = FieldUtility.createInfo("ARFCN", "int");
	private static final FieldInfo HSN_INFO = FieldUtility.createInfo("HSN", "int");

	
	public ChannelDescriptionDissector(String name) {
		name_info = FieldUtility.createInfo(name);
	}

	
	public ChannelDescriptionDissector(String name, int iei) {
		// 32 bits is the 8-bit IEI plus the 24-bit value.
		super(new TVDissector(FieldUtility.createInfo(name), 32, iei, 8));

		name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// 5 + 3 + 3 + 1 + 12 = 24 bits are needed whichever hopping layout follows.
		if (data.getRemainingLength() < 24)
			return null;
		Field CD = createRootField(data, name_info);

		IFieldType channel_type_TDMA_offset_type = FieldUtility.createType(5, false);
		channel_type_TDMA_offset_type.setDecoder(new ChannelTypeTDMAOffsetDecoder());

		IFieldType TN_type = FieldUtility.createType(3, false);
		CD.addChild(data.createField(CHANNEL_TYPE_TDMA_OFFSET_INFO, channel_type_TDMA_offset_type));
		CD.addChild(data.createField(TIMESLOT_NUM_INFO, TN_type));

		IFieldType TSC_type = FieldUtility.createType(3, false);
		CD.addChild(data.createField(TRAINING_SEQUENCE_CODE_INFO, TSC_type));

		IFieldType hopping_type = FieldUtility.createType(1, false);
		hopping_type.setDecoder(new HoppingChannelDecoder());

		// The hopping field must be read before the tail, since its value selects the tail layout.
		Field hopping = data.createField(HOPPING_CHANNEL_INFO, hopping_type);
		CD.addChild(hopping);

		// A 1-bit value is 0 or 1, so exactly one branch runs; for example, flag 1 reads MAIO then
		// HSN from the last 12 bits.
		if ((Integer) hopping.getValue(int.class) == 0) {

			IFieldType ARFCN_type = FieldUtility.createType(12, false);
			CD.addChild(data.createField(ARFCN_INFO, ARFCN_type));
		} else if ((Integer) hopping.getValue(int.class) == 1) {

			IFieldType MAIO_type = FieldUtility.createType(6, false);
			IFieldType HSN_type = FieldUtility.createType(6, false);
			CD.addChild(data.createField(MAIO_INFO, MAIO_type));
			CD.addChild(data.createField(HSN_INFO, HSN_type));
		}

		// The root holds five or six children depending on the hopping flag, which callers must
		// allow for when reading the tree.
		return CD;
	}
}

/*
 * Decodes an IMSI of a fixed bit length into a PLMN ID child and a TBCD string MSIN that covers
 * all remaining bits. The PLMN dissector runs first on a view bounded to the IMSI. The position
 * where it stops decides which of the two TBCD decoders reads the MSIN and where that read starts.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissectorImsi;

public class ImsiDissector extends AbstractDissector {
	
	private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissectorImsi();
	
	private static final FieldInfo IMSI_INFO = FieldUtility.createInfo("imsi");
	private static final FieldInfo MSIN_INFO = FieldUtility.createInfo("msin", "string");
	
	private static final IDecoder MSIN_DECODER = new TbcdDecoder();
	private static final IDecoder MSIN_AFTER_TWO_DIGIT_MNC_DECODER = new TbcdDecoder(true);

	private final long bitLength;
	
	/**
	 * The value of bitLength bounds the whole IMSI, PLMN ID included, and the MSIN gets whatever
	 * is left.
	 */
	public ImsiDissector(long bitLength) {
		this.bitLength = bitLength;
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Limiting the view to bitLength bits keeps the MSIN from running past the IMSI into the
		// data that follows.
		IDataInfo imsiData = data.create(bitLength, true);
		Field imsi = createRootField(imsiData, IMSI_INFO);
		imsi.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, imsiData));
		IDecoder msinDecoder = MSIN_DECODER;
		// After a 2-digit MNC the PLMN ID ends in mid-octet, but in TBCD the MSIN's first digit is
		// the high nibble of that octet: the MSIN field takes the whole octet and skips the MNC digit.
		if (imsiData.getCurrentPosition() % 8 != 0) {
			imsiData.movePosition(-4);
			msinDecoder = MSIN_AFTER_TWO_DIGIT_MNC_DECODER;
		}
		// The length is measured after any step back. For example, if the PLMN ID stops at bit 20
		// of 64, stepping back gives position 16 and leaves 48 bits, which is six octets of
		// digits.
		IFieldType msinType = FieldUtility.createType(imsiData.getRemainingLength(), false);
		msinType.setDecoder(msinDecoder);
		imsi.addChild(imsiData.createField(MSIN_INFO, msinType));
		return imsi;
	}

}

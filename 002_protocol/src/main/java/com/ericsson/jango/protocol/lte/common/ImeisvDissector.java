/*
 * Splits an IMEISV into three TBCD string children read back to back from the current position: 32
 * bits of TAC, 24 of SNR and 8 of SVN, 64 bits in all. Each octet holds two digit nibbles, so when
 * every nibble is a digit this gives 8, 6 and 2 digits.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ImeisvDissector extends AbstractDissector {

	private static final FieldInfo IMEISV_INFO = FieldUtility.createInfo("imeisv");
	private static final FieldInfo TAC_INFO = FieldUtility.createInfo("tac", "string");
	private static final IFieldType TAC_TYPE = FieldUtility.createType(32, false);
	private static final FieldInfo SNR_INFO = FieldUtility.createInfo("snr", "string");
	private static final IFieldType SNR_TYPE = FieldUtility.createType(24, false);
	private static final FieldInfo SVN_INFO = FieldUtility.createInfo("svn", "string");
	private static final IFieldType SVN_TYPE = FieldUtility.createType(8, false);

	static {
		// Each type gets its decoder in a static block, so the shared types are set up once,
		// before any call to dissect.
		TAC_TYPE.setDecoder(new TbcdDecoder());
		SNR_TYPE.setDecoder(new TbcdDecoder());
		SVN_TYPE.setDecoder(new TbcdDecoder());
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field imeisv = createRootField(data, IMEISV_INFO);
		// Each createField reads from the current position, so the TAC must come before the SNR
		// and the SVN.
		imeisv.addChild(data.createField(TAC_INFO, TAC_TYPE));
		imeisv.addChild(data.createField(SNR_INFO, SNR_TYPE));
		imeisv.addChild(data.createField(SVN_INFO, SVN_TYPE));
		return imeisv;
	}

}

/*
 * Decodes the one-octet Cell Options (BCCH) value as four consecutive fields: 1-bit DN-IND, 1-bit
 * PWRC, 2-bit DTX and 4-bit RADIO-LINK-TIMEOUT, each with its own value decoder. Unlike the SACCH
 * variant, no bits are rearranged, so every field is read in place and the addChild order is the
 * bit order.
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
 * This class is the decoder(parser) of Cell Options (BCCH).
 * 
 * 
 */
public class CellOptionsBCCHDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private static final FieldInfo DN_IND_INFO = FieldUtility.createInfo("DN-IND", "string");
	private static final FieldInfo PWRC_INFO = FieldUtility.createInfo("PWRC", "string");
	private static final FieldInfo DTX_INFO = FieldUtility.createInfo("DTX", "string");
	private static final FieldInfo RADIO_LINK_TIMEOUT_INFO = FieldUtility.createInfo("RADIO-LINK-TIMEOUT", "string");

	public CellOptionsBCCHDissector() {
		name_info = FieldUtility.createInfo("cellOptions");
	}

	
	public CellOptionsBCCHDissector(String name) {
		
		name_info = FieldUtility.createInfo(name);
	}

	
	public CellOptionsBCCHDissector(String name, int iei) {
		// 16 bits is the 8-bit IEI plus the 8-bit value.
		super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		// The four fields total 1 + 1 + 2 + 4 = 8 bits, so with fewer remaining null is returned
		// and no partial tree is built.
		if (data.getRemainingLength() < 8)
			return null;
		Field CO = createRootField(data, name_info);

		IFieldType DN_IND_type = FieldUtility.createType(1, false);
		DN_IND_type.setDecoder(new DNINDDecoder());

		IFieldType PWRC_type = FieldUtility.createType(1, false);
		PWRC_type.setDecoder(new PWRCDecoder());

		IFieldType DTX_type = FieldUtility.createType(2, false);
		DTX_type.setDecoder(new DTXDecoder());
		IFieldType RADIO_LINK_TIMEOUT_type = FieldUtility.createType(4, false);
		RADIO_LINK_TIMEOUT_type.setDecoder(new RLTimeoutDecoder());

		// Each createField continues where the previous one stopped, so reordering these calls
		// would change which bits each field receives.
		CO.addChild(data.createField(DN_IND_INFO, DN_IND_type));
		CO.addChild(data.createField(PWRC_INFO, PWRC_type));
		CO.addChild(data.createField(DTX_INFO, DTX_type));
		CO.addChild(data.createField(RADIO_LINK_TIMEOUT_INFO, RADIO_LINK_TIMEOUT_type));
		return CO;
	}
}

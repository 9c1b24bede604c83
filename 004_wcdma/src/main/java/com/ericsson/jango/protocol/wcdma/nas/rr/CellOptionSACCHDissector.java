/*
 * Decodes the one-octet Cell Options (SACCH) value into PWRC, DTX and RADIO-LINK-TIMEOUT fields.
 * DTX is rebuilt from bits that are not next to each other, so it is computed from the octet into
 * a separate byte. PWRC and the timeout are read in place, skipping over the DTX bits. The
 * children are added in the order PWRC, DTX, RADIO-LINK-TIMEOUT.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.DataInfo;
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
 * This class is the decoder(parser) of Cell Options (SACCH).
 * 
 */

public class CellOptionSACCHDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private static final FieldInfo DTX_INFO = FieldUtility.createInfo("DTX", "string");
	private static final FieldInfo PWRC_INFO = FieldUtility.createInfo("PWRC", "string");
	private static final FieldInfo RADIO_LINK_TIMEOUT_INFO = FieldUtility.createInfo("RADIO-LINK-TIMEOUT", "string");

	public CellOptionSACCHDissector() {
		name_info = FieldUtility.createInfo("cellOptions");
	}

	
	public CellOptionSACCHDissector(String name) {
		
		name_info = FieldUtility.createInfo(name);
	}

	
	public CellOptionSACCHDissector(String name, int iei) {
		// 16 bits is the 8-bit IEI plus the 8-bit value.
		super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		if (data.getRemainingLength() < 8)
			return null;
		Field CO = createRootField(data, name_info);
		// DTX is split over bit 8 and bits 6,5; join them into one value
		byte[] tmp = new byte[1];
		data.get(tmp, data.getCurrentPosition(), 8);
		// Bit 8 becomes value bit 3 and bits 6 and 5 become bits 2 and 1; for example, octet 0xB5
		// gives 4 | 3 = 7.
		int DTX = ((tmp[0] & 0x80) >>> 5) | ((tmp[0] & 0x30) >>> 4);
		tmp[0] = (byte) (DTX & 0xff);
		DataInfo DTX_data = new DataInfo(tmp);
		// Skips bit 8 so the 1-bit PWRC is read from bit 7.
		data.movePosition(1);

		IFieldType PWRC_type = FieldUtility.createType(1, false);
		PWRC_type.setDecoder(new PWRCDecoder());
		CO.addChild(data.createField(PWRC_INFO, PWRC_type));

		// Skips bits 6 and 5, already folded into DTX, so the timeout takes bits 4 to 1; 1 + 1 + 2
		// + 4 = 8 bits consumed.
		data.movePosition(2);

		IFieldType DTX_type = FieldUtility.createType(8, false);
		DTX_type.setDecoder(new DTXinSACCHDecoder());

		IFieldType RADIO_LINK_TIMEOUT_type = FieldUtility.createType(4, false);
		RADIO_LINK_TIMEOUT_type.setDecoder(new RLTimeoutDecoder());

		// DTX reads from its own one-byte buffer, so adding it here does not move the main data
		// position.
		CO.addChild(DTX_data.createField(DTX_INFO, DTX_type));
		CO.addChild(data.createField(RADIO_LINK_TIMEOUT_INFO, RADIO_LINK_TIMEOUT_type));
		return CO;
	}
}

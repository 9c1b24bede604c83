/*
 * Decodes the two-octet Cell Selection Parameters value into five consecutive fields: 3-bit
 * reselect hysteresis, 5-bit MS-TXPWR-MAX-CCH, 1-bit ACS, 1-bit NECI and 6-bit RXLEV-ACCESS-MIN.
 * The system information type passed to every constructor is kept in sys_type. It only decides
 * which decoder the ACS bit gets.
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
 * This class is the decoder(parser) of Cell Selection Parameters.
 * 
 */

public class CellSelectionParametersDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private final FieldInfo CRH_INFO = FieldUtility.createInfo("CELL-RESELECT-HYSTERESIS", "string");
	private final FieldInfo MTM_INFO = FieldUtility.createInfo("MS-TXPWR-MAX-CCH", "int");
	private final FieldInfo ACS_INFO = FieldUtility.createInfo("ACS", "string");
	private final FieldInfo NECI_INFO = FieldUtility.createInfo("NECI", "string");
	private final FieldInfo RAM_INFO = FieldUtility.createInfo("RXLEV-ACCESS-MIN", "int");
	/**
	 * Only 3 and 4 select an ACS decoder; any other value leaves the ACS type with no decoder set.
	 */
	private final int sys_type;

	/**
	 * 
	 * @param type
	 *            :system information type (3 or 4); selects how the ACS bit
	 *            is decoded.
	 */
	public CellSelectionParametersDissector(int type) {
		sys_type = type;
		name_info = FieldUtility.createInfo("cellSelectionParameters");
	}

	public CellSelectionParametersDissector(int type, String name) {
		sys_type = type;
		name_info = FieldUtility.createInfo(name);
	}

	public CellSelectionParametersDissector(int type, String name, int iei) {
		// 8-bit IEI plus the 16-bit value gives 24; the framing length passed here is 24 bits.
		super(new TVDissector(FieldUtility.createInfo(name), 24, iei, 8));
		sys_type = type;

		name_info = FieldUtility.createInfo(name);
	}

	

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		// The fields total 3 + 5 + 1 + 1 + 6 = 16 bits, so a shorter buffer returns null.
		if (data.getRemainingLength() < 16)
			return null;
		Field CSP = createRootField(data, name_info);

		IFieldType CRH_type = FieldUtility.createType(3, false);
		// Maps the 3-bit values 0 to 7 to 0 to 14 dB in 2 dB steps.
		CRH_type.setDecoder(new CellReselectHysterestsDecoder());

		IFieldType MTM_type = FieldUtility.createType(5, false);

		IFieldType ACS_type = FieldUtility.createType(1, false);
		// Chosen on every call from sys_type, which is fixed at construction, so one instance
		// always decodes ACS the same way.
		if (sys_type == 3)
			ACS_type.setDecoder(new ACSInSys3Decoder());
		else if (sys_type == 4)
			ACS_type.setDecoder(new ACSInSys4Decoder());
		IFieldType NECI_type = FieldUtility.createType(1, false);
		NECI_type.setDecoder(new NECIDecoder());
		IFieldType RAM_type = FieldUtility.createType(6, false);

		// Fields are read back to back, so this call order is the bit order within the 16 bits.
		CSP.addChild(data.createField(CRH_INFO, CRH_type));
		CSP.addChild(data.createField(MTM_INFO, MTM_type));
		CSP.addChild(data.createField(ACS_INFO, ACS_type));
		CSP.addChild(data.createField(NECI_INFO, NECI_type));
		CSP.addChild(data.createField(RAM_INFO, RAM_type));
		return CSP;
	}
}

/*
 * Reads a reporting cell identifier. It skips one octet, reads a PLMN ID, then reads an 8-bit
 * length whose value picks which RNC ID and cell ID fields follow. The length itself is never
 * added as a child, so the result holds only the PLMN ID and whichever ID fields were selected.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;

public class SourceCellIdentifier extends AbstractDissector {

	private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();
	
	private static final FieldInfo REPORTING_CELL_ID_INFO = FieldUtility.createInfo("reportingCellIdentifier");
	private static final FieldInfo RNC_ID_INFO = FieldUtility.createInfo("rncID", "int");
	private static final FieldInfo C_ID_INFO = FieldUtility.createInfo("cID", "int");
	private static final FieldInfo LENGTH_INFO = FieldUtility.createInfo("length", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field sourceCellIdentifier = createRootField(data, REPORTING_CELL_ID_INFO);
		// The first 8 bits are skipped and appear in no field.
		data.movePosition(8L);
		sourceCellIdentifier.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, data));
		// The length is read only to choose the layout below, so it consumes its 8 bits without
		// becoming a child.
		int length = (int) data.createField(LENGTH_INFO, FieldTypeRegistry.U8).getValue(int.class);
		// Only 0, 64, 128 and 192 are handled. Any other value leaves just the PLMN ID child and
		// reads no further bits.
		switch (length) {
		// Case 0 reads an 8-bit cell ID and case 64 a 16-bit one, while case 128 puts an 8-bit RNC
		// ID before a 16-bit cell ID.
		case 0:
			sourceCellIdentifier.addChild(data.createField(C_ID_INFO, FieldTypeRegistry.U8));
			break;
		case 64:
			sourceCellIdentifier.addChild(data.createField(C_ID_INFO, FieldTypeRegistry.U16));
			break;
		case 128:
			sourceCellIdentifier.addChild(data.createField(RNC_ID_INFO, FieldTypeRegistry.U8));
			sourceCellIdentifier.addChild(data.createField(C_ID_INFO, FieldTypeRegistry.U16));
			break;
		case 192:
			// With length 192, the 4 skipped bits, the 12-bit RNC ID and the 16-bit cell ID
			// together take 32 bits, four octets.
			data.movePosition(4L);
			sourceCellIdentifier.addChild(data.createField(RNC_ID_INFO, FieldTypeRegistry.U12));
			sourceCellIdentifier.addChild(data.createField(C_ID_INFO, FieldTypeRegistry.U16));
			break;
		}
		return sourceCellIdentifier;
	}
	
}

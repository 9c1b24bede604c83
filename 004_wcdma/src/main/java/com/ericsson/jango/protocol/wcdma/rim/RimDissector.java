/*
 * Builds a "RIM INFO" tree for one PDU. It reads the PDU type byte and adds it as a decoded field.
 * One RimRoutingInformationDissector then fills a destination and then a source cell identifier
 * group. Finally one of five container dissectors, picked by PDU type, fills the "RIM container"
 * group. Each call builds a fresh root, and the incoming parent is not used.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RimDissector extends AbstractDissector {
	/** msg type for RIM **/
	private static final int RAN_INFORMATION = 0x70;
	private static final int RAN_INFORMATION_REQUEST = 0x71;
	private static final int RAN_INFORMATION_ACK = 0x72;
	private static final int RAN_INFORMATION_ERROR = 0x73;
	private static final int RAN_INFORMATION_APPLICATION_ERROR = 0x74;

	/**
	 * One routing dissector instance serves both the destination and the source cell identifier,
	 * each call filling the group field passed to it.
	 */
	private IDissector cellDissector = new RimRoutingInformationDissector();
	/**
	 * One container dissector per PDU type; dissect picks among them by the PDU type byte.
	 */
	private IDissector ranInformationRimContainer = new RanInformationRimContainer();
	private IDissector ranInformationRimRequestContainer = new RanInformationRequestRimContainer();
	private IDissector ranInformationAckContainer = new RanInformationAckRimContainer();
	private IDissector ranInformationErrorContainer = new RanInformationErrorRimContainer();
	private IDissector ranInformationApplicationErrorRimContainer = new RanInformationApplicationErrorRimContainer();

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		FieldInfo rimInfo = FieldUtility
					.createInfo("RIM INFO");
		Field riminfofield = createRootField(data, rimInfo);

		
		byte[] pduType = new byte[1];
        // Reads the type byte into pduType at the current position before the PDU type field is
        // created, so the raw value is at hand for choosing the container below.
        data.get(pduType, data.getCurrentPosition(), 8);
		
		FieldInfo pduTypeInfo = FieldUtility.createInfo("PDU type", "string");
		IFieldType pduTYPE = FieldUtility.createType(8, false);
		pduTYPE.setDecoder(new PduTypeDecoder());
		riminfofield.addChild(data.createField(pduTypeInfo, pduTYPE));
		
		FieldInfo destinationCellIdentifierInfo = FieldUtility.createInfo("Destination Cell Identifier");
		IFieldType destinationCellIdentifierType = FieldUtility.createType(0, false);
		// A zero-width group field whose children come from cellDissector rather than from bits of
		// its own.
		Field desicellidenfield = data.createField(destinationCellIdentifierInfo, destinationCellIdentifierType);
		Field desticell = cellDissector.dissect(layer,desicellidenfield,context,data);
		riminfofield.addChild(desticell);
		
		FieldInfo sourceCellIdentifierInfo = FieldUtility.createInfo("Source Cell Identifier");
		IFieldType sourceCellIdentifierType = FieldUtility.createType(0, false);
		Field sourcecellindenField = data.createField(sourceCellIdentifierInfo, sourceCellIdentifierType);
		Field sourcecell = cellDissector.dissect(layer,sourcecellindenField,context,data);
		riminfofield.addChild(sourcecell);
		
		FieldInfo rimContainerINFO = FieldUtility.createInfo("RIM container");
		IFieldType rimContainerTYPE = FieldUtility.createType(0, false);
		Field rimContainerField = data.createField(rimContainerINFO, rimContainerTYPE);
		
		// pduType[0] is a signed byte, but 0x70 to 0x74 are all below 0x80, so the raw value
		// compares directly; any other type adds no RIM container child.
		if(pduType[0] == RAN_INFORMATION)
		{
			riminfofield.addChild(ranInformationRimContainer.dissect(layer, rimContainerField, context, data));
		}
		else if(pduType[0] == RAN_INFORMATION_REQUEST)
		{
			riminfofield.addChild(ranInformationRimRequestContainer.dissect(layer, rimContainerField, context, data));
		}
		else if(pduType[0] == RAN_INFORMATION_ACK)
		{
			riminfofield.addChild(ranInformationAckContainer.dissect(layer, rimContainerField, context, data));
		}
		else if(pduType[0] == RAN_INFORMATION_ERROR)
		{
			riminfofield.addChild(ranInformationErrorContainer.dissect(layer, rimContainerField, context, data));
		}
		else if(pduType[0] == RAN_INFORMATION_APPLICATION_ERROR)
		{
			riminfofield.addChild(ranInformationApplicationErrorRimContainer.dissect(layer, rimContainerField, context, data));
		}

		return riminfofield;
	}

}

package com.ericsson.jango.protocol.wcdma.nas.gmm;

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
 * Dissects the Service type half-octet, wrapped in a TV dissector.
 */
public class ServiceTypeDissector extends AbstractNasDissector {

	private final FieldInfo ST_INFO;

	private static final FieldInfo STV_INFO = FieldUtility.createInfo("Service type", "string");
	/**
	 * A three-bit value field; its decoder is set in the constructor.
	 */
	private static final IFieldType STV_TYPE = FieldUtility.createType(3L, false);

	/**
	 * Dissects the Service type IE, wrapped in a TV dissector.
	 * 
	 * @param pName
	 *            Name of the Service type which will be shown in the
	 *            dissection tree.
	 */
	public ServiceTypeDissector(String pName, int pIeiLength, int pIeiLowerBitIndex, int pIeiBitWidth) {
		super(new TVDissector(FieldUtility.createInfo(pName), pIeiLength, pIeiLowerBitIndex, pIeiBitWidth));
		ST_INFO = FieldUtility.createInfo(pName, "string");
		// STV_TYPE is static, so each new instance sets a decoder on this shared type again.
		STV_TYPE.setDecoder(new ServiceTypeValueDecoder());
	}

	/**
	 * Produces a root field with one child holding the three-bit service type value.
	 */
	@Override
	protected Field dissectInternal(Layer pLayer, Field parent, MessageContext pContext, IDataInfo pDataInfo) {
		// Create the root for Service type (STV).
		Field ST = createRootField(pDataInfo, ST_INFO);

		// Move the position

		pDataInfo.movePosition(1L);

		// Create Value field
		ST.addChild(pDataInfo.createField(STV_INFO, STV_TYPE));

		return ST;
	}

}

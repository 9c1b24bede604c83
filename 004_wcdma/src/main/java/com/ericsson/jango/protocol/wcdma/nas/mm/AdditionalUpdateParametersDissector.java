/*
 * Dissects the Additional Update Parameters element into a root field holding three flag children
 * that are decoded to text. The element is wrapped in a TVDissector. The constructor passes the
 * name, length size, IEI and IEI size to that wrapper and attaches a decoder to each shared flag
 * type. dissectInternal then skips one unit and reads DRVCCcall, CSMO and CSMT in that order, so
 * the order must match the element's layout.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class AdditionalUpdateParametersDissector  extends AbstractNasDissector {
	
	private static final FieldInfo AUP_INFO = FieldUtility.createInfo("AdditionalUpdateParameters", "string");

	private static final FieldInfo DRVCCCALL_INFO = FieldUtility.createInfo("DRVCCcall", "string");
	private static final IFieldType DRVCCCALL_TYPE = FieldUtility.createType(1, false);

	private static final FieldInfo CSMO_INFO = FieldUtility.createInfo("CSMO", "string");
	private static final IFieldType CSMO_TYPE = FieldUtility.createType(1, false);

	private static final FieldInfo CSMT_INFO = FieldUtility.createInfo("CSMT", "string");
	private static final IFieldType CSMT_TYPE = FieldUtility.createType(1, false);


	public AdditionalUpdateParametersDissector(String name, int lengthsize, int iei, int ieilength) {
		super(new TVDissector(FieldUtility.createInfo(name), lengthsize, iei, ieilength));
		// The flag types are static, so every new instance replaces the decoders on types that all
		// instances share.
		DRVCCCALL_TYPE.setDecoder(new DRVCCcallDecoder());
		CSMO_TYPE.setDecoder(new CSMODecoder());
		CSMT_TYPE.setDecoder(new CSMTDecoder());
	}


	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field ARP = createRootField(data, AUP_INFO);
		// The skip places the read position on the first flag; without it, all three flags would
		// be read one unit early.
		data.movePosition(1);

		ARP.addChild(data.createField(DRVCCCALL_INFO,DRVCCCALL_TYPE));
		ARP.addChild(data.createField(CSMO_INFO, CSMO_TYPE));
		ARP.addChild(data.createField(CSMT_INFO, CSMT_TYPE));
		return ARP;
	}

}

/*
 * Reads an E-UTRAN cell global identity as a parent field with two children: a PLMN ID from
 * PlmnIdDissector36p and then a 28-bit eNB ID. Both are read back to back from the same data.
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
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector36p;

public class EutranCgi extends AbstractDissector {

	private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector36p();

	private static final FieldInfo EUTRAN_CGI_INFO = FieldUtility.createInfo("eutranCgi");
	private static final FieldInfo ENB_ID_INFO = FieldUtility.createInfo("enbID");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field eutranCgi = createRootField(data, EUTRAN_CGI_INFO);
		eutranCgi.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, data));
		// The eNB ID is read from wherever the PLMN dissector stopped. Its field info has no type
		// name, unlike the enbID info in GlobalEnbId.
		eutranCgi.addChild(data.createField(ENB_ID_INFO, FieldTypeRegistry.U28));
		return eutranCgi;
	}

}

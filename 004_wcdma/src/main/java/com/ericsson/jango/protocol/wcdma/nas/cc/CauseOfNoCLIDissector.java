/*
 * Decodes the cause of no CLI element. A static TLV dissector with identifier 0x3a finds the
 * element, and dissectInternal places its one-octet value, mapped to text by CauseOfNoCLIDecoder,
 * under a root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class CauseOfNoCLIDissector extends AbstractDissector {
	
	private static final IDissector DISSECTOR;
	
	private static final FieldInfo CAUSE_INFO =           FieldUtility.createInfo("Cause of No CLI");
	private static final IFieldType CAUSE_OF_NO_CLI_TYPE =  FieldUtility.createType(8, false);
	private static final FieldInfo CAUSE_OF_NO_CLI_INFO =  FieldUtility.createInfo("Cause of No CLI", FieldUtility.CONTENT_TYPE_STRING);
	
	
	static {
	    // The dissector and the decoded field type are static and shared by every instance. This
	    // block sets the decoder once, when the class loads.
	    DISSECTOR = new TLVDissector(CAUSE_OF_NO_CLI_INFO, 8, 0x3a, 8);
	    CAUSE_OF_NO_CLI_TYPE.setDecoder(new CauseOfNoCLIDecoder());
	  }
	
	@Override
	public Field dissect(Layer layer, Field parent,
			             MessageContext context, IDataInfo data) {
		Field tlvField = DISSECTOR.dissect(layer, parent, context, data);
		// Null means the element was not matched, and nothing is added.
		if (tlvField == null) {
			return null;
		}
		IDataInfo tlvData = data.create(tlvField);

		return dissectInternal(tlvData, context, layer);
	}

	public Field dissectInternal(IDataInfo tlvData, MessageContext context,Layer layer) {
		Field CauseOfNoCLI = createRootField(tlvData, CAUSE_INFO);

		// An element with an empty value still yields the root field, only without the child.
		if (tlvData.hasRemainingData()) {

			CauseOfNoCLI.addChild(tlvData.createField(CAUSE_OF_NO_CLI_INFO, CAUSE_OF_NO_CLI_TYPE));
		}

		return CauseOfNoCLI;

	}
}

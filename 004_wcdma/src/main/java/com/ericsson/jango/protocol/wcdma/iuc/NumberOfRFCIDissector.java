/*
 * Builds an RFCI indicator field from a 6-bit count, then one allowed/barred bit for each RFCI,
 * then skips padding bits.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class NumberOfRFCIDissector extends AbstractDissector {
	private final FieldInfo name=FieldUtility.createInfo("RFCI indicator");
	private final IDissector dissector=null;
	
	@Override
	public Field dissect(Layer layer,Field parent,MessageContext context, IDataInfo data) {
		Field RFICIindiField = createRootField(data, name);
		byte[] rfcinumber=new byte[1];
		// Peeks at the count, and the count field created next consumes the same 6 bits.
		data.get(rfcinumber, data.getCurrentPosition(), 6);
		FieldInfo NUMBER_OF_RFCI_INFO = FieldUtility.createInfo("Number Of RFCI", "int");
        IFieldType NUMBER_OF_RFCI_TYPE = FieldUtility.createType(6, false);
        RFICIindiField.addChild(data.createField(NUMBER_OF_RFCI_INFO, NUMBER_OF_RFCI_TYPE));
        
        // A count of 0 adds no RFCI children and, because 0 % 8 is 0, skips nothing.
        for(int i=0;i<rfcinumber[0];i++){
            FieldInfo RFCI_INFO = FieldUtility.createInfo("RFCI"+i, "string");
            IFieldType RFCI_TYPE = FieldUtility.createType(1, false);
            RFCI_TYPE.setDecoder(new RFCIDecoder());
            RFICIindiField.addChild(data.createField(RFCI_INFO, RFCI_TYPE));
           }
        // pad the RFCI bits up to a whole octet
        if(rfcinumber[0]%8!=0){
        	// For example, 5 RFCIs use 5 bits, so 8 - 5 = 3 bits are skipped. A count of 8 needs
        	// no padding.
        	data.movePosition(8-rfcinumber[0]%8);
        }
		return RFICIindiField;
	}

}

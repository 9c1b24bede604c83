/*
 * Decodes a positive-acknowledgement control frame. The XML-configured dissector parses the
 * leading bits, then the code adds the 4-bit mode version and the 4-bit procedure indication and
 * skips 16 reserved bits. When at least 8 units remain, it skips 2 more bits and the RFCI
 * dissector adds the RFCI indicator.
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
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AckNack1Dissector extends AbstractDissector {
	
    private final IDissector dissector = DissectorBuilder.createDissector(AckNack1Dissector.class, "pdutype14-ack-nack1.cfg.xml");
    private final IDissector rfcidissector=new NumberOfRFCIDissector();
    
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,IDataInfo data) {
		// A null result from the configured dissector ends dissection with null.
		Field field = dissector.dissect(layer, parent,context, data);
        if (field == null) {
          return null;
        }
        byte[] iuupversion = new byte[1];
        // Peeks at the 4 version bits, and the field created at the same position consumes them.
        // For example, raw 2 is shown as version 3.
        data.get(iuupversion, data.getCurrentPosition(), 4);
        FieldInfo iuUpModeVersionInfo = FieldUtility.createInfo("Iu UP Mode Version", "string");
        IFieldType modeVersionType = FieldUtility.createType(4, false);
        modeVersionType.setDecoder(new IuUPModeVersionDecoder(iuupversion[0]+1));
        field.addChild(data.createField(iuUpModeVersionInfo, modeVersionType));
        
        byte[] procedureindi = new byte[1];
        data.get(procedureindi, data.getCurrentPosition(), 4);
        FieldInfo procedureIndicationInfo = FieldUtility.createInfo("Iuc control frame", "string");
        IFieldType procedureIndiType = FieldUtility.createType(4, false);
        // With acknack 1 the decoder registers only the value just read, so any procedure value is
        // labelled a positive acknowledgement.
        procedureIndiType.setDecoder(new ProceduceIndicationDecoder(1,procedureindi[0]));
        field.addChild(data.createField(procedureIndicationInfo, procedureIndiType));
        
        data.movePosition(16);//Reserved
        //Payload
         long length=data.getRemainingLength();
         // A payload shorter than 8 units adds no RFCI child, and the field keeps only its header
         // children.
         if(length>=8){
        	data.movePosition(2);
 	        Field rfciField=rfcidissector.dissect(layer, field, context, data);
 	        field.addChild(rfciField);   	
         }
		return field;
	}

}

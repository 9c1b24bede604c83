/*
 * Decodes an Iu UP control frame whose ack/nack bits are 0. An XML-configured dissector builds the
 * parent field, then the code adds the 4-bit mode version and the 4-bit procedure indication,
 * skips 16 reserved bits, and chooses the payload layout from the procedure value. Procedures 1
 * and 0 hand the payload to the RFCI and subflow dissectors. Procedures 2 and 3 are decoded
 * inline.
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

public class AckNack0Dissector extends AbstractDissector {
	
	   private final IDissector dissector = DissectorBuilder.createDissector(AckNack0Dissector.class, "pdutype14-ack-nack0.cfg.xml");
	   private final IDissector rfcidissector=new NumberOfRFCIDissector();
	   private final IDissector subflowdissector=new SubFlowDissector();
	   
	@Override
	public Field dissect(Layer layer,Field parent, MessageContext context, IDataInfo data) {
		// Parses the leading bits described in the XML config. A null result ends dissection with
		// null before any bits are read here.
		Field field = dissector.dissect(layer, parent,context, data);
        if (field == null) {
          return null;
        }
        
        byte[] iuupversion = new byte[1];
        // Reads the next 4 bits without moving the position. The field created below covers the
        // same bits and moves past them, so the second read sees the procedure bits.
        data.get(iuupversion, data.getCurrentPosition(), 4);
        FieldInfo IU_UP_MODE_VERSION_INFO = FieldUtility.createInfo("Iu UP Mode Version", "string");
        IFieldType MODE_VERSION_TYPE = FieldUtility.createType(4, false);
        // The decoder shows the raw value plus one, so raw 0 is shown as version 1.
        MODE_VERSION_TYPE.setDecoder(new IuUPModeVersionDecoder(iuupversion[0]+1));
        field.addChild(data.createField(IU_UP_MODE_VERSION_INFO, MODE_VERSION_TYPE));
        
        byte[] procedureindi = new byte[1];
        data.get(procedureindi, data.getCurrentPosition(), 4);
        FieldInfo PROCEDURE_INDICATION_INFO = FieldUtility.createInfo("Iuc Control Frame", "string");
        IFieldType PROCEDUREINDI_TYPE = FieldUtility.createType(4, false);
        // With acknack 0 the decoder maps procedure values 0 to 3 to their names.
        PROCEDUREINDI_TYPE.setDecoder(new ProceduceIndicationDecoder(0,procedureindi[0]));
        field.addChild(data.createField(PROCEDURE_INDICATION_INFO, PROCEDUREINDI_TYPE));
        
        data.movePosition(16);//Reserved
         //Payload
        long length=data.getRemainingLength();
        // Each branch needs at least 8 remaining units. Shorter data, or a procedure value outside
        // 0 to 3, leaves the field with only its header children.
        if(length>=8&&procedureindi[0]==1){
        	// The 2 bits before the 6-bit RFCI count are skipped so the RFCI dissector starts at
        	// the count.
        	data.movePosition(2);
        	Field rfciField=rfcidissector.dissect(layer, field, context, data);
        	field.addChild(rfciField);
        }else if(length>=8&&procedureindi[0]==2){
        	// Time alignment is a single 8-bit integer.
        	FieldInfo TIME_ALIGNMENT_INFO = FieldUtility.createInfo("Time alignment", "int");
            IFieldType TIME_ALIGNMENT_TYPE = FieldUtility.createType(8, false);
            field.addChild(data.createField(TIME_ALIGNMENT_INFO, TIME_ALIGNMENT_TYPE));
        }else if(length>=8&&procedureindi[0]==3){
        	FieldInfo ERROR_DISTANCE_INFO = FieldUtility.createInfo("Error Distance", "string");
            // The 2-bit error distance and the 6-bit error cause together fill the 8 units checked
            // above.
            IFieldType ERRIR_DISTANCE_TYPE = FieldUtility.createType(2, false);
            ERRIR_DISTANCE_TYPE.setDecoder(new ErrorDistanceDecoder());
            field.addChild(data.createField(ERROR_DISTANCE_INFO, ERRIR_DISTANCE_TYPE));
            
            FieldInfo ERROR_CAUSE_INFO = FieldUtility.createInfo("Error Cause Value", "string");
            IFieldType ERROR_CAUSE_TYPE = FieldUtility.createType(6, false);
            ERROR_CAUSE_TYPE.setDecoder(new ErrorCauseValueDecoder());
            field.addChild(data.createField(ERROR_CAUSE_INFO, ERROR_CAUSE_TYPE));
        }else if(length>=8&&procedureindi[0]==0){
        	 // Skips 3 bits before the subflow dissector reads from the same data.
        	 data.movePosition(3);
        	 Field subflowField=subflowdissector.dissect(layer, field, context, data);
        	 field.addChild(subflowField);
        }
		return field;
	}

}

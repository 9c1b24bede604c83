/*
 * Decodes a negative-acknowledgement control frame. The header is handled as in the other ack/nack
 * dissectors: configured leading bits, a 4-bit mode version shown as the raw value plus one, a
 * 4-bit procedure indication, and 16 reserved bits. When at least 8 units remain, a 6-bit error
 * cause is added, and 2 more bits are then skipped.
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

public class AckNack2Dissector extends AbstractDissector {
	
	   private final IDissector dissector = DissectorBuilder.createDissector(AckNack2Dissector.class, "pdutype14-ack-nack2.cfg.xml");
	    
	   	@Override
		public Field dissect(Layer layer,Field parent, MessageContext context, IDataInfo data) {
	        // Returns null at once if the configured dissector yields null, before any bits are
	        // read here.
	        Field field = dissector.dissect(layer, parent,context, data);
	        if (field == null) {
	          return null;
	        }
	        byte[] iuupversion = new byte[1];
	        data.get(iuupversion, data.getCurrentPosition(), 4);
	        FieldInfo IU_UP_MODE_VERSION_INFO = FieldUtility.createInfo("Iu UP Mode Version", "string");
	        IFieldType MODE_VERSION_TYPE = FieldUtility.createType(4, false);
	        MODE_VERSION_TYPE.setDecoder(new IuUPModeVersionDecoder(iuupversion[0]+1));
	        field.addChild(data.createField(IU_UP_MODE_VERSION_INFO, MODE_VERSION_TYPE));
	        
	        byte[] procedureindi = new byte[1];
	        data.get(procedureindi, data.getCurrentPosition(), 4);
	        FieldInfo PROCEDURE_INDICATION_INFO = FieldUtility.createInfo("Iuc control frame", "string");
	        IFieldType PROCEDUREINDI_TYPE = FieldUtility.createType(4, false);
	        // Acknack 2 registers only the value just read, so every procedure value is shown as a
	        // negative acknowledgement.
	        PROCEDUREINDI_TYPE.setDecoder(new ProceduceIndicationDecoder(2,procedureindi[0]));
	        field.addChild(data.createField(PROCEDURE_INDICATION_INFO, PROCEDUREINDI_TYPE));
	        
	        data.movePosition(16);//Reserved
	        //Payload
	        long length=data.getRemainingLength();
	         // With fewer than 8 remaining units, no error cause child is added.
	         if(length>=8){
	        	 FieldInfo ERROR_CAUSE_INFO = FieldUtility.createInfo("ERROR CAUSE", "string");
	             IFieldType ERROR_CAUSE_TYPE = FieldUtility.createType(6, false);
	             ERROR_CAUSE_TYPE.setDecoder(new ErrorCauseValueDecoder());
	             field.addChild(data.createField(ERROR_CAUSE_INFO, ERROR_CAUSE_TYPE));
	         }
	        // Runs whether or not the error cause was decoded, so the position always moves 2 bits
	        // here.
	        data.movePosition(2);
			return field;
		}

}

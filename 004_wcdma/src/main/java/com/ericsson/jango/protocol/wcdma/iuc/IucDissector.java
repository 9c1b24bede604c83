/*
 * Entry point for IUC data. Frames with fewer than 16 remaining units, or with an unknown PDU
 * type, become a single binary field. Otherwise the 4-bit PDU type is read and skipped, and the
 * rest goes to the type 0, type 1 or type 14 dissector.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class IucDissector extends AbstractDissector{
	
    private static final int PDUTYPE0_MESSAGE = 0;
    private static final int PDUTYPE1_MESSAGE = 1;
    private static final int PDUTYPE14_MESSAGE = 14;

    
    /**
     * The sub-dissectors are static, so every IucDissector instance shares them.
     */
    private static final IDissector PDUTYPE0_DISSECTOR = new IucPduType0Dissector();
    private static final IDissector PDUTYPE1_DISSECTOR = new IucPduType1Dissector();
    private static final IDissector PDUTYPE14_DISSECTOR = new IucPduType14Dissector();
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("IUCMessage");

    @Override
  	public Field dissect(Layer layer,Field parent, MessageContext context, IDataInfo data) {
    	if (data.getRemainingLength() < 16) {
            return createBinaryField(data, DATA_FIELD_INFO);
          }
        byte[] pdutype = new byte[1];
        // get only reads. movePosition then consumes the 4 type bits, so the sub-dissectors start
        // after them.
        data.get(pdutype, data.getCurrentPosition(), 4);
        data.movePosition(4);
        if (pdutype[0] == PDUTYPE0_MESSAGE){
        	return PDUTYPE0_DISSECTOR.dissect(layer,parent,context, data);
        }else if (pdutype[0] == PDUTYPE1_MESSAGE) {
        	return PDUTYPE1_DISSECTOR.dissect(layer,parent,context, data);
        }else if (pdutype[0] == PDUTYPE14_MESSAGE) {
        	return PDUTYPE14_DISSECTOR.dissect(layer,parent,context, data);
        }else{
        	  // Any other PDU type, for example 2, falls back to a raw binary field.
        	  return createBinaryField(data, DATA_FIELD_INFO);
		}
    }

}

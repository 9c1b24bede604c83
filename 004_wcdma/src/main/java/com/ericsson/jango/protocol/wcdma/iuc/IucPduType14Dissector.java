/*
 * Routes PDU type 14 control frames by their 2-bit ack/nack value. Values 0, 1 and 2 go to the
 * matching AckNack dissector. Any other value, or fewer than 16 remaining units, gives a binary
 * field.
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

public class IucPduType14Dissector extends AbstractDissector{

    private static final int AckNack0 = 0;
    private static final int AckNack1 = 1;
    private static final int AckNack2 = 2;
    
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("IUCMessage");
    /**
     * One shared instance of each ack/nack dissector serves all frames.
     */
    private static final IDissector AckNack0_Dissector = new AckNack0Dissector();
    private static final IDissector AckNack1_Dissector = new AckNack1Dissector();
    private static final IDissector AckNack2_Dissector = new AckNack2Dissector();
    
        @Override
		public Field dissect(Layer layer,Field parent, MessageContext context, IDataInfo data) {
    	// The 16-unit minimum is checked again here, after the caller has already consumed the 4
    	// PDU type bits.
    	if (data.getRemainingLength() < 16) {
              return createBinaryField(data, DATA_FIELD_INFO);
            }
          byte[] acknack = new byte[1];
          // Reads the 2 bits without moving the position, so the chosen dissector's configuration
          // still sees them.
          data.get(acknack, data.getCurrentPosition(), 2);
          if (acknack[0] == AckNack0){
        	  return AckNack0_Dissector.dissect(layer,parent,context, data);
          }else if (acknack[0] == AckNack1) {
        	  return AckNack1_Dissector.dissect(layer,parent,context, data);
          }else if (acknack[0] == AckNack2) {
        	  return AckNack2_Dissector.dissect(layer,parent,context, data);
          }else{
        	  return createBinaryField(data, DATA_FIELD_INFO);
		}
	}
}

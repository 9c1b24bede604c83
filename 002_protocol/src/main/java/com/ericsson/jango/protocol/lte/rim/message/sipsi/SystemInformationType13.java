package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets.Si13RestOctetsDissector;

/**
 * SYSTEM INFORMATION TYPE 13 message, as defined in GSM 04.08 Section 9.1.43b.
 * This message is sent on BCCH Norm if the network operates in GPRS mode. If 
 * the network does not operate in GPRS mode this message may be sent on BCCH Norm.
 *<p>
 * Direction: network to mobile station
 */
public class SystemInformationType13 extends AbstractDissector {

/**
* Field name, message elements as defined in GSM 04.08 Section 9.1.43b.
*/
private static final FieldInfo SYSTEM_INFORMATION_FIELD = 
		FieldUtility.createInfo("systemInformationType13");

        /**
         * SI 13 holds only its rest octets, so the whole decode is handed to
         * Si13RestOctetsDissector under a root field named systemInformationType13.
         */
        @Override
        public Field dissect(final Layer l, final Field f, 
                final MessageContext mContext, final IDataInfo dataInfo) {

        	Field sit13 = createRootField(dataInfo, SYSTEM_INFORMATION_FIELD);
 
            IDissector s13RODissect =  new Si13RestOctetsDissector();
            // Shares dataInfo with the caller, so whatever the rest octets dissector consumes is
            // consumed for the enclosing message too.
            sit13.addChild(s13RODissect.dissect(l, f, mContext, dataInfo));
            
            return sit13;
        }
}

/*
 * Picks and runs a frame dissector for one Iur frame, using values that IurSelector stored in the
 * message context. The RAB type and the UL and DL rate indices select maximum bit-rate labels from
 * the IubConstants tables. The label for the current direction then marks the channel as common,
 * HS, enhanced or dedicated. The lowest bit of the first 8-wide value separates data frames, sent
 * to the DCH or CCH dissector, from control frames, sent to ControlFrameDissector. HS and enhanced
 * data frames produce no field.
 */
package com.ericsson.jango.protocol.wcdma.iur;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.wcdma.iub.CCHDataFrameDissector;
import com.ericsson.jango.protocol.wcdma.iub.ControlFrameDissector;
import com.ericsson.jango.protocol.wcdma.iub.DCHDataFrameDissector;
import com.ericsson.jango.protocol.wcdma.iub.IubConstants;

public class IurDissector extends AbstractDissector
{
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data)
    {       
        
        String rabIndex = context.get(IurSelector.RABTYPE_NAME);
        String bitRateIndexDL = context.get(IurSelector.DLDATARATE_NAME);
        String bitRateIndexUL = context.get(IurSelector.ULDATARATE_NAME);
        String ULDL = context.get("direction");
        String direction = context.get(IurSelector.DIRECTION_NAME);
        // Exactly one channel flag is set when bitRate is non-null; all stay 0 when a table lookup
        // returned null.
        int isMBMS = 0, isCCH = 0, isHSDSCH = 0, isEDCH = 0, isDCH = 0;
        String maxBitRateDL ="";
        String maxBitRateUL ="";
        String bitRate ="";
        
        // Without a RAB type no table row can be chosen, so nothing is dissected.
        if (rabIndex == null)
        {
            return null;
        }
        
        // Both indices must be non-empty, because the selector's pattern can store empty strings;
        // for example, RAB 3 with DL "7" and UL "2" looks up key 3 in each table, then "7" and
        // "2".
        if (bitRateIndexDL != null && bitRateIndexDL.length() > 0
                && bitRateIndexUL != null && bitRateIndexUL.length() > 0)
        {
            maxBitRateDL = IubConstants.maxBitRateLevelDl.get(Integer.parseInt(rabIndex))
                    .get(bitRateIndexDL);
            maxBitRateUL = IubConstants.maxBitRateLevelUl.get(Integer.parseInt(rabIndex))
                    .get(bitRateIndexUL);
        } 
        else if (rabIndex.equals("6") && ULDL.equals("DL"))
        {
            isMBMS = 1;
            maxBitRateDL = "FACH";
            if ("RECEIVE".equals(direction))
            {
                data.movePosition(16);
            }
            
        }
        
        // A direction other than UL or DL leaves bitRate as the empty string.
        if (ULDL.equals("UL"))
        {
            bitRate = maxBitRateUL;
        }
        else if (ULDL.equals("DL"))
        {
            bitRate = maxBitRateDL;
        }
        if(bitRate!=null){
            if (bitRate.equals("FACH") || bitRate.equals("RACH"))
            {
                
                isCCH = 1;
            }
            else if (bitRate.equals("HS"))
            {
                
                isHSDSCH = 1;
            }
            else if (bitRate.equals("EUL") || bitRate.equals("EUL2ms"))
            {   
                
                isEDCH = 1;
            }
            else
            {
                // Any other label counts as dedicated, including the empty string left when no
                // lookup ran.
                isDCH = 1;
            }
        }
        // Fewer than 8 positions left means there is no frame header to read, so nothing is
        // dissected.
        if (data.getRemainingLength() < 8)
        {
            return null;
        }
        
        byte[] CRC_FT = new byte[1];
        // The header is peeked, not consumed, so the chosen dissector sees the frame from its
        // start.
        data.get(CRC_FT, data.getCurrentPosition(), 8);
        // lowest bit holds the frame type: 0 = data frame, 1 = control frame
        int FT = CRC_FT[0] & 1;
        if (FT == 0)
        {
            if (isDCH == 1)
            {
                IDissector dissector = new DCHDataFrameDissector(maxBitRateDL, maxBitRateUL);
                return dissector.dissect(layer, parent, context, data);
            }
            else if (isCCH == 1)
            {
                IDissector dissector = new CCHDataFrameDissector(bitRate,
                        isMBMS, maxBitRateDL, maxBitRateUL);
                return dissector.dissect(layer, parent, context, data);
            }
            else if (isHSDSCH == 1)
            {
                return null;
            }
            else if (isEDCH == 1)
            {
                return null;
            }
            // Reached when every channel flag is 0 because a lookup returned null.
            return null;
        }
        else{
            // Control frames are handled for every channel type; only the common-channel flag is
            // passed on.
            IDissector dissector = new ControlFrameDissector(isCCH);
            return dissector.dissect(layer, parent, context, data);
        }
    }
}

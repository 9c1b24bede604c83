/*
 * Chooses and runs the dissector for one Iub frame. It reads the RAB type, the DL and UL rate
 * indexes and the direction from the context, turns the indexes into labels through IubConstants,
 * and sorts the direction's label into common channel, HS-DSCH, E-DCH or dedicated. The low bit of
 * the first byte then selects either the matching data-frame dissector or the control-frame
 * dissector. It returns null when no RAB type is set, when under 8 remains, or when no data-frame
 * class applies.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class IubDissector extends AbstractDissector{

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
			
		String rabIndex = context.get("w_rabType");
		String bitRateIndexDL = context.get("w_DLdataRate");
		String bitRateIndexUL = context.get("w_ULdataRate");
		String ULDL = context.get("direction");
		String direction = context.get("w_direction");
		String noMacBits = context.get("w_noMacBits");
		
		int noMacBitCount = 0;
		int isMBMS = 0;
		int isCCH = 0;
		int isHSDSCH = 0;
		int isEDCH = 0;
		int isDCH = 0;
		String maxBitRateDL = "";
		String maxBitRateUL = "";
		String bitRate = "";
		
		if(rabIndex == null ){
			return null;
		}
						
		if(noMacBits != null ){
			noMacBitCount = Integer.parseInt(noMacBits);
			if(noMacBitCount%4 == 0){
				noMacBitCount = noMacBitCount/4;
			}
		}
		
		// Both indexes must be non-empty before either is used. For example RAB type "7" with DL
		// index "14" gives "HS", which selects the HS-DSCH dissector for a downlink frame.
		if (bitRateIndexDL != null && bitRateIndexDL.length() > 0 &&
				bitRateIndexUL != null && bitRateIndexUL.length() > 0){
			maxBitRateDL = IubConstants.maxBitRateLevelDl.get(Integer.parseInt(rabIndex)).get(bitRateIndexDL);
			maxBitRateUL = IubConstants.maxBitRateLevelUl.get(Integer.parseInt(rabIndex)).get(bitRateIndexUL);
		}else{
			// Without rate indexes, only RAB type 6 downlink gets a label: it is treated as MBMS
			// on FACH. For a received frame, the position first moves 16 past a leading header, so
			// the frame type is read after it.
			if(rabIndex.equals("6") && ULDL.equals("DL")){
				isMBMS = 1;
				maxBitRateDL = "FACH";
				if("RECEIVE".equals(direction)){
					data.movePosition(16);
				}
			}
		}
			
		if(ULDL.equals("UL")){
			bitRate = maxBitRateUL;
		}else if(ULDL.equals("DL")){
		    bitRate = maxBitRateDL;
		}
		
		// A missing index key leaves bitRate null, so no flag is set and a data frame returns
		// null. An empty label, from the no-index, non-MBMS path, reaches the else branch and
		// selects DCH.
		if (bitRate != null){
			if (bitRate.equals("FACH") || bitRate.equals("RACH")){
				isCCH = 1;
			}else if(bitRate.equals("HS")){
				isHSDSCH = 1;
			}else if(bitRate.equals("EUL") || bitRate.equals("EUL2ms")){
				isEDCH = 1;
			}else{
				isDCH = 1;
			}
		}
		
		if(data.getRemainingLength() < 8)
			return null;
		
		// Reading Data Frame Type to differentiate between data frame and control frame
		byte frameTypeBuffer[] = new byte[1];
		data.get(frameTypeBuffer, data.getCurrentPosition(), 8);
		// Bit 0 of the first byte separates frame kinds: 0 is a data frame, 1 a control frame.
		int frameType = frameTypeBuffer[0] & 0x01;
		
		IDissector dissector;
		IDissector controlFrameDissector;
		if( frameType == 0 ){
			dissector = null;
			if(isDCH == 1 ){
				dissector = new DCHDataFrameDissector(maxBitRateDL, maxBitRateUL);
			}else if(isCCH == 1){
				dissector = new CCHDataFrameDissector(bitRate, isMBMS, maxBitRateDL, maxBitRateUL);
			}else if(isHSDSCH == 1){
				dissector = new HSDSCHDataFrameDissector(bitRate, isMBMS, maxBitRateDL, maxBitRateUL);
			}else if(isEDCH == 1){
				dissector = new EDCHDataFrameDissector(bitRate, isMBMS, maxBitRateDL, maxBitRateUL);
			}
			if(dissector == null){
				return null;
			}
			
			Field iubF = dissector.dissect(layer, parent, context, data);
			// The position is moved to the end after a data frame, so the rest of the buffer
			// counts as consumed whatever the sub-dissector read. The control-frame path leaves
			// the position to its dissector.
			data.movePosition(data.getRemainingLength());
			return iubF;
		}
		else{
			// Control frame
			controlFrameDissector = new ControlFrameDissector(isCCH);

			return controlFrameDissector.dissect(layer, parent, context, data);
		}
		
	}
}

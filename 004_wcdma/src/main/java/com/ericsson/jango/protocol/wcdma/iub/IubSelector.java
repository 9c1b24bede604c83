/*
 * Decides whether a CPP or TRI layer carries Iub traffic by looking for known process names inside
 * the layer's process text. On a match it writes Iub settings into the shared MessageContext as
 * strings: a process direction, rab type, data rates, message direction and, for UE processes,
 * frame type, MAC header bit count and extended TSN flag. isMatch finds the process and message
 * fields for each layer kind and passes them to containsIub, which fills the context through
 * getRABInformation and getMessageDirection. A layer that does not match leaves the context
 * untouched.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches layers representing Iub.
 * Inspects the value of the "process" field in the "CPP" layer (or the
 * "processAndObjIf" field in the "TRI" layer) to determine if it is Iub.
 * 
 * Furthermore, using the process and nature of the message it sets the values of some
 * message context variables that are relevant for Iub in particular.
 * 
 */
public class IubSelector implements ISelector 
{
	
	/**
	 * Entries are matched with String.contains against the process text, and the first entry in
	 * list order that matches decides the branch, so the order of entries matters.
	 */
	private static final List<String> IUB_PROCESS_LIST = Arrays.asList("IUB_CP_DL_UE", 
	                                                                   "IUB_UP_DL_UE", 
	                                                                   "IUB_CP_DL_CELL", 
	                                                                   "IUB_UP_DL_CELL", 
	                                                                   "IUB_CP_UL_UE", 
	                                                                   "IUB_UP_UL_UE", 
	                                                                   "IUB_UP_CONTROL_UL_UE", 
	                                                                   "IUB_UP_DL_MBMS_SESSION", 
	                                                                   "IP_DL_MBMS_SESSION",
									   "IUB_UL_CELL"); 

	/**
	 * Context keys that this selector fills.
	 */
	public static final String RABTYPE_NAME = "w_rabType";
	public static final String DLDATARATE_NAME = "w_DLdataRate"; 
	public static final String ULDATARATE_NAME = "w_ULdataRate";	
	public static final String FRAMETYPE_NAME = "w_FrameType";	
	public static final String NOMACITS_NAME = "w_noMacBits";
	public static final String EXTENDEDTSN_NAME = "w_extendedTSN";			
	public static final String DIRECTION_NAME = "w_direction";
	

	/**
	 * The three digit groups after "rbType " are the rab type, DL data rate and UL data rate;
	 * "rbType 0:3:2" stores "0", "3" and "2". Each group is \d*, so an empty group stores an empty
	 * string.
	 */
	public Pattern RAB_PATTERN_1 = Pattern.compile("rbType (\\d*)\\:(\\d*)\\:(\\d*)");
	public Pattern RAB_PATTERN_2 = Pattern.compile("rbId\\/rabType -1");
	/**
	 * Captures "FT 1", "FT 2" or "FT 3" after "Send" or "Receive"; "Send FT 2" stores "FT 2".
	 */
	public Pattern FRAMETYPE_PATTERN = Pattern.compile("(?:Send|Receive) (FT [123])");
	/**
	 * The capture needs a leading space and a trailing comma, so " macHdrBits 4," stores "4".
	 */
	public Pattern NOMACBIT_PATTERN = Pattern.compile(" macHdrBits ([0-9]+),");
	/**
	 * Case-sensitive, so the mixed-case "Send" and "Receive" that FRAMETYPE_PATTERN reads do not
	 * match here.
	 */
	public Pattern DIRECTION_PATTERN = Pattern.compile("(SEND|RECEIVE)");
	public String TSN_KEYWORDS = "extended TSN";
	
	/**
	 * Returns true only when containsIub finds a listed process; any other layer name gives false.
	 */
	@Override
	public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
		//Fail-on the trivial
		if (layer == null) {
			return false;
		}
		
		//Handle both the CPP and the TRI layer
		if ("CPP".equals(layer.getName())) {
		    Field processfield = layer.getField("process");
		    Field messageField = layer.getField("message");
		
		    //Fail if we have no process or message field
		    if (processfield == null || messageField == null) {
			    return false;
		    }
		
		    return containsIub(messageField, processfield, layer, context, dataInfo);
		} else if ("TRI".equals(layer.getName())) {
			// TRI keeps its process and message fields inside its first field rather than on the
			// layer itself.
			return hasIubPayload(layer, context, dataInfo);
		}
		return false;
	}
	
	/**
	 * Gets its result from the first list entry found in the process text and returns false when
	 * there is none.
	 */
	private boolean containsIub(IField messageField, IField processField, Layer layer, MessageContext context, IDataInfo dataInfo) {
		
		String process = (String) processField.getValue(String.class);
		
		for (String process_name : IUB_PROCESS_LIST) {
			if (process.contains(process_name)) {
				
				//set value of direction based on process
				if (process_name.contains("DL")) {
					// Set from the matched name, not from the message: IP_DL_MBMS_SESSION gives
					// "DL", and IUB_UL_CELL or IUB_UP_CONTROL_UL_UE gives "UL".
					context.set("direction", "DL");
				} else {
					context.set("direction", "UL");
				
				}
				
				//set values of w_rabType, w_DLdataRate, w_ULdataRate based on process_name
				if (process_name.equals("IUB_UP_DL_MBMS_SESSION") || process_name.equals("IP_DL_MBMS_SESSION")) {
					
					// MBMS sessions get rab type "6" and empty data rates without reading the
					// message.
					context.set(RABTYPE_NAME, "6");
					context.set(DLDATARATE_NAME, "");
					context.set(ULDATARATE_NAME, "");
				
				} else if (process_name.equals("IUB_CP_DL_CELL") || process_name.equals("IUB_UP_DL_CELL")) {
					
					context.set(RABTYPE_NAME, "0");
					context.set(DLDATARATE_NAME, "1");
					context.set(ULDATARATE_NAME, "1");
				
				} else if (process_name.equals("IUB_UL_CELL")) {
					
					context.set(RABTYPE_NAME, "1");
					context.set(DLDATARATE_NAME, "0");
					context.set(ULDATARATE_NAME, "0");
				
				} else {
					// UE processes read the rab values from the message text, and if neither
					// pattern matches these keys are not set.
					getRABInformation(messageField, layer, context, dataInfo);
				}
				
				// get w_direction based on the message according to parent layer
				if ("CPP".equals(layer.getName())) {
					getMessageDirection(messageField, layer, context, dataInfo);
				} else if ("TRI".equals(layer.getName())) {
					// For TRI the text searched is the string value of the layer's first field,
					// the container, not its msg field.
					getMessageDirection(layer.getField(0), layer, context, dataInfo);
				}
				
				//set values of w_FrameType, w_noMacBits, w_extendedTSN based on process, message
				if (process_name.equals("IUB_CP_DL_UE") || process_name.equals("IUB_UP_DL_UE") || process_name.equals("IUB_CP_UL_UE") || process_name.equals("IUB_UP_UL_UE") || process_name.equals("IUB_UP_CONTROL_UL_UE")) {
					if (messageField!=null){
						
						String message = (String)messageField.getValue(String.class);					
												
						Matcher frametype_matcher = FRAMETYPE_PATTERN.matcher(message);															
						// The MAC bit count is read only when a frame type is found, so a message
						// with macHdrBits but no frame type leaves w_noMacBits unset.
						if (frametype_matcher.find()) {
							context.set(FRAMETYPE_NAME, frametype_matcher.group(1));
							
							Matcher nomacbits_matcher = NOMACBIT_PATTERN.matcher(message);
						
							if (nomacbits_matcher.find()) {
								context.set(NOMACITS_NAME, nomacbits_matcher.group(1));
							}							
						}
						
						
						
						// Unlike frame type, this flag is always written for UE processes, as "1"
						// or "0".
						if (message.contains(TSN_KEYWORDS)) {
							context.set(EXTENDEDTSN_NAME, "1");
						} else {
							context.set(EXTENDEDTSN_NAME, "0");
						}						
						
					}					
				}

				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns false when the first field or either nested field is missing, so containsIub never
	 * receives a null field from here.
	 */
	private boolean hasIubPayload(Layer layer, MessageContext context, IDataInfo dataInfo) {
		
		IField firstField = layer.getField(0);
		
		if (firstField == null) {
			return false;
		}
		
		IField processfield = firstField.getField("processAndObjIf");
		IField messagefield = firstField.getField("msg");
		
		//Fail if we have no process or message field
		if (processfield == null || messagefield == null) {
			return false;
		}
		
		return containsIub(messagefield, processfield, layer, context, dataInfo);
	}
	


	/**
	 * RAB_PATTERN_1 is tried first. The fixed values 7, 14 and 2 are used only when "rbId/rabType
	 * -1" appears and no "rbType" triple does.
	 */
	public void getRABInformation(IField messagefield, Layer layer, MessageContext context, IDataInfo dataInfo) {
		
		String message = (String)messagefield.getValue(String.class);
		Matcher message_matcher_1 = RAB_PATTERN_1.matcher(message);
		Matcher message_matcher_2 = RAB_PATTERN_2.matcher(message);		

		if (message_matcher_1.find()) {

			context.set(RABTYPE_NAME, message_matcher_1.group(1));
			context.set(DLDATARATE_NAME, message_matcher_1.group(2));
			context.set(ULDATARATE_NAME, message_matcher_1.group(3));
			
		} else if (message_matcher_2.find()) {

			context.set(RABTYPE_NAME, "7");
			context.set(DLDATARATE_NAME, "14");
			context.set(ULDATARATE_NAME, "2");

		}
	}

	/**
	 * Stores the first SEND or RECEIVE found in the text under w_direction, which is separate from
	 * the "direction" key set in containsIub, and sets nothing when neither word appears.
	 */
	public void getMessageDirection(IField directionfield, Layer layer, MessageContext context, IDataInfo dataInfo) {	

		
		String message = (String)directionfield.getValue(String.class);
		Matcher direction_matcher = DIRECTION_PATTERN.matcher(message);

		if (direction_matcher.find()) {

			context.set(DIRECTION_NAME, direction_matcher.group(1));
			
		}

	}	

}

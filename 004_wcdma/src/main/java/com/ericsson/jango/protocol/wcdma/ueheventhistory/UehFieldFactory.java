/*
 * Decodes UE event history records into a tree of Field objects, driven by a specification read
 * from a stream. load must run first: it parses and builds the specification and creates the
 * event-id name decoder, and every other method reads that state. Header and event body fields are
 * read in specification order from an IDataInfo cursor and added as children of a parent Field.
 * The length getters sum the same field lengths, so callers can size records before decoding.
 * Event header fields are routed by their raw names to special renderers for timestamps, UE RC
 * ids, exception codes, event ids, continuation and bit-mapped fields, each output as a string
 * field.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.ueheventhistory.model.Event;
import com.ericsson.jango.protocol.wcdma.ueheventhistory.model.FieldOfUeh;
import com.ericsson.jango.protocol.wcdma.ueheventhistory.model.UehEventHistorySpecification;

import java.io.InputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UehFieldFactory {
    private static final Logger LOG = LoggerFactory.getLogger(UehFieldFactory.class);
    private static final String NAME_TIMESTAMP = "timestamp";
    private static final String NAME_TIMESTAMPMILLISEC = "timestampMilliSec";
    private static final String NAME_EVENT_ID = "EVENT_ID";
    private static final String NAME_SOURCE_UERC_ID = "SOURCE_UERC_ID";
    private static final String NAME_SOURCE_GCP = "SOURCE_GCP";
    private static final String NAME_TARGET_UERC_ID = "TARGET_UERC_ID";
    private static final String NAME_TARGET_GCP = "TARGET_GCP";
    private static final String NAME_PROCEDURECOMPLETED = "procedureCompleted";
    private static final String NAME_CONTINUATION = "continuation";
    private static final String NAME_EXCEPTIONCLASS= "exceptionClass";
    private static final String NAME_EXCEPTIONCAUSEVALUE = "exceptionCauseValue";;
    private static final String NAME_EXCEPTIONEXTENDEDCAUSE = "exceptionExtendedCause";
    private static final String NAME_ENCODINGERRORSENCOUNTERED = "encodingErrorsEncountered";
    private static final String NAME_SPEECHQUEUEEXITSTATUS = "speechQueueExitStatus";
    
    /**
     * These are the names of the same three exception fields in PM events; they are passed into
     * getExceptionEnumField, whose output field is named by the first, UEH-side, name.
     */
    private static final String NAME_EXCEPTIONCLASS_IN_PMEVENT= "EVENT_PARAM_EXCEPTION_CLASS";
    private static final String NAME_EXCEPTIONCAUSEVALUE_IN_PMEVENT = "EVENT_PARAM_CAUSE_VALUE";
    private static final String NAME_EXCEPTIONEXTENDEDCAUSE_IN_PMEVENT = "EVENT_PARAM_EXTENDED_CAUSE_VALUE";

    /**
     * Both stay null until load receives a non-null stream, and every getter and create method
     * reads the specification, so load has to come first.
     */
    private UehEventHistorySpecification uehEventHistorySpecification;
    private EventIdNameDecoder eventIdNameDecoder;
    
    /**
     * Renders a timestamp of epoch second 0 as "Thursday January 01 00:00:00 1970". The English
     * locale fixes the day and month words, and the constructor pins the zone to UTC, so the
     * output does not follow the host settings.
     */
    DateFormat sdf = new SimpleDateFormat("EEEE MMMM dd HH:mm:ss yyyy", Locale.ENGLISH);

    public UehFieldFactory() {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void load(InputStream inputStream) {
        // A null stream is ignored and leaves any earlier specification and decoder in place.
        if (inputStream != null) {
            uehEventHistorySpecification = UehEventHistorySpecification.load(inputStream);
            uehEventHistorySpecification.build();
            // The event-id decoder is built from the events of the freshly built specification, so
            // each successful load replaces it.
            eventIdNameDecoder = new EventIdNameDecoder(uehEventHistorySpecification.getEvents());
        }
    }
    
    public int getProject(){
    	return uehEventHistorySpecification.getGeneral().getProject();
    }
    
    public int getFFV(){
    	return uehEventHistorySpecification.getGeneral().getFileFormatVersion();
    }
    
    public int getBytesPerEvent(){
    	return uehEventHistorySpecification.getConstant("uehEventHistory_bytesPerEvent").getValue();
    }
    
    public int getMaxEventsPerBuffer(){
    	return uehEventHistorySpecification.getConstant("uehEventHistory_maxEventsPerBuffer").getValue();
    }
    
    public int getLenContextHistoryHeader(){
    	// The length is the plain sum of the field lengths, in the units the data cursor moves by,
    	// with no padding between fields; the event header and event body lengths follow the same
    	// rule.
    	int lenContextHistoryHeader = 0;    	
    	for (FieldOfUeh fou : uehEventHistorySpecification.getContextHistoryHeaderFormat()) {
    		lenContextHistoryHeader += fou.getLength();
    	}	
    	return lenContextHistoryHeader;
    }
    
    public int getLenEventHeader(){
    	int lenEventHeader = 0;    	
    	for(FieldOfUeh fou : uehEventHistorySpecification.getEventHeaderFormat()) {
    		lenEventHeader += fou.getLength();
    	}
    	return lenEventHeader;
    }
    
    public int getLenEventContents(int eventId){
    	int lenEventContents = 0;
    	// The event is looked up by its id, so the body length differs from one event type to
    	// another.
    	for (FieldOfUeh fou : getEvent(eventId).getEventFields()) {
    		lenEventContents += fou.getLength();
    	}
    	return lenEventContents;
    }

    public Event getEvent(int eventId) {
        return uehEventHistorySpecification.getEvent(eventId);
    }
    
    public void createContextHistoryHeader(Field parent, IDataInfo dataInfo){     
    	for(FieldOfUeh ff : uehEventHistorySpecification.getContextHistoryHeaderFormat()) {
    		createField(ff, parent, dataInfo);
    	}
    }
    
    public Field createEventHeader(IDataInfo dataInfo) {
        Field eh = dataInfo.createField(FieldUtility.createInfo("event_header"), FieldTypeRegistry.U0);
    	for(FieldOfUeh ff : uehEventHistorySpecification.getEventHeaderFormat()) {
    		createEventHeaderField(ff, eh, dataInfo);
    	}
    	
    	return eh;
    }
    
    public Field createEventContents(IDataInfo dataInfo, int EventId) {

    	Event event = uehEventHistorySpecification.getEvent(EventId);
        
        // Body fields take the plain createField path, so they get no special rendering, only the
        // fallback for unreadable values.
        Field ec = dataInfo.createField(FieldUtility.createInfo("event: "+event.getName()), FieldTypeRegistry.U0);
        for(FieldOfUeh ff : event.getEventFields()) {
    		createField(ff, ec, dataInfo);
    	}

    	return ec;
    }
    
    private void createField(FieldOfUeh fieldOfUeh, Field parentField, IDataInfo data) {
    	
    	String name =  fieldOfUeh.getName();
    	
    	//Only INT and UINT fields get the int type
    	String type = "";
    	// Only the INT and UINT types get the int hint. Other types get an empty type string but
    	// are still read with the length given in the specification.
    	if (fieldOfUeh.getType().equals("INT") || fieldOfUeh.getType().equals("UINT")) {
    		type = "int";
    	}
    	
    	//Create FieldInfo
		FieldInfo fInfo = FieldUtility.createInfo(nameFormat(name), type);
		//Create FieldType
		IFieldType fType = FieldUtility.createType(fieldOfUeh.getLength(), false);	
		
		//Create Field
		Field field = data.createField(fInfo, fType);
		//Add one field as the parent's children
		
		Long value = (Long)field.getValue(long.class);
		// When the raw value cannot be read as a long, the field is replaced by a string field
		// with the same name and the text invalid. The parent still gets one child per
		// specification field.
		if (value == null){
			field = FieldUtility.createStringField(field.getName(), "invalid");
		}
		parentField.addChild(field);		
    }
    
    private void createEventHeaderField(FieldOfUeh fieldOfUeh, Field parentField, IDataInfo data) {
    	String name =  fieldOfUeh.getName();
    	//Only INT and UINT fields get the int type
    	String type = "";
    	if (fieldOfUeh.getType().equals("INT") || fieldOfUeh.getType().equals("UINT")) {
    		type = "int";
    	}
    	
    	//Create FieldInfo
    	FieldInfo fInfo = FieldUtility.createInfo(nameFormat(name), type);   	
    	
    	//Deal with GCP
    	if (name.equals(NAME_SOURCE_GCP) || name.equals(NAME_TARGET_GCP)) {
    		//discard this field and decode by bit
    		IDataInfo dataGcpBits = data.create(data.getCurrentPosition(), fieldOfUeh.getLength());
    		// The bits are read from a separate view over this field's range, so the main cursor
    		// has not moved. The next line advances it by the field length so the following header
    		// field starts in the right place.
    		Field field = GCPDissectorInternal(nameFormat(name), dataGcpBits);
			data.movePosition(fieldOfUeh.getLength());
			addChildrenReturn(parentField, field);
			return;
    	}
    	
    	//Deal with SpeechQueueExitStatus
    	if (name.equals(NAME_SPEECHQUEUEEXITSTATUS)) {
    		//discard this field and decode by bit
    		IDataInfo dataBits = data.create(data.getCurrentPosition(), fieldOfUeh.getLength());
    		// This uses the same view-then-advance pattern as the GCP fields, with the bits shown
    		// only as a bit string.
    		Field field = SpeechQueueExitStatusDissectorInternal(nameFormat(name), dataBits);
			data.movePosition(fieldOfUeh.getLength());
			addChildrenReturn(parentField, field);
			return;
    	}
    	    	
		//Create FieldType
		IFieldType fType = FieldUtility.createType(fieldOfUeh.getLength(), false);
		
		//Create Field
		Field field = data.createField(fInfo, fType);

		// By this point the field has already been read through the main cursor, and the name
		// checks only decide how its value is rendered. Fields matching none of the names are
		// added as read.
		if (name.equals(NAME_SOURCE_UERC_ID) || name.equals(NAME_TARGET_UERC_ID)) {
			handleUeRc(name, parentField, field);
			return;
		}
		
		if (name.equals(NAME_CONTINUATION)){
			handleContinuation(name, parentField, field);
			return;
		}
		
		if (name.equals(NAME_TIMESTAMP)){
			handleTimeStamp(name, parentField, field);
			return;
		}
		
		if (name.equals(NAME_EXCEPTIONCLASS)){
			handleExceptionClass(name, parentField, field);
			return;
		}
		
		if (name.equals(NAME_EXCEPTIONCAUSEVALUE)){
			handleExceptionCauseValue(name, parentField, field);
			return;
		}
		
		if (name.equals(NAME_EXCEPTIONEXTENDEDCAUSE)){
			handleExceptionExtendedCause(name, parentField, field);
			return;
		}	
		
		if (name.equals(NAME_EVENT_ID)){
			handleEventId(name, parentField, field);
			return;
		}		
		
		parentField.addChild(field);		
    }
	private void handleUeRc(String name, Field parentField, Field field) {
		int value = (Integer)field.getValue(int.class);
		field = getUeRcIdField(value, nameFormat(name));
		addChildrenReturn(parentField, field);
	}

	private void handleContinuation(String name, Field parentField, Field field) {
		int value = (Integer)field.getValue(int.class);
		// The output field is named with the constant as it stands, not passed through nameFormat,
		// so it stays "continuation". The timestamp and exception fields keep their camel-case
		// names the same way.
		field = getContinuationField(value, NAME_CONTINUATION);
		addChildrenReturn(parentField, field);
	}
	
	private void handleTimeStamp(String name, Field parentField, Field field) {		
		long timestamplong = (Long)field.getValue(long.class);
		field = getTimeStampField(timestamplong, NAME_TIMESTAMP);	
		addChildrenReturn(parentField, field);
	}
	
	private void handleExceptionClass(String name, Field parentField, Field field) {
		int value = (Integer)field.getValue(int.class);
		field = getExceptionEnumField(value, NAME_EXCEPTIONCLASS, NAME_EXCEPTIONCLASS_IN_PMEVENT);
		addChildrenReturn(parentField, field);
	}	
	
	private void handleExceptionCauseValue(String name, Field parentField, Field field) {
		int value = (Integer)field.getValue(int.class);
		field = getExceptionEnumField(value, NAME_EXCEPTIONCAUSEVALUE, NAME_EXCEPTIONCAUSEVALUE_IN_PMEVENT);
		addChildrenReturn(parentField, field);
	}	

	private void handleExceptionExtendedCause(String name, Field parentField, Field field) {
		int value = (Integer)field.getValue(int.class);
		field = getExceptionEnumField(value, NAME_EXCEPTIONEXTENDEDCAUSE, NAME_EXCEPTIONEXTENDEDCAUSE_IN_PMEVENT);
		addChildrenReturn(parentField, field);
	}	
	
	private void handleEventId(String name, Field parentField, Field field) {
		int value = (Integer)field.getValue(int.class);
		// Unlike the fields above, the event id name is formatted, so it appears as "event-id".
		field = getEventIdField(value, nameFormat(NAME_EVENT_ID));
		addChildrenReturn(parentField, field);
	}

	private void addChildrenReturn(Field parentField, Field field) {
		parentField.addChild(field);	
	}
	
	private Field getExceptionEnumField(int value, String name_in_ueh, String name_in_pmevent) {
		String vString = null;			

		// The UEH field name selects which code table decodes the value, and a fresh table is
		// built on every call.
		if (name_in_ueh.equals(NAME_EXCEPTIONCLASS)) {
			vString = new UehExceptionClassE().get(value);			
		} else if (name_in_ueh.equals(NAME_EXCEPTIONCAUSEVALUE)) {
			vString = new UehCauseValueE().get(value);			
		} else if (name_in_ueh.equals(NAME_EXCEPTIONEXTENDEDCAUSE)) {
			vString = new UehExtendedCauseE().get(value);	
		}
				
		// For example, exceptionExtendedCause 17 gives "17, uehrrc-rbreconffailurereceived", and a
		// null name leaves "17, ".
		Field field = FieldUtility.createStringField(name_in_ueh, value + ", " + (vString == null ? "" : nameFormat(vString)));		
		
		return field;
	}
	
	private Field getEventIdField(int value, String name) {
		String vString = null;
		vString = eventIdNameDecoder.get(value);
		Field field = FieldUtility.createStringField(name, value + ", " + vString);
		return field;
	}
	
	private Field getTimeStampField(long timestamplong, String name) {
		// The raw field holds seconds, so it is scaled to milliseconds for Timestamp. If
		// formatting fails, the stack trace is printed and the text stays empty.
		Timestamp ts = new Timestamp(timestamplong*1000);
		String tsStr = "";		
		try {
			tsStr = sdf.format(ts);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		Field field = FieldUtility.createStringField(name, tsStr);
		return field;
	}
	
	private Field getContinuationField(int value, String name) {
		ContinuationDecoder decoder = new ContinuationDecoder();
		String v = decoder.get(value);
		// A code with no continuation name renders as "value, " rather than with null text.
		if (v==null) v = "";
		Field field = FieldUtility.createStringField(name, value + ", " + v);
		return field;
	}	
	
	private Field getUeRcIdField(int value, String name) {
		//Decoding UERC_ID
		UeRcIdDecoder decoder = new UeRcIdDecoder();
		Field field = FieldUtility.createStringField(name, value + ", " + decoder.get(value));	
		return field;
	}
	
	private String nameFormat(String name) {
		// For example, "SOURCE_UERC_ID" becomes "source-uerc-id".
		return name.replace("_", "-").toLowerCase();
	}
	
	//deal with source_gcp and target_gcp (bits)
	private Field GCPDissectorInternal(String name, IDataInfo dataGcpBits) {
		// Each pass jumps to offset bitsLeft-1 in the view, reads one bit there and moves back by
		// bitsLeft. Bits are therefore read from the last offset to the first and labelled bit1,
		// bit2 and so on in that order. A set bit labelled bitK is looked up with decoder key
		// 1<<(K-1).
		long totalBits = dataGcpBits.getRemainingLength();
		String ss = "";
		String bitArray = "";
		long bitsLeft = dataGcpBits.getRemainingLength();
	    GcpBitsDecoder decoder = new GcpBitsDecoder();
	    
		while (bitsLeft > 0) {
			dataGcpBits.movePosition(bitsLeft-1);
			Field bit = dataGcpBits.createField(FieldUtility.createInfo("bit"+(totalBits-bitsLeft+1)), FieldUtility.createType(1, false));
			bitArray = bitArray + bit.getValue(int.class);
			String bitStringValue = "";
			if ((Integer)bit.getValue(int.class) == 1) {
				bitStringValue = decoder.get(1 << (int)(totalBits-bitsLeft));
				// A set bit whose key has no name is shown as a blank, so it still takes a slot in
				// the comma-separated list.
				if (bitStringValue == null) bitStringValue = " ";
			}
			if (bitStringValue != "" && ss == "") {
				ss = bitStringValue;
			} else if (ss != "" && bitStringValue != "") {
				ss = ss + "," + bitStringValue;
			}
			dataGcpBits.movePosition(0-bitsLeft);
			bitsLeft --;
		}
		String fString;
		// Take 4 bits at offsets 0 to 3 holding 0,1,0,1. The passes read 1,0,1,0, so bitArray is
		// "1010" and keys 1 and 4 are looked up. The output is "0101, (" followed by the two names
		// joined by a comma and ")", with the bits reversed back into offset order. With no set
		// bits, the read-order string is shown alone.
		if (ss != "")
			fString = buffer(bitArray) + ", (" + ss + ")";
		else
			fString = bitArray;
		
	    Field gcpbits = FieldUtility.createStringField(name, fString);
	    return gcpbits;
	}
	
	private Field SpeechQueueExitStatusDissectorInternal(String name, IDataInfo dataBits) {
		long totalBits = dataBits.getRemainingLength();
		String bitArray = "";
		long bitsLeft = dataBits.getRemainingLength();
		// Bits are read in the same last-to-first order as in the GCP dissector. The string is
		// then always reversed into offset order and a space is appended; no names are looked up.
		while (bitsLeft > 0) {
			dataBits.movePosition(bitsLeft-1);
			Field bit = dataBits.createField(FieldUtility.createInfo("bit"+(totalBits-bitsLeft+1)), FieldUtility.createType(1, false));
			bitArray = bitArray + bit.getValue(int.class);
			dataBits.movePosition(0-bitsLeft);
			bitsLeft --;
		}
		String fString = buffer(bitArray) + " ";
	    Field bits = FieldUtility.createStringField(name, fString);
	    return bits;
	}
	
	/**
	 * Reverses the characters, turning a last-to-first bit string back into offset order.
	 */
	private static StringBuffer buffer(String s) {  
        StringBuffer sb = new StringBuffer();  
        sb.append(s);  
        return sb.reverse();  
    }
}

/*
 * Parses the alerting pattern element. A TLV dissector first extracts the element, then a data
 * view over its value is read. After the spare upper nibble is skipped, one 4-bit "Alerting
 * Pattern value" child is decoded through `AlertingPatternValueDecoder`.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class AlertDissector extends AbstractDissector{
	
	private static final IDissector DISSECTOR;
	
	private static final FieldInfo ALERT_INFO = FieldUtility.createInfo("Alert");
	private static final IFieldType ALERTING_PATTERN_VALUE_TYPE = FieldUtility.createType(4, false);
	private static final FieldInfo ALERTING_PATTERN_VALUE_INFO = FieldUtility.createInfo("Alerting Pattern value", "string");
	
	
	static {
        DISSECTOR = new TLVDissector(ALERT_INFO, 8, 0x19, 8);
        // The decoder is attached once to the shared static type, so every field created with that
        // type in any call decodes through it.
        ALERTING_PATTERN_VALUE_TYPE.setDecoder(new AlertingPatternValueDecoder());

    }
	

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field tlvField = DISSECTOR.dissect(layer, parent, context, data);
        // A null means the TLV dissector produced no element, and the method returns null with no
        // Alert field.
        if (tlvField == null) {
            return null;
        } 
        // The value is read from a view over the TLV field's data, not from the outer data.
        IDataInfo tlvData = data.create(tlvField);
        return dissectInternal(tlvData, context, layer);
    }
    /**
     * Can also be called directly with data already positioned at the start of the value part.
     */
    public
    Field dissectInternal(IDataInfo tlvData, MessageContext context, Layer layer){
    	Field alert = createRootField(tlvData, ALERT_INFO);
        // An empty value still yields an Alert root field, just without a pattern child.
        if (tlvData.hasRemainingData()) {
            // skip the spare upper nibble
            tlvData.movePosition(4);
            alert.addChild(tlvData.createField(ALERTING_PATTERN_VALUE_INFO, ALERTING_PATTERN_VALUE_TYPE));
        }
        return alert;
    }
	
}

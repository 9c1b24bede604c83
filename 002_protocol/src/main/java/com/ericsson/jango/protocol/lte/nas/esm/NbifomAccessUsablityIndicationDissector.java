/*
 * Reads an NBIFOM access usability indication straight from the current data position, with no TLV
 * framing. A root field named by the caller's info gets a 4-wide spare, then a 2-wide value for
 * 3GPP and a 2-wide value for WLAN. Both values are turned into strings by RautingAccessDecoder.
 * The widths add up to 4 + 2 + 2 = 8.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * NBIFOM access usability indication dissector
 *
 */
public class NbifomAccessUsablityIndicationDissector extends AbstractDissector {

    private static final FieldInfo ACCESS_USABILITY_VALUE_3GPP_INFO
            = FieldUtility.createInfo("AccessUsableValue3GPP", "string");
    private static final IFieldType ACCESS_USABILITY_VALUE_3GPP_TYPE
            = FieldUtility.createType(2, false);
    /**
     * Each access value has its own decoder instance, though both are of the same class.
     */
    private static final IDecoder ACCESS_USABILITY_VALUE_3GPP_DECODER
            = new RautingAccessDecoder();

    private static final FieldInfo SPARE_INFO
            = FieldUtility.createInfo("Spare");

    private static final FieldInfo ACCESS_USABILITY_VALUE_WLAN_INFO
            = FieldUtility.createInfo("AccessUsableValueWlan", "string");
    private static final IFieldType ACCESS_USABILITY_VALUE_WLAN_TYPE
            = FieldUtility.createType(2, false);
    private static final IDecoder ACCESS_USABILITY_VALUE_WLAN_DECODER
            = new RautingAccessDecoder();

    private final FieldInfo fieldInfo;

    /**
     * The caller chooses the root field's name; nothing else differs between instances.
     */
    public NbifomAccessUsablityIndicationDissector(FieldInfo fieldInfo)
    {
    	 this.fieldInfo = fieldInfo;
    }
	



    /**
     * @see AbstractDissector#dissect(Layer, Field, MessageContext, IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        final Field parentInfo = createRootField(data, fieldInfo);



        // The spare is created first, so the two access values are read after it, 3GPP before
        // WLAN.
        final Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U4);
       
		parentInfo.addChild(spare);



        final Field AccessUsableValue3GPP = data.createField(ACCESS_USABILITY_VALUE_3GPP_INFO,
        		ACCESS_USABILITY_VALUE_3GPP_TYPE);
        // The decoder is set on the field's type after creation so the 2-wide raw value appears as
        // its mapped string.
        AccessUsableValue3GPP.getType().setDecoder(ACCESS_USABILITY_VALUE_3GPP_DECODER);

        parentInfo.addChild(AccessUsableValue3GPP);



        final Field AccessUsableValueWLAN = data.createField(ACCESS_USABILITY_VALUE_WLAN_INFO,
        		ACCESS_USABILITY_VALUE_WLAN_TYPE);
        AccessUsableValueWLAN.getType().setDecoder(ACCESS_USABILITY_VALUE_WLAN_DECODER);

        parentInfo.addChild(AccessUsableValueWLAN);


        return parentInfo;
    }
}

/*
 * Splits the SMS services status element into a root field with two children: a one-bit spare and
 * a three-bit status value that SmsServiceStatusDecoder turns into text. Only the tagged form is
 * built. The constructor hands a TVDissector, keyed on the given identifier with a 4-bit value, to
 * the superclass.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class SmsServicesStatusDissector extends AbstractNasDissector {

    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");

    private static final FieldInfo SMS_SERVICE_STATUS_VALUE_FIELD_INFO = FieldUtility.createInfo("smsServiceStatusValue", "string");

    private static final IFieldType SMS_SERVICE_STATUS_VALUE_FIELD_TYPE = FieldUtility.createType(3, false);
    static {
        SMS_SERVICE_STATUS_VALUE_FIELD_TYPE.setDecoder(new SmsServiceStatusDecoder());
    }

    private final FieldInfo smsServiceStatusFiledInfo;

    public SmsServicesStatusDissector(FieldInfo fieldInfo, int iei) {
        super(new TVDissector(fieldInfo, 8, iei, 4));
        this.smsServiceStatusFiledInfo = fieldInfo;
    }

    @Override
    public Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // The root field carries the caller's field info, and both children hang under it.
        Field smsServiceStatusParent = createRootField(data, this.smsServiceStatusFiledInfo);

        // The spare is created before the value, so the first bit read is spare and the next three
        // are the status. For example, bits 0011 give spare 0 and status 3, "Congestion".
        Field spare = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        smsServiceStatusParent.addChild(spare);

        Field smsServiceStatueValue = data.createField(SMS_SERVICE_STATUS_VALUE_FIELD_INFO, SMS_SERVICE_STATUS_VALUE_FIELD_TYPE);
        smsServiceStatusParent.addChild(smsServiceStatueValue);

        return smsServiceStatusParent;
    }
}

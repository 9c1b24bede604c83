/*
 * Wraps all remaining bytes of the current data in one field named MEASUREMENTDATA. The field's
 * type decodes them through a MeasurementDataObjectiveDecoder.
 */
package com.ericsson.jango.protocol.wcdma.asn1.measurementdata;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class MeasurementDataDissector extends AbstractDissector {

    /**
     * The name comes from MeasurementDataProtocol.NAME, so the field and the protocol share one
     * identifier.
     */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo(MeasurementDataProtocol.NAME, "binary/objective");

    @Override
    public Field dissect(final Layer rootLayer,
                         final Field parentField,
                         final MessageContext context,
                         final IDataInfo info) {

        // A new decoder per call keeps messages from sharing decoder state.
        final MeasurementDataObjectiveDecoder decoder = new MeasurementDataObjectiveDecoder();

        final long length = info.getRemainingLength();
        final IFieldType type = FieldUtility.createType(length, false);
        type.setDecoder(decoder);
        return info.createField(FIELD_INFO, type);
    }
}

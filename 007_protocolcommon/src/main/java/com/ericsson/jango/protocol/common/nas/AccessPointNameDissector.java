/*
 * Dissects an access point name element by pairing an LV or TLV dissector, handed to the NAS base
 * class, with a value field whose decoder turns length-prefixed labels into a dotted string. The
 * constructor chosen picks the framing; dissectInternal then builds the value field over the data.
 */
package com.ericsson.jango.protocol.common.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissects NAS access point name information elements.
 */
public class AccessPointNameDissector extends AbstractNasDissector {

    private static final FieldInfo ACCESS_POINT_NAME_FIELD_INFO = FieldUtility.createInfo("accessPointName", "string");

    private static final IDecoder ACCESS_POINT_NAME_DECODER = new AccessPointNameDecoder();

    private final FieldInfo fieldInfo;

    /**
     * Without arguments, both the wrapped LV dissector and the value field use the shared
     * accessPointName string field info.
     */
    public AccessPointNameDissector() {
        super(new LVDissector(ACCESS_POINT_NAME_FIELD_INFO, 8));

        fieldInfo = ACCESS_POINT_NAME_FIELD_INFO;
    }

    public AccessPointNameDissector(final FieldInfo fieldInfo) {
        super(new LVDissector(fieldInfo, 8));

        this.fieldInfo = fieldInfo;
    }

    /**
     * Wraps a TLVDissector carrying the given iei instead of an LVDissector.
     */
    public AccessPointNameDissector(final FieldInfo fieldInfo, final int iei) {
        super(new TLVDissector(fieldInfo, 8, iei, 8));

        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(
            final Layer layer,
            final Field parent,
            final MessageContext context,
            final IDataInfo data) {
        // The field type spans every byte still left in data. With the decoder set, bytes 3 a b c
        // 2 d e decode as the string abc.de.
        final IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
        fieldType.setDecoder(ACCESS_POINT_NAME_DECODER);
        return data.createField(fieldInfo, fieldType);
    }

}

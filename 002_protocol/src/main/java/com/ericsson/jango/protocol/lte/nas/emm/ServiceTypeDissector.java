/*
 * Reads the service type element into one four-bit field whose value ServiceTypeDecoder turns into
 * text. The constructors choose only the field info and whether a TVDissector keyed on the given
 * element identifier wraps the read. Without an identifier, the default constructor uses the
 * shared "serviceType" info.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class ServiceTypeDissector extends AbstractNasDissector {

    private static final FieldInfo SERVICE_TYPE_FIELD_INFO = FieldUtility.createInfo("serviceType", "string");

    private static final IFieldType SERVICE_TYPE_FIELD_TYPE = FieldUtility.createType(4, false);

    /**
     * The decoder is stateless and static, so every instance shares this one object.
     */
    private static final IDecoder SERVICE_TYPE_DECODER = new ServiceTypeDecoder();

    private final FieldInfo fieldInfo;

    public ServiceTypeDissector() {
        this.fieldInfo = SERVICE_TYPE_FIELD_INFO;
    }

    public ServiceTypeDissector(FieldInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    /**
     * Tagged form: the superclass gets a TVDissector built from the same info with the identifier
     * and a 4-bit value width.
     */
    public ServiceTypeDissector(FieldInfo fieldInfo, int iei) {
        super(new TVDissector(fieldInfo, 8, iei, 4));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = data.createField(this.fieldInfo, SERVICE_TYPE_FIELD_TYPE);
        // Unlike SmsServicesStatusDissector, the decoder is attached to the field's type on each
        // call rather than once at class load.
        field.getType().setDecoder(SERVICE_TYPE_DECODER);
        return field;
    }
}

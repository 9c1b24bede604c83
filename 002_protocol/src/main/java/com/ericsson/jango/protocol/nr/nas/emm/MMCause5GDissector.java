/*
 * Dissects the 5GMM cause element. A TV dissector built from the given IEI goes to the base class,
 * and dissectInternal places one 8-bit cause value under a root field, where MMCause5GDecoder
 * turns it into text.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class MMCause5GDissector extends AbstractNasDissector {
    private final FieldInfo name;

    private static final IFieldType CAUSE_VALUE_FIELD_TYPE = FieldUtility.createType(8, false);

    public MMCause5GDissector(FieldInfo name, int iei) {
        super(new TVDissector(name, 16, iei, 8));
        this.name = name;
        // The cause type is static and shared, so each new instance installs a fresh decoder on
        // it.
        CAUSE_VALUE_FIELD_TYPE.setDecoder(new MMCause5GDecoder());
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field mmCauseField = createRootField(data, name);

        // The child reuses the element's own FieldInfo, so the root and its value carry the same
        // name.
        Field field = data.createField(name, CAUSE_VALUE_FIELD_TYPE);
        mmCauseField.addChild(field);

        return mmCauseField;
    }
}

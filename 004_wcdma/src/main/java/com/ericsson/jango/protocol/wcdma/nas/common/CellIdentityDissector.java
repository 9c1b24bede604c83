/*
 * Reads a 16-bit unsigned cell identity as a field named by the caller, defaulting to
 * cellIdentity. The IEI constructor hands a TV dissector to the base class; its 24 and 8 agree
 * with an 8-bit identifier followed by the 16-bit value.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class CellIdentityDissector extends AbstractNasDissector {

    private final FieldInfo name_info;

    public CellIdentityDissector() {
        name_info = FieldUtility.createInfo("cellIdentity");
    }

    public CellIdentityDissector(String name) {
        name_info = FieldUtility.createInfo(name);
    }

    public CellIdentityDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name), 24, iei, 8));
        name_info = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // With fewer than 16 bits left, null is returned and no field is created.
        if (data.getRemainingLength() < 16) { // Shall be at least 16
            return null;
        }

        // The type is built on each call, 16 bits wide, unsigned and with no decoder.
        IFieldType cell_id_type = FieldUtility.createType(16, false);
        Field cell_id = data.createField(name_info, cell_id_type);
        return cell_id;
    }

}

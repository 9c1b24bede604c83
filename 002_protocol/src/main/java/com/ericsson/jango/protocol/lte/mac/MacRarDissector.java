/*
 * Reads one fixed MAC RAR body: reserved (U1), timing advance command (U11), UL grant (U20) and
 * temporary C-RNTI (U16), in that order.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class MacRarDissector extends AbstractDissector {

    private static final FieldInfo FIELD_MAC_RAR = FieldUtility.createInfo("macRar");
    private static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "int");
    private static final FieldInfo FIELD_TIMING_ADVANCE_COMMAND = FieldUtility.createInfo(
        "timingAdvanceCommand",
        "int");
    private static final FieldInfo FIELD_UL_GRANT = FieldUtility.createInfo("ulGrant", "int");
    private static final FieldInfo FIELD_TEMPORARY_C_RNTI = FieldUtility.createInfo(
        "temporaryCRnti",
        "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        // The parent and context arguments are unused; only data is read, from its current
        // position.
        Field macRar = createRootField(data, FIELD_MAC_RAR);

        // The order of these createField calls is the read order, so reordering them would shift
        // every value.
        macRar.addChild(data.createField(FIELD_RESERVED, FieldTypeRegistry.U1));
        macRar.addChild(data.createField(
            FIELD_TIMING_ADVANCE_COMMAND,
            FieldTypeRegistry.U11));
        macRar.addChild(data.createField(FIELD_UL_GRANT, FieldTypeRegistry.U20));
        macRar.addChild(data.createField(FIELD_TEMPORARY_C_RNTI,
            FieldTypeRegistry.U16));

        return macRar;
    }

}

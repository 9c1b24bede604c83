/*
 * Decodes the body of one event record into fields under the given parent, reading from the data
 * position in a fixed order. The order is: the optional macroEnbId and homeEnbId, then IMSI and
 * IMEISV, then a gummei group holding a PLMN id, mmeGroupId and mmeCode, then the two S1AP ids.
 * Finally it uses the recordLength field already decoded on the layer to skip any bytes the fixed
 * layout did not read, so the next record starts at its boundary.
 */
package com.ericsson.jango.protocol.lte.ctum;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.ImeisvDissector;
import com.ericsson.jango.protocol.lte.common.ImsiDissector;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector36p;

public class CtumEventDissector extends AbstractDissector
{
    private static final String MACRO_ENB_ID_OPTION = "macroEnbIdOption";
    private static final String HOME_ENB_ID_OPTION = "homeEnbIdOption";
    private static final FieldInfo MACRO_ENB_ID_OPTION_INFO = FieldUtility.createInfo(MACRO_ENB_ID_OPTION,
            "int");
    private static final FieldInfo MACRO_ENB_ID_INFO = FieldUtility.createInfo("macroEnbId",
            "int");
    private static final FieldInfo HOME_ENB_ID_OPTION_INFO = FieldUtility.createInfo(HOME_ENB_ID_OPTION,
            "int");
    private static final FieldInfo HOME_ENB_ID_INFO = FieldUtility.createInfo("homeEnbId",
            "int");
    private static final IDissector IMSI_DISSECTOR = new ImsiDissector(64L);
    private static final IDissector IMEISV_DISSECTOR = new ImeisvDissector();
    private static final FieldInfo GUMMEI_INFO = FieldUtility.createInfo("gummei");
    private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector36p();
    private static final FieldInfo MME_GROUP_ID_INFO = FieldUtility.createInfo("mmeGroupId",
            "int");
    private static final FieldInfo MME_CODE_INFO = FieldUtility.createInfo("mmeCode", "int");
    private static final FieldInfo MME_UE_S1AP_ID_INFO = FieldUtility.createInfo("mmeUeS1apId",
            "int");
    private static final FieldInfo ENB_UE_S1AP_ID_INFO = FieldUtility.createInfo("enbUeS1apId",
            "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // base event length in bytes, extended by one when a home eNB id is present
        int eventLength = 39;
        // An option bit of 0 means the 20-bit macroEnbId follows; a 1 skips straight to the home
        // option bit, and the macro id is then absent from the tree.
        parent.addChild(data.createField(MACRO_ENB_ID_OPTION_INFO, FieldTypeRegistry.U1));
        if (((Integer) (parent.getField(MACRO_ENB_ID_OPTION).getValue(int.class))).intValue() == 0)
        {
            parent.addChild(data.createField(MACRO_ENB_ID_INFO, FieldTypeRegistry.U20));
        }
        parent.addChild(data.createField(HOME_ENB_ID_OPTION_INFO, FieldTypeRegistry.U1));
        if (((Integer) (parent.getField(HOME_ENB_ID_OPTION).getValue(int.class))).intValue() == 0)
        {
            parent.addChild(data.createField(HOME_ENB_ID_INFO, FieldTypeRegistry.U28));
            eventLength++;
        }
        parent.addChild(IMSI_DISSECTOR.dissect(layer, parent, context, data));
        parent.addChild(IMEISV_DISSECTOR.dissect(layer, parent, context, data));
        // The gummei field has type U0, so it reads no bits itself and serves only as a container;
        // its three children are read from data in the order they are added.
        Field gummei = data.createField(GUMMEI_INFO, FieldTypeRegistry.U0);
        gummei.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, data));
        gummei.addChild(data.createField(MME_GROUP_ID_INFO, FieldTypeRegistry.U16));
        gummei.addChild(data.createField(MME_CODE_INFO, FieldTypeRegistry.U8));
        parent.addChild(gummei);
        parent.addChild(data.createField(MME_UE_S1AP_ID_INFO, FieldTypeRegistry.U32));
        parent.addChild(data.createField(ENB_UE_S1AP_ID_INFO, FieldTypeRegistry.U24));
        // recordLength is read from the layer, not from data, so it must have been decoded earlier
        // in the record.
        int recordLength = ((Integer) (layer.getField("recordLength").getValue(int.class))).intValue();
        // Example: recordLength 45 with a home id present gives eventLength 40 and remainingLength
        // 5, so the position moves by 40 bits. A zero or negative remainder leaves the position
        // where the last field ended.
        int remainingLength = recordLength - eventLength;
        if (remainingLength > 0)
        {
            data.movePosition(remainingLength * 8L);
        }
        // Every decoded field is attached to parent above, so nothing is returned to the caller.
        return null;
    }
}

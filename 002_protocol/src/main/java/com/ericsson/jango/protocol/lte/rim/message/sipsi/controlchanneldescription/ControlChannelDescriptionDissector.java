/*
 * Builds the controlChannelDescription node from data. dissect creates a root field and adds nine
 * children in a fixed sequence, from the MSC release flag through a spare field to t3212. Seven of
 * the children use a type that carries one of this package's decoders, so their values map to
 * labels. The spare field and t3212 use unsigned types from FieldTypeRegistry. Each decoder type
 * is built once when the class loads and is then shared by every call to dissect.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class ControlChannelDescriptionDissector extends AbstractDissector {

    private static final FieldInfo CONTROL_CHANNEL_DESCRIPTION = FieldUtility.createInfo("controlChannelDescription");

    private static final FieldInfo MSCR_FIELD = FieldUtility.createInfo("mscRelease", "string");
    private static final IFieldType MSCR_TYPE = FieldUtility.createType(1L, false);
    static {
        MSCR_TYPE.setDecoder(new MscrDecoder());
    }

    private static final FieldInfo ATT_FIELD = FieldUtility.createInfo("attachedDetachAllowed", "string");
    private static final IFieldType ATT_TYPE = FieldUtility.createType(1L, false);
    static {
        ATT_TYPE.setDecoder(new AttDecoder());
    }

    private static final FieldInfo BS_AG_BLKS_RES_FIELD = FieldUtility.createInfo("bsAgBlksRes", "string");
    private static final IFieldType BS_AG_BLKS_RES_TYPE = FieldUtility.createType(3L, false);
    static {
        BS_AG_BLKS_RES_TYPE.setDecoder(new BsAgBlksResDecoder());
    }

    private static final FieldInfo CCCH_CONF_FIELD = FieldUtility.createInfo("ccchConf", "string");
    private static final IFieldType CCCH_CONF_TYPE = FieldUtility.createType(3L, false);
    static {
        CCCH_CONF_TYPE.setDecoder(new CcchConfDecoder());
    }

    private static final FieldInfo SI22IND_FIELD = FieldUtility.createInfo("systemInformationType22Indicator", "string");
    private static final IFieldType SI22IND_TYPE = FieldUtility.createType(1L, false);
    static {
        SI22IND_TYPE.setDecoder(new Si22IndDecoder());
    }

    private static final FieldInfo CBQ3_FIELD = FieldUtility.createInfo("cellBarQualify3", "string");
    /**
     * This type is created with 2L, while the other single flags use 1L; Cbq3Decoder registers
     * four values where theirs register two.
     */
    private static final IFieldType CBQ3_TYPE = FieldUtility.createType(2L, false);
    static {
        CBQ3_TYPE.setDecoder(new Cbq3Decoder());
    }

    /**
     * SPARE has only a name and no type string. It is still read with FieldTypeRegistry.U2 and
     * added as a child like the others, so it appears in the tree.
     */
    private static final FieldInfo SPARE = FieldUtility.createInfo("spare");

    private static final FieldInfo BS_PA_MFRMS_FIELD = FieldUtility.createInfo("bsPaMfrms", "string");
    private static final IFieldType BS_PA_MFRMS_TYPE = FieldUtility.createType(3L, false);
    static {
        BS_PA_MFRMS_TYPE.setDecoder(new BsPaMfrmsDecoder());
    }

    /**
     * t3212 is declared as int and is read with the plain U8 type, without any decoder.
     */
    private static final FieldInfo T3212 = FieldUtility.createInfo("t3212", "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field root = createRootField(data, CONTROL_CHANNEL_DESCRIPTION);

        root.addChild(data.createField(MSCR_FIELD, MSCR_TYPE));
        root.addChild(data.createField(ATT_FIELD, ATT_TYPE));
        root.addChild(data.createField(BS_AG_BLKS_RES_FIELD, BS_AG_BLKS_RES_TYPE));
        root.addChild(data.createField(CCCH_CONF_FIELD, CCCH_CONF_TYPE));
        root.addChild(data.createField(SI22IND_FIELD, SI22IND_TYPE));
        root.addChild(data.createField(CBQ3_FIELD, CBQ3_TYPE));
        root.addChild(data.createField(SPARE, FieldTypeRegistry.U2));
        root.addChild(data.createField(BS_PA_MFRMS_FIELD, BS_PA_MFRMS_TYPE));
        root.addChild(data.createField(T3212, FieldTypeRegistry.U8));

        return root;
    }

}

/*
 * Builds the cell options field from a single octet by adding four bit fields under one root, each
 * read through a type whose value-map decoder turns the raw number into text. The widths 1, 1, 2
 * and 4 bits add up to 8, so the whole octet is used.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.celloptions;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Cell Options information element is described in GSM 04.08 Table 10.5.2.3.1.
 * The octet is split into four fields, read in this order:
 * DN-IND (1 bit), PWRC (1 bit), DTX (2 bits), RADIO-LINK-TIMEOUT (4 bits).
 */
public class CellOptionsDissector extends AbstractDissector {
    
    private static final FieldInfo CELL_OPTIONS =
            FieldUtility.createInfo("cellOptions");
    
    private static final FieldInfo DN_IND_FIELD =
            FieldUtility.createInfo("dynamicArfcnMappingIndicator", "string");

    /**
     * One unsigned bit, so only 0 and 1 can occur, and DnIndDecoder registers both.
     */
    private static final IFieldType DN_IND_TYPE =
            FieldUtility.createType(1L, false);

    private static final FieldInfo PWRC_FIELD =
            FieldUtility.createInfo("powerControlIndicator", "string");

    private static final IFieldType PWRC_TYPE =
            FieldUtility.createType(1L, false);

    private static final FieldInfo DTX_FIELD =
            FieldUtility.createInfo("dtxIndicator", "string");

    /**
     * Two bits give values 0 to 3, and DtxDecoder registers all four.
     */
    private static final IFieldType DTX_TYPE =
            FieldUtility.createType(2L, false);

    private static final FieldInfo RADIO_LINK_TIMEOUT_FIELD = FieldUtility.createInfo(
        "radioLinkTimeout", "string");

    /**
     * Four bits give values 0 to 15; RadioLinkTimeoutDecoder maps value n to 4 * (n + 1), so 5 is
     * shown as 24.
     */
    private static final IFieldType RADIO_LINK_TIMEOUT_TYPE =
         FieldUtility.createType(4L, false);

    static {
        // The decoders are attached once, when the class loads, so these shared static types carry
        // them into every dissect call.
        DN_IND_TYPE.setDecoder(new DnIndDecoder());
        PWRC_TYPE.setDecoder(new PwrcDecoder());
        DTX_TYPE.setDecoder(new DtxDecoder());
        RADIO_LINK_TIMEOUT_TYPE.setDecoder(new RadioLinkTimeoutDecoder());
    }

    @Override
    public Field dissect(final Layer l, final Field f, 
            final MessageContext mContext, final IDataInfo dataInfo) {
        Field opt = createRootField(dataInfo, CELL_OPTIONS);

        // Children are added in the order the fields are read, so reordering these calls would
        // change which bits each field gets.
        opt.addChild(dataInfo.createField(DN_IND_FIELD, DN_IND_TYPE));
        opt.addChild(dataInfo.createField(PWRC_FIELD, PWRC_TYPE));
        opt.addChild(dataInfo.createField(DTX_FIELD, DTX_TYPE));
        opt.addChild(dataInfo.createField(RADIO_LINK_TIMEOUT_FIELD, RADIO_LINK_TIMEOUT_TYPE));
        return opt;
    }
}

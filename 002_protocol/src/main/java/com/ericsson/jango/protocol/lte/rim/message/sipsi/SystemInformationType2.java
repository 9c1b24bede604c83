package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.neighbourcelldescription.NeighbourCellDescriptionDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters.RachControlParametersDissector;

/**
 * SYSTEM INFORMATION TYPE 2 message, as defined in GSM 04.08 Section 9.1.32.
 *<p>
 * Direction: network to mobile station.
 */
public class SystemInformationType2 extends AbstractDissector {

    /**
     * Field name, message elements as defined in GSM 04.08 Section 10.5.2.33.
     */
    private static final FieldInfo SYSTEM_INFORMATION_FIELD =
            FieldUtility.createInfo("systemInformationType2");

    /**
     * Field name, message elements as defined in GSM 04.08 Section 10.5.2.22 Table 10.5.52 
     * and Table 10.5.53.
     */
    private static final FieldInfo NCC_PERMITTED =
            FieldUtility.createInfo("nccPermitted");

    /**
     * Builds the SI 2 tree in wire order: neighbour cell description, one octet of NCC permitted,
     * then RACH control parameters. Every step reads from dataInfo's current position, so the
     * order of these calls must match the message layout.
     */
    @Override
    public Field dissect(final Layer l, final Field f, 
            final MessageContext mContext, final IDataInfo dataInfo) {

        Field si2 = createRootField(dataInfo, SYSTEM_INFORMATION_FIELD);
        /**
         * NCell Description.
         */
        IDissector neighbcDesc = new NeighbourCellDescriptionDissector();
        // The length of the neighbour cell description is decided inside its own dissector; NCC
        // permitted is read right after whatever it consumed.
        si2.addChild(neighbcDesc.dissect(l, f, mContext, dataInfo));
        /**
         * NCC Permitted. Information element defined in Table 10.5.52 or Table 10.5.53
         * depending on whether the BCCH ARFCN is in the range 0-124 or 512-885. One 
         * octet.
         */
        si2.addChild(dataInfo.createField(NCC_PERMITTED, FieldTypeRegistry.U8));
        /**
         * RACH Control Parameters.
         */
        IDissector rccPDissect =  new RachControlParametersDissector();
        // A fresh RachControlParametersDissector is created on each call, the same as in SI 1 and
        // SI 3.
        si2.addChild(rccPDissect.dissect(l, f, mContext, dataInfo));
        return si2;
    }
}

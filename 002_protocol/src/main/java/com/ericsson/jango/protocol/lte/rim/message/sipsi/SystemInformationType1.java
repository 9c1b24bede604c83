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
import com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters.RachControlParametersDissector;

/**
 * System Information Type 1 message. Contents as defined in GSM 04.08 9.1.31.
 * In case of GPRS, Network Control Order (NCO) set to 01, or 10, this message is sent on PACCH.
 *<p>
 * Direction: network to mobile station.
 */
public class SystemInformationType1 extends AbstractDissector {

    /**
     * Field name, message elements as defined in GSM 04.08 Section 10.5.2.32.
     */
    private static final FieldInfo SYSTEM_INFORMATION_FIELD =
            FieldUtility.createInfo("systemInformationType1");

    /**
     * Field name, message elements as defined in GSM 04.08 Section 10.5.2.1b.
     */
    private static final FieldInfo CELL_CHANNEL_DESCRIPTION =
            FieldUtility.createInfo("cellChannelDescription", "binary");

    /**
     * Field name, SI 1 Rest Octets.
     */
    private static final FieldInfo SI_1_REST_OCTETS =
            FieldUtility.createInfo("si1RestOctets", "binary");

    /**
     * Builds the SI 1 tree by reading its elements in wire order: 16 octets of cell channel
     * description, the RACH control parameters, then one octet of rest octets. Each child is read
     * from dataInfo's current position, so reordering the calls shifts every later field.
     */
    @Override
    public Field dissect(final Layer l, final Field f,
            final MessageContext mContext, final IDataInfo dataInfo) {

        Field si1 = createRootField(dataInfo, SYSTEM_INFORMATION_FIELD);
        /**
         * Cell Channel Description 16 octets.
         */
        si1.addChild(dataInfo.createField(CELL_CHANNEL_DESCRIPTION, 
                FieldTypeRegistry.U128));
        /**
         * RACH Control Parameters.
         */
        IDissector rccPDissect =  new RachControlParametersDissector();
        // The nested dissector gets the same l, f, mContext and dataInfo, so it reads on from
        // where the cell channel description ended.
        si1.addChild(rccPDissect.dissect(l, f, mContext, dataInfo));
        /**
         * SI 1 Rest Octets.
         */
        si1.addChild(dataInfo.createField(SI_1_REST_OCTETS, 
                FieldTypeRegistry.U8));
        // The rest octets are read as a single U8 here, so any further octets stay unread by this
        // dissector.
        return si1;
    }
}

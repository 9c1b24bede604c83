package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.cellidentity.CellIdentityDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.celloptions.CellOptionsDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.cellselectionparameters.CellSelectionParametersDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription.ControlChannelDescriptionDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.localareaidentification.LocalAreaIdentificationDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters.RachControlParametersDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets.Si3RestOctetsDissector;

/**
 * SYSTEM INFORMATION TYPE 3 message, as defined in GSM 04.08 Section 9.1.35.
 *<p>
 * Direction: network to mobile station.
 */
public class SystemInformationType3 extends AbstractDissector {

    /**
     * Field name, message elements as defined in GSM 04.08 Section 10.5.2.34.
     */
    private static final FieldInfo SYSTEM_INFORMATION_FIELD =
            FieldUtility.createInfo("systemInformationType3");

    /**
     * Builds the SI 3 tree from seven elements read one after another from dataInfo: cell
     * identity, LAI, control channel description, cell options, cell selection parameters, RACH
     * control parameters and SI 3 rest octets. Each dissector starts where the previous one
     * stopped, so inserting, removing or reordering a step misaligns every element after it.
     */
    @Override
    public Field dissect(final Layer l, final Field f, 
            final MessageContext mContext, final IDataInfo dataInfo) {

        Field si3 = createRootField(dataInfo, SYSTEM_INFORMATION_FIELD);

        /**
         * Cell Identity. IE as defined is 10.5.1.1.
         */
        IDissector cellIdDissect =  new CellIdentityDissector();
        // Cell identity comes first and is read as a 16 bit value by CellIdentityDissector.
        si3.addChild(cellIdDissect.dissect(l, f, mContext, dataInfo));
        /**
         * LAI. IE as defined is 10.5.1.3.
         */
        IDissector laiDissect =  new LocalAreaIdentificationDissector();
        si3.addChild(laiDissect.dissect(l, f, mContext, dataInfo));
        /**
         * Control channel description. IE as defined is 10.5.2.11.
         */
        IDissector ctrlChannDesc =  new ControlChannelDescriptionDissector();
        si3.addChild(ctrlChannDesc.dissect(l, f, mContext, dataInfo));
        /**
         * Cell options (BCCH). IE as defined is 10.5.2.3.
         */
        IDissector cellOptionsBCCHDissect =  new CellOptionsDissector();
        // CellOptionsDissector reads exactly one octet split into four bit fields.
        si3.addChild(cellOptionsBCCHDissect.dissect(l, f, mContext, dataInfo));
        /**
         * Cell selection parameters. IE as defined is 10.5.2.4.
         */
        IDissector cellSelParDissect =  new CellSelectionParametersDissector();
        si3.addChild(cellSelParDissect.dissect(l, f, mContext, dataInfo));
        /**
         * RACH control parameters. IE as defined is 10.5.2.29.
         */
        IDissector rachCtrlDissect =  new RachControlParametersDissector();
        si3.addChild(rachCtrlDissect.dissect(l, f, mContext, dataInfo));
        /**
         * SI 3 Rest Octets. IE as defined is 10.5.2.35.
         */
        IDissector si3RestOctDissect =  new Si3RestOctetsDissector();
        // The rest octets are read last, as the element that closes the message.
        si3.addChild(si3RestOctDissect.dissect(l, f, mContext, dataInfo));

        // Each child is whatever its dissector returned; no check is done here on how many octets
        // were consumed.
        return si3;
    }
}

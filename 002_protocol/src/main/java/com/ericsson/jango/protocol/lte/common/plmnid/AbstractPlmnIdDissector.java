/*
 * Dissects a PLMN ID into a plmnID field with mcc and mnc children, using the IPlmnIdConverter
 * supplied by the subclass to turn three message bytes into values. Both children are built from
 * the converted bytes rather than from the message itself. Their decoders, installed once in the
 * static block, render each value as a name followed by its code.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public abstract class AbstractPlmnIdDissector extends AbstractDissector {

    // PLMN ID object
    private static final FieldInfo PLMN_ID_INFO = FieldUtility.createInfo("plmnID");

    // MCC object
    private static final FieldInfo MCC_INFO = FieldUtility.createInfo("mcc", "string");
    private static final IFieldType MCC_TYPE = FieldUtility.createType(16L, false);

    // MNC object
    private static final FieldInfo MNC_INFO = FieldUtility.createInfo("mnc", "string");
    private static final IFieldType MNC_TYPE = FieldUtility.createType(32L, false);

    static {
        MCC_TYPE.setDecoder(new MccDecoder());
        MNC_TYPE.setDecoder(new MncDecoder());
    }

    // PLMN ID converter
    private final IPlmnIdConverter plmnIdConverter;

    public AbstractPlmnIdDissector(final IPlmnIdConverter plmnIdConverter) {
        this.plmnIdConverter = plmnIdConverter;
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, IDataInfo data) {

        Field field = createRootField(data, PLMN_ID_INFO);

        // Get PLMN ID bytes
        byte[] plmnIdData = new byte[3];
        // Always fetches 24 bits from the current position, while the position is then advanced by
        // the converter's bit length, which need not be 24.
        data.get(plmnIdData, data.getCurrentPosition(), 24L);

        // Convert PLMN ID
        PlmnId plmnId = plmnIdConverter.convert(plmnIdData);

        // Move position
        data.movePosition(plmnId.getBitLength());

        // Add MCC
        IDataInfo mccData = new DataInfo(plmnId.getMccBytes());
        field.addChild(mccData.createField(MCC_INFO, MCC_TYPE));

        // Add MNC
        IDataInfo mncData = new DataInfo(plmnId.getMccAndMncBytes());
        // The mnc field spans 32 bits of MCC bytes followed by MNC bytes, because MncDecoder reads
        // the MCC from the first two bytes to choose the network table.
        field.addChild(mncData.createField(MNC_INFO, MNC_TYPE));
        
        return field;
    }

}

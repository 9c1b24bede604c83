/*
 * Decodes an LTE MAC header into a field tree, choosing the layout from a MAC mode and a transport
 * channel. dissect first loads those two values into instance fields. They come from the message
 * context when the layer has no parent or its parent is HiCap, and from the Wavejudge parent's
 * dataMac fields otherwise. It then branches on the mode. For general data, it reads every
 * subheader through createLcidField and createFormatLength first, and only then hands each
 * subheader to an LCID-specific dissector in dissectLcid. Random access responses go to
 * MacRandomAccessResponseDissector.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

public class MacDissector extends AbstractDissector {
    private static final FieldInfo FIELD_HEADER = FieldUtility.createInfo("header");

    private static final String STRING_SUBHEADER = "subHeader";
    private static final FieldInfo FIELD_SUB_HEADER = FieldUtility.createInfo(STRING_SUBHEADER);

    private static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "string");
    /**
     * Reserved-bits type; the static block gives it a decoder that labels the value 0 as OK.
     */
    private static final IFieldType TYPE_MAC_RESERVED = FieldUtility.createType(2, false);

    private static final FieldInfo FIELD_EXTENSION = FieldUtility.createInfo("extension", "int");

    private static final String STRING_LCID = "lcid";
    private static final FieldInfo FIELD_LCID = FieldUtility.createInfo(STRING_LCID, "string");
    /**
     * The three LCID types are built with the same arguments but each gets its own decoder, so one
     * number is named from the LCID table of the channel in use.
     */
    private static final IFieldType TYPE_MAC_LCID_DLSCH = FieldUtility.createType(5,
        false);
    private static final IFieldType TYPE_MAC_LCID_ULSCH = FieldUtility.createType(5,
        false);
    private static final IFieldType TYPE_MAC_LCID_MCH = FieldUtility.createType(5,
        false);

    private static final FieldInfo FIELD_MAC_CONTROL_FORMAT = FieldUtility.createInfo("format", "int");
    private static final FieldInfo FIELD_MAC_CONTROL_LENGTH = FieldUtility.createInfo("length", "int");

    /**
     * Both values live on the instance and persist between dissect calls. When the context has no
     * transportChannel, the previous call's value is kept. When the parent layer matches none of
     * the three cases, both keep their old values.
     */
    private int transportChannel;
    private int macMode;

    static {
        // Decoders are attached once at class load, before any dissect call can create fields of
        // these types.
        TYPE_MAC_RESERVED.setDecoder(new MacReservedDecoder());
        TYPE_MAC_LCID_DLSCH.setDecoder(new MacLcidDlschDecoder());
        TYPE_MAC_LCID_ULSCH.setDecoder(new MacLcidUlschDecoder());
        TYPE_MAC_LCID_MCH.setDecoder(new MacLcidMchDecoder());
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {

        if (layer.getParent() == null) {
            // transportChannel is optional here because MacSelector sets it only for general-data
            // trace objects, not for random access or paging.
            if (context.contains("transportChannel")) {
                transportChannel = context.get("transportChannel", int.class);
            }
            macMode = context.get("macMode", int.class);
        }
        else if ("Wavejudge".equals(layer.getParent().getName())) {
            // For Wavejudge both values come from the parent's wavejudgeData.dataMac subfields
            // rather than the context.
            Field wavejudgeData = layer.getParent().getField("wavejudgeData");

            Field dataMacDataLayer = wavejudgeData.getField("dataMac");

            transportChannel = dataMacDataLayer.getField("transportChannel").getValue(
                int.class);
            macMode = dataMacDataLayer.getField("macMode").getValue(int.class);
        }
        else if ("HiCap".equals(layer.getParent().getName())) {
            if (context.contains("transportChannel")) {
                transportChannel = context.get("transportChannel", int.class);
            }
            macMode = context.get("macMode", int.class);
        }

        // The root is created before the mode switch, so it exists even for paging and unknown
        // modes, which still return null.
        Field header = createRootField(data, FIELD_HEADER);

        /*
         * Mode selection: 0. Paging, 1. General data, 2. Random access response.
         */

        switch (macMode) {
        case 0: {
            // Paging, not handled at the moment.
            return null;
        }
        case 1: {
            // General data
            boolean extensionFieldSet = true;
            List<Field> subHeaders = new ArrayList<Field>();
            // Each pass reads one subheader, and the loop stops after the first subheader whose
            // extension value is not 1. Example: extension values 1, 1, 0 yield three subheaders.
            while (extensionFieldSet) {
                Field subHeader = data.createField(FIELD_SUB_HEADER, FieldTypeRegistry.U0);
                subHeader.addChild(data.createField(FIELD_RESERVED, TYPE_MAC_RESERVED));
                subHeaders.add(subHeader);

                // Read extension
                Field extension = data.createField(FIELD_EXTENSION, FieldTypeRegistry.U1);
                subHeader.addChild(extension);
                extensionFieldSet = extension.<Integer> getValue(int.class) == 1;

                boolean doFormatLengthCheck = false;
                doFormatLengthCheck = createLcidField(subHeader, data, doFormatLengthCheck, transportChannel);

                // Format and length are read only when the LCID is one that createLcidField flags
                // and another subheader follows, so the last subheader never carries a length.
                if (doFormatLengthCheck && extensionFieldSet) {
                    createFormatLength(data, subHeader);
                }
                header.addChild(subHeader);
            }

            // Payloads are dissected only after the whole subheader chain has been read, in
            // subheader order, since each createField call reads on from where the previous one
            // stopped.
            dissectLcid(layer, context, data, header, subHeaders, transportChannel);
            return header;
        }
        case 2: {
            // Random access response
            IDissector rarDissector = new MacRandomAccessResponseDissector();
            // The random access response tree is added beneath the header root.
            header.addChild(rarDissector.dissect(layer, header, context, data));
            return header;
        }
        default:
            return null;
        }
    }

    /**
     * Runs only for channels 1, 3 and 4. For each subheader it reads the lcid value, picks the
     * dissector from the matching enum, and sets the context entry IsLast to the string "true" for
     * the final subheader and "false" otherwise. Example: three subheaders set false, false, true.
     */
    private void dissectLcid(Layer layer, MessageContext context, IDataInfo data,
            Field header, List<Field> subHeaders, int transportChannel) {
        if (transportChannel != 1 && transportChannel != 3 && transportChannel != 4) {
            return;
        }
        for (int index = 0; index < subHeaders.size(); index++) {
            IField subHeader = subHeaders.get(index);
            int lcid = subHeader.getField(STRING_LCID).getValue(int.class);
            switch (transportChannel) {
            case 1: {
                IDissector lcidDlsch = LcidDlschEnum.getLcidDlschDissector(lcid);
                context.set("IsLast", Boolean.toString(index == subHeaders.size() - 1));
                header.addChild(lcidDlsch.dissect(layer, (Field) subHeader, context, data));
            }
                break;
            case 3: {
                IDissector lcidMch = LcidMchEnum.getLcidMchDissector(lcid);
                context.set("IsLast", Boolean.toString(index == subHeaders.size() - 1));
                header.addChild(lcidMch.dissect(layer, (Field) subHeader, context, data));
            }
                break;
            case 4: {
                IDissector lcidUlsch = LcidUlschEnum.getLcidUlschDissector(lcid);
                context.set("IsLast", Boolean.toString(index == subHeaders.size() - 1));
                header.addChild(lcidUlsch.dissect(layer, (Field) subHeader, context, data));
            }
                break;
            default:
                // Nothing to do.
                break;
            }
        }
    }

    /**
     * The format value selects the length width: 0 reads a U7 length and any other value reads
     * U15. The format field must be created first because fields are read in creation order.
     */
    private void createFormatLength(final IDataInfo data, final Field subHeader) {
        Field format = data.createField(FIELD_MAC_CONTROL_FORMAT, FieldTypeRegistry.U1);
        subHeader.addChild(format);
        if (format.<Integer> getValue(int.class) == 0) {
            subHeader
                .addChild(data.createField(FIELD_MAC_CONTROL_LENGTH, FieldTypeRegistry.U7));
        }
        else {
            subHeader.addChild(data.createField(FIELD_MAC_CONTROL_LENGTH,
                FieldTypeRegistry.U15));
        }
    }

    /**
     * Creates the lcid field with the decoder for the channel (1 uses the DL-SCH type, 3 the MCH
     * type, 4 the UL-SCH type). It returns true only for LCIDs that carry format and length, such
     * as CCCH or IDENTITY on channel 1. For any other channel the incoming flag is returned as
     * passed.
     */
    private boolean createLcidField(final Field subHeader, final IDataInfo data,
            boolean doFormatLengthCheck, final int transportChannel) {
        boolean formatCheck = doFormatLengthCheck;
        Field lcid = null;
        switch (transportChannel) {
        case 1: {
            lcid = data.createField(FIELD_LCID, TYPE_MAC_LCID_DLSCH);
            LcidDlschEnum lcidEnum = LcidDlschEnum.getLcidDlschEnum(lcid.<Integer> getValue(int.class));
            formatCheck = lcidEnum == LcidDlschEnum.LCID_IDENTITY
                || lcidEnum == LcidDlschEnum.LCID_CCCH;
        }
            break;
        case 3: {
            lcid = data.createField(FIELD_LCID, TYPE_MAC_LCID_MCH);
            LcidMchEnum lcidMchEnum = LcidMchEnum.getLcidMchEnum(lcid.<Integer> getValue(int.class));
            formatCheck = lcidMchEnum == LcidMchEnum.LCID_MCCH
                || lcidMchEnum == LcidMchEnum.LCID_MTCH
                || lcidMchEnum == LcidMchEnum.LCID_MCH_SCHEDULING_INFORMATION;
        }
            break;
        case 4: {
            lcid = data.createField(FIELD_LCID, TYPE_MAC_LCID_ULSCH);
            LcidUlschEnum lcidUlschEnum = LcidUlschEnum.getLcidUlschEnum(lcid.<Integer> getValue(int.class));
            formatCheck = lcidUlschEnum == LcidUlschEnum.LCID_CCCH
                || lcidUlschEnum == LcidUlschEnum.LCID_IDENTITY
                || lcidUlschEnum == LcidUlschEnum.LCID_EXTENDED_POWER_HEADROOM_REPORT;
        }
            break;
        default:
            // Do nothing...
            break;
        }
        subHeader.addChild(lcid);
        return formatCheck;
    }
}

/*
 * Turns a length-prefixed supported codec list into one SysID child per entry, numbered from 1,
 * and repeats until no data remains. Each entry reads an 8-bit system identification shown as text
 * and an 8-bit bitmap length in octets. Eight one-bit codec flags always follow. A reserved bit
 * and seven more flags come only when the length exceeds 1, and the remaining bits become spare
 * only when it exceeds 2. Flags are read in call order, so reordering the getCodecBitmap calls
 * changes which codec each bit is reported as.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class SupportedCodecsDissector extends AbstractNasDissector {

    private final FieldInfo name;

    public SupportedCodecsDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);
        // Entry counter used only to name the children SysID1, SysID2 and so on.
        int i = 1;
        // Each pass reads at least 24 bits: two header octets and eight flags. The loop advances
        // until the element's data runs out.
        while (data.hasRemainingData()) {
            FieldInfo sysIdInfo = FieldUtility.createInfo("SysID" + i);
            // The U0 field is used only as a grouping parent for the entry's children.
            Field parentSysID = data.createField(sysIdInfo, FieldTypeRegistry.U0);

            FieldInfo systemIdentificationInfo = FieldUtility.createInfo("systemIdentification", "string");
            IFieldType systemIdentificationType = FieldUtility.createType(8, false);
            IDecoder systemIdentificationDecoder = new SystemIdentificationDecoder();
            FieldInfo lengthOfBitmapInfo = FieldUtility.createInfo("lengthOfBitmap", "int");

            Field systemIdentification = data.createField(systemIdentificationInfo, systemIdentificationType);
            systemIdentification.getType().setDecoder(systemIdentificationDecoder);
            parentSysID.addChild(systemIdentification);
            Field lengthOfBitmap = data.createField(lengthOfBitmapInfo, FieldTypeRegistry.U8);
            parentSysID.addChild(lengthOfBitmap);

            // The length is read before the flags because it decides how many flag and spare bits
            // follow.
            int lengthOfBitmapValue = lengthOfBitmap.getValue(int.class);
            // These eight flags are read even when the length is 0 or 1, so every entry consumes
            // at least one bitmap octet.
            parentSysID.addChild(getCodecBitmap("tdma-efr", data));
            parentSysID.addChild(getCodecBitmap("umts-amr-2", data));
            parentSysID.addChild(getCodecBitmap("umts-amr", data));
            parentSysID.addChild(getCodecBitmap("hr-amr", data));
            parentSysID.addChild(getCodecBitmap("fr-amr", data));
            parentSysID.addChild(getCodecBitmap("gsm-efr", data));
            parentSysID.addChild(getCodecBitmap("gsm-hr", data));
            parentSysID.addChild(getCodecBitmap("gsm-fr", data));

            // Example: length 2 reads 8 + 1 + 7 = 16 bits, which is the two octets, and no spare.
            if (lengthOfBitmapValue > 1) {
                FieldInfo reservedInfo = FieldUtility.createInfo("reserved");
                Field reserved = data.createField(reservedInfo, FieldTypeRegistry.U1);
                parentSysID.addChild(reserved);

                parentSysID.addChild(getCodecBitmap("umts-evs", data));
                parentSysID.addChild(getCodecBitmap("ohr-amr-wb", data));
                parentSysID.addChild(getCodecBitmap("ofr-amr-wb", data));
                parentSysID.addChild(getCodecBitmap("ohr-amr", data));
                parentSysID.addChild(getCodecBitmap("umts-amr-wb", data));
                parentSysID.addChild(getCodecBitmap("fr-amr-wb", data));
                parentSysID.addChild(getCodecBitmap("pdc-efr", data));
            }

            if (lengthOfBitmapValue > 2) {
                // bitmap length is in octets; the first two octets (16 bits) are already consumed
                FieldInfo spareInfo = FieldUtility.createInfo("spare");
                // Example: length 4 gives 4 * 8 - 16 = 16 spare bits, keeping the entry aligned
                // with its declared length.
                IFieldType spareType = FieldUtility.createType(lengthOfBitmapValue * 8 - 16, false);
                Field spare = data.createField(spareInfo, spareType);
                parentSysID.addChild(spare);
            }
            parentInfo.addChild(parentSysID);
            i++;
        }
        return parentInfo;
    }


    /**
     * Creates a new one-bit field named after the codec, with its own CodecBitmapDecoder. It does
     * not attach the field to any parent; the caller must add it.
     */
    public static Field getCodecBitmap(String codecName, IDataInfo data){
        FieldInfo codecBitmapInfo = FieldUtility.createInfo(codecName, "string");
        IDecoder codecBitmapDecoder = new CodecBitmapDecoder();
        Field codecBitmap  = data.createField(codecBitmapInfo, FieldUtility.createType(1, false));
        codecBitmap.getType().setDecoder(codecBitmapDecoder);
        return codecBitmap;
    }
}

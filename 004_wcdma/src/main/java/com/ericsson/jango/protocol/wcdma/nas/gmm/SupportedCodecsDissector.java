package com.ericsson.jango.protocol.wcdma.nas.gmm;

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
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * This class encapsulates the dissection and tree structuring of the "Supported Codecs" information element.
 *
 */
public class SupportedCodecsDissector extends AbstractNasDissector {

    private final FieldInfo name;

    /**
     * 
     * @param name
     *            The FieldInfo instance that is used to uniquely identify the Field instance for the Information Element
     * @param iei
     *            The IEI (8 bits) id for the field
     */
    public SupportedCodecsDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);
        int i = 1;
        while (data.hasRemainingData()) {
            // Each pass of the loop reads one system entry until the data runs out, numbered
            // SysID1, SysID2 and so on. An empty value gives a root field with no children.
            FieldInfo sysIdInfo = FieldUtility.createInfo("SysID" + i);
            // The SysID field has zero width and only groups the children read after it.
            Field parentSysID = data.createField(sysIdInfo, FieldTypeRegistry.U0);
            // System Identification (8 bits)	
            FieldInfo systemIdentificationInfo = FieldUtility.createInfo("systemIdentification", "string");
            IFieldType systemIdentificationType = FieldUtility.createType(8, false);
            IDecoder systemIdentificationDecoder = new SystemIdentificationDecoder();
            FieldInfo lengthOfBitmapInfo = FieldUtility.createInfo("lengthOfBitmap", "int");
            Field systemIdentification = data.createField(systemIdentificationInfo, systemIdentificationType);
            systemIdentification.getType().setDecoder(systemIdentificationDecoder);
            parentSysID.addChild(systemIdentification);
            Field lengthOfBitmap = data.createField(lengthOfBitmapInfo, FieldTypeRegistry.U8);
            parentSysID.addChild(lengthOfBitmap);
            // The bitmap length is in octets and decides how many more octets follow. The first
            // eight codec bits are always read, even when the length is 0.
            int lengthOfBitmapValue = lengthOfBitmap.getValue(int.class);	
            // TDMA EFR Codec status (1 bit)
            parentSysID.addChild(getCodecBitmap("tdma-efr", data));
            // UMTS AMR 2 Codec status (1 bit)	
            parentSysID.addChild(getCodecBitmap("umts-amr-2", data));
            // UMTS AMR Codec Status (1 bit)
            parentSysID.addChild(getCodecBitmap("umts-amr", data));
            // 	HR AMR Codec Status (1 bit)
            parentSysID.addChild(getCodecBitmap("hr-amr", data));
            // FR AMR Codec Status (1 bit)
            parentSysID.addChild(getCodecBitmap("fr-amr", data));
            // GSM EFR Codec Status (1 bit)
            parentSysID.addChild(getCodecBitmap("gsm-efr", data));
            // GSM HR Codec Status (1 bit)	
            parentSysID.addChild(getCodecBitmap("gsm-hr", data));
            // GSM FR Codec Status (1 bit)	
            parentSysID.addChild(getCodecBitmap("gsm-fr", data));

            // The second bitmap octet is present when the bitmap is longer than one octet.

            if (lengthOfBitmapValue > 1) {
                // Reserved (1 bit)
                FieldInfo reservedInfo = FieldUtility.createInfo("reserved");
                Field reserved = data.createField(reservedInfo, FieldTypeRegistry.U1);
                parentSysID.addChild(reserved);
                // UMTS EVS Codec Status (1 bit)   
                parentSysID.addChild(getCodecBitmap("umts-evs", data));
                // OHR AMR WB Codec Status (1 bit)
                parentSysID.addChild(getCodecBitmap("ohr-amr-wb", data));
                // OFR AMR WB Codec Status (1 bit)
                parentSysID.addChild(getCodecBitmap("ofr-amr-wb", data));
                // OHR AMR Codec Status (1 bit) 
                parentSysID.addChild(getCodecBitmap("ohr-amr", data));
                // UMTS AMR WB Codec Status (1 bit)	
                parentSysID.addChild(getCodecBitmap("umts-amr-wb", data));
                // FR AMR WB Codec Status (1 bit) 	
                parentSysID.addChild(getCodecBitmap("fr-amr-wb", data));
                // PDC EFR Codec Status (1 bit)	
                parentSysID.addChild(getCodecBitmap("pdc-efr", data));
            }
            // Any bitmap bits beyond the first 16 are read as spare.
            if ( lengthOfBitmapValue > 2) {
                // Spare
                FieldInfo spareInfo = FieldUtility.createInfo("spare");
                // The first two bitmap octets are read bit by bit above, so only the rest is
                // spare. For example, a length of 4 gives 4*8-16 = 16 spare bits.
                IFieldType spareType = FieldUtility.createType(lengthOfBitmapValue * 8 - 16 ,false);
                Field spare = data.createField(spareInfo, spareType);
                parentSysID.addChild(spare);
            }
            // The entry is attached only after all its bits are read, so children keep the order
            // of the wire.
            parentInfo.addChild(parentSysID);
            i++;
        }
        return parentInfo;
    }

    /**
     * This reads one bit from the current position and attaches a decoder to that field's type.
     * The call order therefore follows the bit order within the octet.
     */
    public static Field getCodecBitmap(String codecName, IDataInfo data) {
        FieldInfo codecBitmapInfo = FieldUtility.createInfo(codecName, "string");;
        IDecoder codecBitmapDecoder = new CodecBitmapDecoder();
        Field codecBitmap = data.createField(codecBitmapInfo, FieldUtility.createType(1, false));
        codecBitmap.getType().setDecoder(codecBitmapDecoder);
        return codecBitmap;
    }
}

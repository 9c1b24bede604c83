/*
 * Decodes NSSAI-style elements framed by a TLV with an 8-bit IEI, choosing one of three layouts by
 * the name in the constructor's field info. The name sNSSAI means a single S-NSSAI whose octet
 * count is the whole value. The name rejectedNSSAI means a list whose entries start with a 4-bit
 * length and a 4-bit cause. Any other name means a list whose entries start with an 8-bit length.
 * In every layout, addSNSSAI reads the SST and then the optional parts selected by the entry
 * length.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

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

public class NssaiDissector extends AbstractNasDissector {

    private static final FieldInfo NSSAI_LENGTH_INFO = FieldUtility.createInfo("length", "int");
    private static final IFieldType NSSAI_LENGTH_TYPE = FieldUtility.createType(8, false);
    /**
     * Only four bits wide, because in a rejected entry the length shares its octet with the 4-bit
     * cause.
     */
    private static final IFieldType REJECTED_NSSAI_LENGTH_TYPE = FieldUtility.createType(4, false);

    private static final FieldInfo SST_INFO = FieldUtility.createInfo("sst", "string");
    private static final IFieldType SST_TYPE = FieldUtility.createType(8, false);
    private static final IDecoder SST_DECODER = new SSTDecoder();

    private static final FieldInfo SD_INFO = FieldUtility.createInfo("sd", "int");
    private static final IFieldType SD_TYPE = FieldUtility.createType(24, false);

    private static final FieldInfo HPLMN_SST_INFO = FieldUtility.createInfo("hplmnSst", "int");
    private static final IFieldType HPLMN_SST_TYPE = FieldUtility.createType(8, false);

    private static final FieldInfo HPLMN_SD_INFO = FieldUtility.createInfo("hplmnSd", "int");
    private static final IFieldType HPLMN_SD_TYPE = FieldUtility.createType(24, false);

    private static final FieldInfo CAUSE_INFO = FieldUtility.createInfo("cause", "string");
    private static final IFieldType CAUSE_TYPE = FieldUtility.createType(4, false);
    private static final IDecoder CAUSE_DECODER = new CauseDecoder();
    private static final String SNSSAI = "sNSSAI";

    private final FieldInfo fieldInfo;

    public NssaiDissector(FieldInfo fieldInfo, int iei) {
        super(new TLVDissector(fieldInfo, 8, iei, 8));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field nssaiRootField;
        nssaiRootField = createRootField(data, fieldInfo);
        if (SNSSAI.equals(fieldInfo.getName())) {
            // The whole value is one S-NSSAI, so its octet count picks the optional parts; for
            // example, a 4-octet value gives SST plus SD.
            int sNssaiLength = data.getByteLength();
            addSNSSAI(nssaiRootField, sNssaiLength, data);
        } else if ("rejectedNSSAI".equals(fieldInfo.getName())) {
            handleRejectedNssai(data, nssaiRootField);
        } else {
            int length = data.getByteLength();
            int i = 1;
            // Each pass consumes a one-octet length plus that many octets. A 7-octet value holding
            // entries of lengths 1 and 4 counts down 7 → 5 → 0, so the loop ends after two entries
            // named sNSSAI1 and sNSSAI2.
            while (length > 0) {
                Field sNssaiField = data.createField(FieldUtility.createInfo(SNSSAI + i),
                        FieldTypeRegistry.U0);

                Field sNssaiLengthField = data.createField(NSSAI_LENGTH_INFO, NSSAI_LENGTH_TYPE);
                sNssaiField.addChild(sNssaiLengthField);

                int sNssaiLength = (Integer) sNssaiLengthField.getValue(int.class);
                nssaiRootField.addChild(addSNSSAI(sNssaiField, sNssaiLength, data));

                length -= (sNssaiLength + 1);
                i++;
            }
        }

        return nssaiRootField;
    }


    /**
     * The SST is always read, then the entry length decides what follows. A length of 2 adds the
     * HPLMN SST, 4 adds the SD, 5 adds the SD and HPLMN SST, and 8 adds the SD, HPLMN SST and
     * HPLMN SD. Any other length, such as 1, leaves only the SST.
     */
    public Field addSNSSAI(Field sNssaiField, int sNssaiLength, IDataInfo data) {

        Field sst = data.createField(SST_INFO, SST_TYPE);
        sst.getType().setDecoder(SST_DECODER);
        sNssaiField.addChild(sst);

        switch (sNssaiLength) {
            case 2:
                //two octet length with hPLMN SST
                addHPLMNSST(sNssaiField, data);
                break;
            case 4:
                // four octet length with SD
                addSD(sNssaiField, data);
                break;

            case 5:
                addSD(sNssaiField, data);
                addHPLMNSST(sNssaiField, data);
                break;
            case 8:
                addSD(sNssaiField, data);
                addHPLMNSST(sNssaiField, data);
                addHPLMNSD(sNssaiField, data);
                break;
            default:
                break;
        }
        return sNssaiField;
    }

    /**
     * Each helper reads at the current position, so the order in which addSNSSAI calls them fixes
     * the wire order.
     */
    public void addHPLMNSST(Field nssaiRootField, IDataInfo data) {
        Field hplmnSst = data.createField(HPLMN_SST_INFO, HPLMN_SST_TYPE);
        nssaiRootField.addChild(hplmnSst);
    }

    public void addSD(Field nssaiRootField, IDataInfo data) {
        Field sd = data.createField(SD_INFO, SD_TYPE);
        nssaiRootField.addChild(sd);
    }

    public void addHPLMNSD(Field nssaiRootField, IDataInfo data) {
        Field hplmnSd = data.createField(HPLMN_SD_INFO, HPLMN_SD_TYPE);
        nssaiRootField.addChild(hplmnSd);
    }


    /**
     * Each entry's first octet holds the 4-bit length and then the 4-bit cause, which is why the
     * count drops by the length plus one octet, as in the plain list.
     */
    private void handleRejectedNssai(IDataInfo data, Field nssaiRootField) {

        int length = data.getByteLength();
        int i = 1;
        while (length > 0) {
            Field sNssaiField = data.createField(FieldUtility.createInfo(SNSSAI + i),
                    FieldTypeRegistry.U0);

            Field sNssaiLengthField = data.createField(NSSAI_LENGTH_INFO, REJECTED_NSSAI_LENGTH_TYPE);
            sNssaiField.addChild(sNssaiLengthField);

            int sNssaiLength = (Integer) sNssaiLengthField.getValue(int.class);

            Field cause = data.createField(CAUSE_INFO, CAUSE_TYPE);
            cause.getType().setDecoder(CAUSE_DECODER);
            sNssaiField.addChild(cause);

            nssaiRootField.addChild(addSNSSAI(sNssaiField, sNssaiLength, data));

            length -= (sNssaiLength + 1);
            i++;
        }
    }
}

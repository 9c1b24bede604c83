/*
 * Decodes RIM information elements into a field tree by moving a shared bit position through an
 * IDataInfo buffer. Every container decoder except decodeReportingCellIdentifier adds a zero-width
 * parent, then an IEI octet from decodeIEI, a one- or two-octet length from decodeLength, then its
 * value fields, so the buffer must sit on the element's IEI octet. Where a decoder needs the raw
 * number, it is first peeked with get or read through a temporary field, and the position rewound.
 * The decoded length is only shown; trailing data such as UTRA SI takes all remaining bits.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Common library class for the decoding of RIM protocol (Container level).
 */
public class BaseRimContainer {

    // RIM value codes
    public static final int RAN_INFORMATION_REQUEST_APPLICATION_CONTAINER = 0x4D;
    public static final int RAN_INFORMATION_APPLICATION_CONTAINER = 0x4E;
    public static final int RIM_PROTOCOL_VERSION_NUMBER = 0x55;
    public static final int APPLICATION_ERROR_CONTAINER = 0x56;
    public static final int RAN_INFORMATION_REQUEST_RIM_CONTAINER = 0x57;
    public static final int RAN_INFORMATION_RIM_CONTAINER = 0x58;
    public static final int RAN_INFORMATION_APPLICATION_ERROR_RIM_CONTAINER = 0x59;
    public static final int RAN_INFORMATION_ACK_RIM_CONTAINER = 0x5A;
    public static final int RAN_INFORMATION_ERROR_RIM_CONTAINER = 0x5B;
    /**
     * Of these codes, only 0x4D and 0x4E are compared in this class, when decodeApplicationErrer
     * picks the erroneous container layout.
     */
    public static final int RIM_APPLICATION_IDENTITY = 0x4B;
    public static final int RIM_SEQUENCE_NUMBER = 0x4C;
    public static final int RIM_PDU_INDICATION = 0x4F;
    public static final int RIM_ROUTING_INFORMATION = 0x54;

    /**
     * Dissects a RIM length
     */
    public Field decodeLength(final IDataInfo data) {

        IFieldType lengthType = null;
        int length = 0;
        FieldInfo lengthInfo;
        lengthInfo = FieldUtility.createInfo("Length", "string");
        // tmp is sized for the two-octet form; the one-bit peek lands in tmp[0] and leaves the
        // position unchanged.
        byte[] tmp = new byte[2];
        // check what sort of length we have
        data.get(tmp, data.getCurrentPosition(), 1);
        // The peeked first bit selects the form: 0 means a two-octet length, 1 a one-octet length
        // with seven length bits.
        if (tmp[0] == 0) {
            // 16 bit length
            data.get(tmp, data.getCurrentPosition(), 16);
            lengthType = FieldUtility.createType(16, false);
            // Both octets are combined as unsigned values with the flag bit 0 on top, so octets
            // 0x01 0x2C give 300.
            length = ((tmp[0] & 0x00FF) << 8) | (tmp[1] & 0x00FF);
            lengthType.setDecoder(new SetLengthDecoder(length));

        } else if (tmp[0] == 1) {
            // 8 bit length
            data.movePosition(1);
            // Clears the value left by the one-bit peek so only the seven length bits end up in
            // tmp[0].
            tmp[0] = 0;
            // Reads the seven bits after the flag; stepping back afterwards lets the 8-bit field
            // start at the flag and cover the whole octet, so octet 0x85 gives length 5.
            data.get(tmp, data.getCurrentPosition(), 7);
            data.movePosition(-1);
            lengthType = FieldUtility.createType(8, false);
            length = tmp[0];
            lengthType.setDecoder(new SetLengthDecoder(length));
        }
        // createField takes the field at the current position and moves past it, 8 or 16 bits
        // here, so the next reader starts at the value.
        return data.createField(lengthInfo, lengthType);
    }

    /**
     * Dissects a RIM Information Element Identifier
     */
    public Field decodeIEI(final IDataInfo data) {

        byte[] iei = new byte[1];
        // Peeks the IEI octet for the decoder; createField below consumes it, so octet 0x4B is
        // shown as "0x4B".
        data.get(iei, data.getCurrentPosition(), 8);
        FieldInfo ieiInfo = FieldUtility.createInfo("IEI", "string");

        IFieldType ieiType = FieldUtility.createType(8, false);
        ieiType.setDecoder(new IEIDecoder((int) iei[0]));

        return data.createField(ieiInfo, ieiType);
    }

    /**
     * Returns the value of the next RIM IEI
     * 
     * @param data
     *            a buffer positioned at the beginning of a RIM IEI
     * @return RIM IEI value
     */
    public int getIeiValue(final IDataInfo data) {
        // Returns 0 when nothing is left; 0 matches no IEI constant, so decodeApplicationErrer
        // then takes its unknown branch and reports "IEI = 0".
        if (data.getRemainingLength() <= 0) {
            return 0;
        }

        byte[] iei = new byte[1];
        data.get(iei, data.getCurrentPosition(), 8);
        FieldInfo ieiInfo = FieldUtility.createInfo("IEI", "string");

        IFieldType ieiType = FieldUtility.createType(8, false);
        ieiType.setDecoder(new IEIDecoder((int) iei[0]));
        Field field = data.createField(ieiInfo, ieiType);

        // Rewinds the 8 bits createField moved past, so the call only peeks and the caller's next
        // decodeIEI reads the same octet.
        data.movePosition(-8);
        return (Integer) field.getValue(int.class);
    }

    /**
     * Dissects RIM Application Identity information container
     */
    public Field decodeRimApplicationIdentity(final IDataInfo data) {

        FieldInfo rimApplicationIdentityINFO = FieldUtility.createInfo("RIM Application Identity");
        IFieldType rimApplicationIdentityTYPE = FieldUtility.createType(0, false);
        // A zero-width parent that only groups children and consumes no bits; the other containers
        // use the same pattern.
        Field rimApplicationIdentityField = data.createField(rimApplicationIdentityINFO, rimApplicationIdentityTYPE);
        rimApplicationIdentityField.addChild(decodeIEI(data));
        rimApplicationIdentityField.addChild(decodeLength(data));
        FieldInfo appIdentityValueINFO = FieldUtility.createInfo("RIM Application Identity", "string");
        IFieldType appIdentityValueTYPE = FieldUtility.createType(8, false);
        appIdentityValueTYPE.setDecoder(new AppIdentityNameDecoder());
        // The identity is always one octet whatever the length says: octets 4B 81 05 give IEI
        // "0x4B", Length 1 and identity "UTRA SI".
        rimApplicationIdentityField.addChild(data.createField(appIdentityValueINFO, appIdentityValueTYPE));

        return rimApplicationIdentityField;
    }

    /**
     * Dissects RIM Sequence Number information container
     */
    public Field decodeRimSequenceNumber(final IDataInfo data) {
        FieldInfo rimSequenceNumberINFO = FieldUtility.createInfo("RIM Sequence Number", "string");

        IFieldType rimSequenceNumberTYPEtmp = FieldUtility.createType(0, false);
        Field rimSequenceNumberField = data.createField(rimSequenceNumberINFO, rimSequenceNumberTYPEtmp);
        rimSequenceNumberField.addChild(decodeIEI(data));
        rimSequenceNumberField.addChild(decodeLength(data));

        IFieldType rimSequenceNumberTYPE = FieldUtility.createType(32, false);
        // A temporary field used only to read the number; it is never added to the tree.
        Field rimSeqenceFieldTmp = data.createField(rimSequenceNumberINFO, rimSequenceNumberTYPE);
        // The value is read before setDecoder is called further down on the same shared type
        // object.
        int sequenceValue = (Integer) rimSeqenceFieldTmp.getValue(int.class);
        // Rewinds over the temporary field so the peek and the final field cover the same 32 bits.
        data.movePosition(-32);

        byte[] rimSquenceNumber = new byte[4];
        data.get(rimSquenceNumber, data.getCurrentPosition(), 32);

        // The decoder receives both forms of the same bits, e.g. octets 00 00 01 00 and the value
        // 256.
        rimSequenceNumberTYPE.setDecoder(new RimSequenceNumberDecoder(rimSquenceNumber, sequenceValue));
        Field rimSeqenceField = data.createField(rimSequenceNumberINFO, rimSequenceNumberTYPE);
        rimSequenceNumberField.addChild(rimSeqenceField);
        return rimSequenceNumberField;
    }

    /**
     * Dissects RIM PDU Indication information container
     */
    public Field decodeRimPduIndication(final IDataInfo data) {
        FieldInfo rimPduIndicationINFO = FieldUtility.createInfo("RIM PDU Indication");
        IFieldType rimPduIndicationTYPE = FieldUtility.createType(0, false);
        Field rimPduIndicationField = data.createField(rimPduIndicationINFO, rimPduIndicationTYPE);
        rimPduIndicationField.addChild(decodeIEI(data));
        rimPduIndicationField.addChild(decodeLength(data));

        FieldInfo rimPduTypeINFO = FieldUtility.createInfo("PDU Type Extension", "string");
        IFieldType rimPduIndicationType = FieldUtility.createType(8, false);
        // A temporary field used only to read the octet; it is not added to the tree.
        Field rimPduIndicationTmp = data.createField(rimPduTypeINFO, rimPduIndicationType);

        // Shifting right drops the lowest bit, which is the ACK flag read below, so raw octet 0x03
        // passes 1 to the decoder.
        int value = ((Integer) rimPduIndicationTmp.getValue(int.class)).intValue() >> 1;
        // Rewinds so the displayed field covers the same octet.
        data.movePosition(-8);
        rimPduIndicationType.setDecoder(new RimPduIndicationsRanInformationDecoder(value));

        Field rimPduIndication = data.createField(rimPduTypeINFO, rimPduIndicationType);
        rimPduIndicationField.addChild(rimPduIndication);

        FieldInfo ackInfo = FieldUtility.createInfo("ACK requested ", "string");
        // Zero width: the ACK field consumes nothing and shows the lowest bit of the PDU type
        // field's integer value, so raw octet 0x03 gives "True" and 0x02 "False".
        IFieldType ackType = FieldUtility.createType(0, false);
        ackType.setDecoder(new AckRequestDecoder(((Integer) rimPduIndication.getValue(int.class)).intValue() & 1));
        rimPduIndicationField.addChild(data.createField(ackInfo, ackType));

        return rimPduIndicationField;
    }

    /**
     * Dissects RIM Protocol Version Number information container
     */
    public Field decodeRimProtocolVersionNumber(final IDataInfo data) {

        FieldInfo rimProtocolVersionNumberINFO = FieldUtility.createInfo("RIM Protocol Version Number");
        IFieldType rimProtocolVersionNumberTYPE = FieldUtility.createType(0, false);
        Field rimProtocolVersionField = data.createField(rimProtocolVersionNumberINFO, rimProtocolVersionNumberTYPE);
        rimProtocolVersionField.addChild(decodeIEI(data));
        rimProtocolVersionField.addChild(decodeLength(data));

        FieldInfo rimVersionInfo = FieldUtility.createInfo("RIM Protocol Version Number", "string");
        IFieldType rimVersionType = FieldUtility.createType(8, false);
        // The version is one octet directly after the length field.
        rimVersionType.setDecoder(new RimVersionDecoder());
        rimProtocolVersionField.addChild(data.createField(rimVersionInfo, rimVersionType));

        return rimProtocolVersionField;
    }

    /**
     * Dissects RIM Application Container
     */
    public Field decodeRimApplication(final IDataInfo data) {

        FieldInfo rimApplicationContainerINFO = FieldUtility.createInfo("Application Container");
        IFieldType rimApplicationContainerTYPE = FieldUtility.createType(0, false);
        Field rimApplicationContainerField = data.createField(rimApplicationContainerINFO, rimApplicationContainerTYPE);
        rimApplicationContainerField.addChild(decodeIEI(data));
        rimApplicationContainerField.addChild(decodeLength(data));
        // The reporting cell identifier consumes nine octets before the UTRA SI data.
        rimApplicationContainerField.addChild(decodeReportingCellIdentifier(data));
        // Sized by getRemainingLength, not the decoded length, so the UTRA SI field takes every
        // remaining bit and the container has to end the buffer.
        IFieldType utransiType = FieldUtility.createType(data.getRemainingLength(), false);
        FieldInfo utransiInfo = FieldUtility.createInfo("UTRA SI Container ", "binary");
        Field utransiField = data.createField(utransiInfo, utransiType);
        rimApplicationContainerField.addChild(utransiField);

        return rimApplicationContainerField;
    }

    /**
     * Dissects RIM Application Request Container
     */
    public Field decodeRimApplicationRequestContainer(final IDataInfo data) {

        FieldInfo rimApplicationContainerINFO = FieldUtility.createInfo("Application Container");
        IFieldType rimApplicationContainerTYPE = FieldUtility.createType(0, false);
        Field rimApplicationContainerField = data.createField(rimApplicationContainerINFO, rimApplicationContainerTYPE);
        rimApplicationContainerField.addChild(decodeIEI(data));
        rimApplicationContainerField.addChild(decodeLength(data));
        // The same layout as decodeRimApplication without the trailing UTRA SI field, so any bits
        // after the cell identifier stay unread.
        rimApplicationContainerField.addChild(decodeReportingCellIdentifier(data));

        return rimApplicationContainerField;
    }

    /**
     * Dissects RIM Cause
     */
    public Field decodeRimCause(final IDataInfo data) {
        FieldInfo rimCauseINFO = FieldUtility.createInfo("Rim Cause ");
        IFieldType rimCauseTYPE = FieldUtility.createType(0, false);
        Field rimCauseField = data.createField(rimCauseINFO, rimCauseTYPE);
        rimCauseField.addChild(decodeIEI(data));
        rimCauseField.addChild(decodeLength(data));

        FieldInfo rimCauseNameINFO = FieldUtility.createInfo("Cause ");
        IFieldType rimCauseNameTYPE = FieldUtility.createType(8, false);
        // The cause is one octet after the IEI and length.
        rimCauseNameTYPE.setDecoder(new RimCauseDecoder());
        rimCauseField.addChild(data.createField(rimCauseNameINFO, rimCauseNameTYPE));

        return rimCauseField;
    }

    /**
     * Dissects RIM PDU in error type container
     */
    public Field decodeRimPduInError(final IDataInfo data) {
        FieldInfo rimPDUInErrorINFO = FieldUtility.createInfo("PDU in Error ");
        IFieldType rimPDUInErrorTYPE = FieldUtility.createType(0, false);
        Field rimPDUInErrorField = data.createField(rimPDUInErrorINFO, rimPDUInErrorTYPE);
        rimPDUInErrorField.addChild(decodeIEI(data));
        rimPDUInErrorField.addChild(decodeLength(data));

        FieldInfo rimErrorneousRimPduINFO = FieldUtility.createInfo("PDU in Error ");
        IFieldType rimErrorneousRimPduTYPE = FieldUtility.createType(8, false);
        // The first octet of the erroneous PDU is shown as its PDU type.
        rimErrorneousRimPduTYPE.setDecoder(new PduTypeDecoder());
        rimPDUInErrorField.addChild(data.createField(rimErrorneousRimPduINFO, rimErrorneousRimPduTYPE));
        // The rest of the erroneous PDU, up to the end of this last IE.
        rimPDUInErrorField.addChild(data.createField(FieldUtility.createInfo("Erroneous PDU "),
                FieldUtility.createType(data.getRemainingLength(), false)));

        return rimPDUInErrorField;
    }

    /**
     * Dissects Application error container
     */
    public Field decodeApplicationErrer(final IDataInfo data) {
        FieldInfo rimApplicationErrorContainerINFO = FieldUtility.createInfo("Application Error Container ");
        IFieldType rimApplicationErrorContainerTYPE = FieldUtility.createType(0, false);
        Field rimApplicationErrorContainerField = data.createField(rimApplicationErrorContainerINFO,
                rimApplicationErrorContainerTYPE);
        rimApplicationErrorContainerField.addChild(decodeIEI(data));
        rimApplicationErrorContainerField.addChild(decodeLength(data));
        FieldInfo rimUtraSiCauseINFO = FieldUtility.createInfo("Utra Si Cause ");
        IFieldType rimUtraSiCauseTYPE = FieldUtility.createType(8, false);
        rimUtraSiCauseTYPE.setDecoder(new UtraSiCauseDecoder());
        // The cause octet comes before the erroneous container, so the peek below sees that
        // container's IEI.
        rimApplicationErrorContainerField.addChild(data.createField(rimUtraSiCauseINFO, rimUtraSiCauseTYPE));

        // Peeks the next IEI to choose the erroneous container's layout; each branch then reads
        // the container's own IEI.
        int ieiValue = getIeiValue(data);
        if (ieiValue == BaseRimContainer.RAN_INFORMATION_REQUEST_APPLICATION_CONTAINER) {
            // RAN Information Request Application Container
            FieldInfo rimErrorApplicationContainerINFO = FieldUtility
                    .createInfo("Erroneous Application Container ");
            IFieldType rimErrorApplicationContainerTYPE = FieldUtility.createType(0, false);
            Field rimErrorApplicationContainerField = data.createField(rimErrorApplicationContainerINFO,
                    rimErrorApplicationContainerTYPE);
            rimErrorApplicationContainerField.addChild(decodeIEI(data));
            rimErrorApplicationContainerField.addChild(decodeLength(data));
            rimErrorApplicationContainerField.addChild(decodeReportingCellIdentifier(data));
            rimApplicationErrorContainerField.addChild(rimErrorApplicationContainerField);
        } else if (ieiValue == BaseRimContainer.RAN_INFORMATION_APPLICATION_CONTAINER) {
            // RAN Information Application Container
            FieldInfo rimErrorApplicationContainerINFO = FieldUtility
                    .createInfo("Erroneous Application Container ");
            IFieldType rimErrorApplicationContainerTYPE = FieldUtility.createType(0, false);
            Field rimErrorApplicationContainerField = data.createField(rimErrorApplicationContainerINFO,
                    rimErrorApplicationContainerTYPE);
            rimErrorApplicationContainerField.addChild(decodeIEI(data));
            rimErrorApplicationContainerField.addChild(decodeLength(data));
            rimErrorApplicationContainerField.addChild(decodeReportingCellIdentifier(data));
            // As in decodeRimApplication, the UTRA SI data takes all remaining bits.
            IFieldType utransiType = FieldUtility.createType(data.getRemainingLength(), false);
            FieldInfo utransiInfo = FieldUtility.createInfo("UTRA SI Container ", "binary");
            Field utransiField = data.createField(utransiInfo, utransiType);
            rimErrorApplicationContainerField.addChild(utransiField);
            rimApplicationErrorContainerField.addChild(rimErrorApplicationContainerField);
        } else {
            // Unknown - No container
            FieldInfo rimApplicationErrorINFO = FieldUtility
                    .createInfo("Error in Application Error Container. Unknown erroneous Application Container. IEI = "
                            + ieiValue);
            // Zero width: the label carries the IEI in decimal, e.g. "IEI = 90" for 0x5A, and no
            // bits are consumed, so any remaining data stays unread.
            IFieldType rimApplicationErrorTYPE = FieldUtility.createType(0, false);
            rimApplicationErrorContainerField.addChild(data.createField(rimApplicationErrorINFO,
                    rimApplicationErrorTYPE));
        }

        return rimApplicationErrorContainerField;
    }

    /**
     * Dissects Reporting Cell Identifier
     */
    public Field decodeReportingCellIdentifier(final IDataInfo data) {
        FieldInfo rimReportingCellIdentifierINFO = FieldUtility.createInfo("Reporting Cell Identifier");
        IFieldType rimReportingCellIdentifierTYPE = FieldUtility.createType(0, false);

        Field rimReportingCellIdentifierField = data.createField(rimReportingCellIdentifierINFO,
                rimReportingCellIdentifierTYPE);
        // Skips one octet that gets no field; with the second skip this element moves 8 + 24 + 8 +
        // 32 = 72 bits, nine octets.
        data.movePosition(8);
        FieldInfo plmnInfo = FieldUtility.createInfo("PLMN", "binary");
        IFieldType plmnType = FieldUtility.createType(24, false);
        Field plmnField = data.createField(plmnInfo, plmnType);
        rimReportingCellIdentifierField.addChild(plmnField);

        // Skips another unlabeled octet between the PLMN and the cell identity.
        data.movePosition(8);

        IFieldType utrancellidType = FieldUtility.createType(32, false);
        FieldInfo utrancellidInfo = FieldUtility.createInfo("UTRAN Cell identity ");
        byte[] ucid = new byte[4];
        // Peeks the four cell-identity octets for UcidDecoder; the createField below consumes
        // them.
        data.get(ucid, data.getCurrentPosition(), 32);
        utrancellidType.setDecoder(new UcidDecoder(ucid));

        Field utrancellidField = data.createField(utrancellidInfo, utrancellidType);
        rimReportingCellIdentifierField.addChild(utrancellidField);

        return rimReportingCellIdentifierField;
    }
}

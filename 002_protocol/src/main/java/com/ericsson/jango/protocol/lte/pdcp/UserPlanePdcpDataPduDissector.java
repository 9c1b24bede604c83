/*
 * Dissects a user-plane PDCP data PDU into one root field holding the D/C flag, an optional
 * reserved run, the PDCP sequence number and then either raw data or a ROHC dissection; control
 * PDUs instead get a PDU type and a ROHC feedback packet or status report. The SN width code and
 * the ROHC switch come from the parent layer: under a HiCap parent they are parsed out of a trace
 * string found through the common header, elsewhere the width is read from the wavejudge dataPdcp
 * field. A HiCap trace whose trace object resolves to the compressed ROHC name skips every PDCP
 * header field and goes straight to the ROHC dissector. Fields are created in wire order, so the
 * order of the createField calls is the packet layout.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class does the dissection of a user plane PDCP data PDU.
 */
public class UserPlanePdcpDataPduDissector extends AbstractDissector {

    /**
     * Field names walked through the HiCap common header to reach the trace string, the header
     * version and the identifiers used to look up the trace specification.
     */
    private static final String STRING_LIST_VERSION = "stringListVersion";
    private static final String TRACE_ID = "traceId";
    private static final String PRODUCER_ID = "producerId";
    private static final String TRACE_STRING = "traceString";
    private static final String TRACE_BUS_WH_HEADER = "traceBusWhHeader";
    private static final String TRACE_BUS_HEADER = "traceBusHeader";
    private static final String LDM_TRACE_HEADER = "ldmTraceHeader";
    private static final String HEADER_VERSION = "headerVersion";
    private static final String TRACES = "traces";
    private static final String COMMON_HEADER = "commonHeader";
    /**
     * The field containing this whole dissection information.
     */
    private static final FieldInfo FIELD_USER_PLANE_PDCP_DATA_PDU = FieldUtility.createInfo("userPlanePdcpDataPdu");

    /**
     * Regular expression Pattern used to find pdcpSNLength.
     */
    private static final Pattern PATTERN_PDCP_SN_LENGTH = Pattern.compile("pdcpSNLength=(\\d+)");

    /**
     * The information for the D/C field.
     */
    private static final FieldInfo FIELD_DATA_CONTROL = FieldUtility.createInfo("dataControl", "string");
    /**
     * The type for the D/C field.
     */
    private static final IFieldType TYPE_DATA_CONTROL = FieldUtility.createType(1, false);

    /**
     * The information for the PDU type field.
     */
    private static final FieldInfo FIELD_PDU_TYPE = FieldUtility.createInfo("pduType", "string");
    /**
     * The type for the PDU type field.
     */
    private static final IFieldType TYPE_PDU_TYPE = FieldUtility.createType(3L, false);
    /**
     * The {@link InterspersedRohcFeedbackPacketDissector} used when PDU type
     * equals 1.
     */
    private static final IDissector INTERSPERSED_ROHC_FEEDBACK_PACKET = new InterspersedRohcFeedbackPacketDissector();

    /**
     * Status report fields: fms takes the same width as the sequence number and bitmap takes
     * whatever is left.
     */
    private static final FieldInfo FIELD_FMS = FieldUtility.createInfo("fms", "int");
    private static final FieldInfo FIELD_BITMAP = FieldUtility.createInfo("bitmap", "int");

    /**
     * Regular expression Pattern used to find rohcEnabled.
     */
    private static final Pattern PATTERN_ROHC_ENABLED = Pattern.compile("rohcEnabled=(\\d+)");
    /**
     * The {@link RohcEnabledPduDissector} used when rohcEnabled equals 1.
     */
    private static final IDissector ROHC_ENABLED_PDU = new RohcEnabledPduDissector();

    static {
        // The decoders are set on the shared static types, so every field created with them
        // decodes its value the same way.
        TYPE_PDU_TYPE.setDecoder(new PduTypeDecoder());
        TYPE_DATA_CONTROL.setDecoder(new DataControlDecoder());
    }

    /**
     * Trace object name that sends the whole PDU to the ROHC dissector, and the parent layer name
     * that selects the trace-string path.
     */
    private static final String UPDLPDCPROHCFTO_COMP = "UpDlPdcpRohcFt_comp";
    private static final String HICAP = "HiCap";

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field root = createRootField(data, FIELD_USER_PLANE_PDCP_DATA_PDU);

        // The -1 sentinels matter: a missing pdcpSNLength falls through to code 2 (15-bit SN), and
        // a rohcEnabled left at -1 makes the payload a raw data field.
        int pdcpSnLength = -1;
        int rohcEnabled = -1;
        // In this branch no D/C, SN or reserved field is added; the ROHC dissector starts at the
        // first byte of the PDU.
        if (HICAP.equals(layer.getParent().getName()) && checkTraceObject(layer.getParent())) {
            root.addChild(ROHC_ENABLED_PDU.dissect(layer, root, context, data));
        } else {
            if (HICAP.equals(layer.getParent().getName())) {
                final Field traceStringField = getTraceStringField(layer);

                // Without a trace string nothing is returned for this layer, not even the empty
                // root.
                if (traceStringField == null) {
                    return null;
                }
                final String traceString = (String) traceStringField.getValue(String.class);

                Matcher pdcpSnLengthMatch = PATTERN_PDCP_SN_LENGTH.matcher(traceString);
                pdcpSnLength = setSnLength(pdcpSnLength, pdcpSnLengthMatch);

                // Converts the bit width to the code used below: 7 gives 0, 12 gives 1, and any
                // other value, including -1 when no match was found, gives 2. For
                // "pdcpSNLength=12" the code is 1, which later selects U12.
                if (pdcpSnLength == 7) {
                    pdcpSnLength = 0;
                } else if (pdcpSnLength == 12) {
                    pdcpSnLength = 1;
                } else {
                    pdcpSnLength = 2;
                }

                // Only a parsed value of exactly 1 turns ROHC dissection on.
                Matcher rohcEnabledMatch = PATTERN_ROHC_ENABLED.matcher(traceString);
                rohcEnabled = setRohcEnabled(rohcEnabled, rohcEnabledMatch);
            } else {
                // Outside HiCap, pdcpUserPlaneSnWidth is taken as already being the code 0, 1 or
                // 2, and rohcEnabled stays -1, so ROHC is never dissected. PDCP sits on the
                // Wavejudge layer, or on an RLC layer on top of it.
                final Layer wavejudge = "RLC".equals(layer.getParent().getName()) ? layer.getParent().getParent() : layer.getParent();
                final Field wavejudgeData = wavejudge.getField("wavejudgeData");

                final Field dataRlcDataLayer = wavejudgeData.getField("dataPdcp");
                pdcpSnLength = (int) dataRlcDataLayer.getField("pdcpUserPlaneSnWidth").getValue(int.class);
            }
            // The single D/C bit is read first because its value decides between the data and
            // control layouts.
            final Field dataControl = data.createField(FIELD_DATA_CONTROL, TYPE_DATA_CONTROL);
            root.addChild(dataControl);
            IFieldType pdcpSequenceNumberType = null;
            /*
             * First Check the pdcpSNLength to set the type of SN field.
             */
            if (pdcpSnLength == 0) {
                // Code 0 gives a 7-bit SN, code 1 a 12-bit SN, and every other code a 15-bit SN.
                pdcpSequenceNumberType = FieldTypeRegistry.U7;
            } else if (pdcpSnLength == 1) {
                pdcpSequenceNumberType = FieldTypeRegistry.U12;
            } else {
                pdcpSequenceNumberType = FieldTypeRegistry.U15;
            }

            // With a 12-bit SN the data PDU carries 3 reserved bits, so the header is 1 + 3 + 12 =
            // 16 bits; with 7 bits it is 1 + 7 = 8 and with 15 bits 1 + 15 = 16.
            if (((int) dataControl.getValue(int.class)) == 1 && pdcpSnLength == 1) {
                root.addChild(data.createField(PdcpDissectorHelper.FIELD_RESERVED, FieldTypeRegistry.U3));
                addSn(data, root, pdcpSequenceNumberType);
                addDataOrDissectRohc(layer, context, data, root, rohcEnabled);
            } else if (((int) dataControl.getValue(int.class)) == 1) {
                addSn(data, root, pdcpSequenceNumberType);
                addDataOrDissectRohc(layer, context, data, root, rohcEnabled);
            } else {
                // Control PDU: a 3-bit PDU type follows the D/C bit and chooses the rest of the
                // layout.
                final Field pduType = data.createField(FIELD_PDU_TYPE, TYPE_PDU_TYPE);
                root.addChild(pduType);

                addRohcFeedbackOrStatusReport(layer, context, data, root, pdcpSequenceNumberType, pduType);
            }
        }

        return root;
    }

    /*
     * If rohc is enabled continue decoding with RohcEnabledPduDissector else
     * add a field to contain the data.
     */
    private void addDataOrDissectRohc(final Layer layer, final MessageContext context, final IDataInfo data,
            final Field root, final int rohcEnabled) {
        // Any value other than 1, including the -1 left for non-HiCap parents, keeps the payload
        // as one undissected data field.
        if (rohcEnabled != 1) {
            addData(data, root);
        } else {
            root.addChild(ROHC_ENABLED_PDU.dissect(layer, root, context, data));
        }
    }

    private void addSn(final IDataInfo data, final Field root, final IFieldType pdcpSequenceNumberType) {
        root.addChild(data.createField(PdcpDissectorHelper.FIELD_PDCP_SN, pdcpSequenceNumberType));
    }

    private void addData(final IDataInfo data, final Field root) {
        // The data field is sized from getRemainingLength, so it takes everything after the SN and
        // must be the last field added.
        root.addChild(data.createField(PdcpDissectorHelper.FIELD_DATA, FieldUtility.createType(data.getRemainingLength(),
                false)));
    }

    /**
     * Version 1 headers nest the trace bus header under ldmTraceHeader and put the trace string
     * one level deeper in traceBusWhHeader; any other version reads traceString straight from
     * traces/traceBusHeader.
     */
    private Field getTraceStringField(final Layer layer) {
        final Field commonHeader = layer.getParent().getField(COMMON_HEADER);
        final Field traces = commonHeader.getField(TRACES);

        int headerVersion = (int) commonHeader.getField(HEADER_VERSION).getValue(int.class);
        if (headerVersion == 1) {
            final Field ldmTraceHeader = traces.getField(LDM_TRACE_HEADER);
            final Field traceBusHeader = ldmTraceHeader.getField(TRACE_BUS_HEADER);
            final Field traceBusWhHeader = traceBusHeader.getField(TRACE_BUS_WH_HEADER);
            final Field traceStringField = traceBusWhHeader.getField(TRACE_STRING);
            return traceStringField;
        }

        final Field traceBusHeader = traces.getField(TRACE_BUS_HEADER);
        final Field traceStringField = traceBusHeader.getField(TRACE_STRING);

        return traceStringField;
    }

    /*
     * PDU Type field 0: PDCP Status Report 1: piggybacked RoHC feedback
     */
    private void addRohcFeedbackOrStatusReport(final Layer layer, final MessageContext context,
            final IDataInfo data, final Field root, final IFieldType pdcpSequenceNumberType, final Field pduType) {
        // Type 1 adds 4 reserved bits so that D/C, type and reserved fill one byte (1 + 3 + 4 = 8)
        // before the feedback packet; every other type is read as a status report.
        if ((int) pduType.getValue(int.class) == 1) {
            root.addChild(data.createField(PdcpDissectorHelper.FIELD_RESERVED, FieldTypeRegistry.U4));
            root.addChild(INTERSPERSED_ROHC_FEEDBACK_PACKET.dissect(layer, root, context, data));
        } else {
            // The first missing SN uses the same width as the data SN, and the bitmap takes the
            // remaining length.
            root.addChild(data.createField(FIELD_FMS, pdcpSequenceNumberType));
            root.addChild(data.createField(FIELD_BITMAP, FieldUtility.createType(data.getRemainingLength(), false)));
        }
    }

    /*
     * Return the value of pdcpSNLength if matcher pdcpSLM match on trace string,
     * otherwise return the pdcpSL value.
     */
    private int setSnLength(int pdcpSL, final Matcher pdcpSLM) {
        // Only the first match in the trace string is used; a digit run too large for an int makes
        // Integer.parseInt throw NumberFormatException.
        if (pdcpSLM.find()) {
            return Integer.parseInt(pdcpSLM.group(1));
        }
        return pdcpSL;
    }

    /*
     * Return the value of rohcEnabled if matcher rohcEM match on trace string,
     * otherwise return the rohcE value.
     */
    private int setRohcEnabled(int rohcE, Matcher rohcEM) {
        // Same rule as setSnLength: the first match wins, and the passed default is returned when
        // the key is absent.
        if (rohcEM.find()) {
            return Integer.parseInt(rohcEM.group(1));
        }
        return rohcE;
    }

    /**
     * Looks up the baseband trace specification by string list version and producer id, then maps
     * the trace id to a trace object name; it returns false when no specification is found. The
     * trace bus header is reached as in getTraceStringField, but the walk stops there because
     * traceId sits on that header.
     */
    private boolean checkTraceObject(final Layer hiCapLayer) {
        final Field commonHeader = hiCapLayer.getField(COMMON_HEADER);
        final Field traces = commonHeader.getField(TRACES);
        Field traceBusHeader;
        int headerVersion = (int) commonHeader.getField(HEADER_VERSION).getValue(int.class);
        if (headerVersion == 1) {
            final Field ldmTraceHeader = traces.getField(LDM_TRACE_HEADER);
            traceBusHeader = ldmTraceHeader.getField(TRACE_BUS_HEADER);
        } else {
            traceBusHeader = traces.getField(TRACE_BUS_HEADER);
        }

        int producerId = (int) commonHeader.getField(PRODUCER_ID).getValue(int.class);
        long stringListVersion = (long) commonHeader.getField(STRING_LIST_VERSION).getValue(long.class);
        int traceId = (int) traceBusHeader.getField(TRACE_ID).getValue(int.class);
        TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);
        if (traceSpec == null) {
            return false;
        }
        String traceObject = traceSpec.getTraceObject(traceId);
        return UPDLPDCPROHCFTO_COMP.equals(traceObject);
    }

}

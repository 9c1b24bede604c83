/*
 * Chooses how to decode an RLC payload from the name of the enclosing layer's parent. For HiCap
 * traces the RLC mode and SN length come from regular expressions over a trace string. MAC input
 * assumes mode 0, and any other parent reads both values from wavejudge fields. All three paths
 * end in switchRlcMode, which either records RRC as the next protocol in the message context,
 * delegates to the UM or AM PDU dissector, or returns null.
 */
package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dissector for LTE rlc layer.
 *
 */
public class RlcDissector extends AbstractDissector implements IDissector {

    /**
     * Context key that mode 0 writes with the value RRC; it is public so other code can use the
     * same key.
     */
    public static final String RLC_NEXT_PROTOCOL = "rlc.nextProtocol";
    private static final IDissector UMD_PDU_DISSECTOR = new UmdPduDissector();
    private static final IDissector AMD_PDU_DISSECTOR = new AmdPduDissector();

    /**
     * Both patterns capture the first run of decimal digits after their key. A trace string
     * without the key yields -1 through the set helpers.
     */
    private static final Pattern PATTERN_RLCMODE = Pattern
            .compile("rlcMode=(\\d+)");
    private static final Pattern PATTERN_RLC_SN_LENGTH = Pattern
            .compile("rlcSNLength=(\\d+)");

    @Override
    public com.ericsson.jango.core.message.Field dissect(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {

        // A null parent name fails both equals checks and falls through to the wavejudge path.
        if ("HiCap".equals(layer.getParent().getName())) {
            return handleHicap(layer, parent, context, data);
        } else if ("MAC".equals(layer.getParent().getName())) {
            return handleMac(layer, parent, context, data);
        } else {
            return handleWavejudge(layer, parent, context, data);
        }
    }

    private com.ericsson.jango.core.message.Field handleMac(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {

        // Mode 0 sends every MAC-carried payload down the RRC route, and a width of -1 marks the
        // SN width as unknown.
        int rlcMode = 0;
        // We currently don't get this info in MAC.
        int umSnWidth = -1;
        return switchRlcMode(layer, parent, context, data, rlcMode, umSnWidth);
    }

    private com.ericsson.jango.core.message.Field handleWavejudge(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {

        com.ericsson.jango.core.message.Field waveJudgeData = layer.getParent()
                .getField("wavejudgeData");
        com.ericsson.jango.core.message.Field dataRlcDataLayer = waveJudgeData
                .getField("dataRlc");

        int lcid = (Integer) dataRlcDataLayer.getField("lcid").getValue(
                int.class);
        // LCID 31 ends decoding early: the whole remainder is returned as one padding field and
        // rlcMode is never read.
        if (lcid == 31) {
            // This is padding
            return data.createField(RlcDissectorHelper.FIELD_PADDING,
                    FieldUtility.createType(data.getRemainingLength(), false));
        }
        int rlcMode = (Integer) dataRlcDataLayer.getField("rlcMode").getValue(
                int.class);
        int umSnWidth = (Integer) dataRlcDataLayer.getField("umSnWidth")
                .getValue(int.class);

        return switchRlcMode(layer, parent, context, data, rlcMode, umSnWidth);
    }

    private com.ericsson.jango.core.message.Field handleHicap(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {

        com.ericsson.jango.core.message.Field traceStringField = getTraceStringField(layer);
        // Without a trace string there is nothing to match, so null is returned to the caller.
        if (traceStringField == null) {
            return null;
        }

        String traceString = (String) traceStringField.getValue(String.class);

        Matcher rlcModeMatch = PATTERN_RLCMODE.matcher(traceString);
        // Example: "rlcMode=0 rlcSNLength=1" gives mode 0, which is converted to 2 (AM), and a
        // width of 1.
        int rlcMode = setRlcMode(rlcModeMatch);
        rlcMode = convertEnbRlcMode(rlcMode);

        Matcher rlcSNLengthMatch = PATTERN_RLC_SN_LENGTH.matcher(traceString);
        int umSnWidth = setUmSnWidth(rlcSNLengthMatch);

        /*
         * "for se_log_rlc trace, AM RLC uses always 16 bits for Sn and UM uses
         * 11 bits. For STATUS PDUs we use RLC_NS_16bits_SN () logging macro and
         * for LOG_TRACE(se_log_rlc, .. .. .. )SN width is hardcoded, 0 (USED
         * 16 bits Use SN, Nr, FSN)"
         */
        if (traceString.contains("Receive Status Pdu")
                || traceString.contains("Sent status Pdu")) {
            // This override runs after the conversion, so the 2 set here is not swapped back to 0.
            rlcMode = 2;
            umSnWidth = 1;
        }

        return switchRlcMode(layer, parent, context, data, rlcMode, umSnWidth);
    }

    /**
     * Finds the traceString field in dt_applog trace
     */
    private Field getTraceStringField(Layer layer) {
        Field commonHeader = layer.getParent().getField("commonHeader");
        Field traces = commonHeader.getField("traces");
        int headerVersion = (Integer) commonHeader.getField("headerVersion")
                .getValue(int.class);

        // headerVersion 1 nests the trace bus header under ldmTraceHeader and traceBusWhHeader;
        // every other version reads it directly under traces.
        if (headerVersion == 1) {
            Field ldmTraceHeader = traces.getField("ldmTraceHeader");
            Field traceBusHeader = ldmTraceHeader.getField("traceBusHeader");
            Field traceBusWhHeader = traceBusHeader
                    .getField("traceBusWhHeader");

            return traceBusWhHeader.getField("traceString");
        } else {

            Field traceBusHeader = traces.getField("traceBusHeader");

            return traceBusHeader.getField("traceString");
        }
    }

    private int convertEnbRlcMode(int rlcMode) {
        // The eNB trace numbers modes 0 and 2 the other way round
        if (rlcMode == 0) {
            return 2;
        } else if (rlcMode == 2) {
            return 0;
        }

        return rlcMode;
    }

    private Field switchRlcMode(Layer layer, Field parent,
            MessageContext context, IDataInfo data, int rlcMode, int umSnWidth) {

        // A -1 from a failed match, or any value other than 0, 1 or 2, returns null without
        // touching the context.
        switch (rlcMode) {
        case 0:
            context.set(RLC_NEXT_PROTOCOL, "RRC");
            return null;
        case 1:
            // UM RLC mode
            setRootFieldDissector(UMD_PDU_DISSECTOR);
            // Tells the UMD PDU dissector whether the SN width is 0
            context.set("SN-0", Boolean.toString(umSnWidth == 0));
            // The SN-0 flag is stored before delegating, so the UM dissector can see it during
            // this call.
            return UMD_PDU_DISSECTOR.dissect(layer, parent, context, data);
        case 2:
            // AM RLC mode
            setRootFieldDissector(AMD_PDU_DISSECTOR);
            return AMD_PDU_DISSECTOR.dissect(layer, parent, context, data);
        default:
            return null;
        }
    }

    /**
     * Only the first match is used; captured digits beyond int range make parseInt throw
     * NumberFormatException.
     */
    private int setUmSnWidth(Matcher rlcSnLengthMatcher) {
        if (rlcSnLengthMatcher.find()) {
            return Integer.parseInt(rlcSnLengthMatcher.group(1));
        }
        return -1;
    }

    /**
     * Uses the same first-match rule as setUmSnWidth, with -1 when no rlcMode key is present.
     */
    private int setRlcMode(Matcher rlcModeMatcher) {
        if (rlcModeMatcher.find()) {
            return Integer.parseInt(rlcModeMatcher.group(1));
        }
        return -1;
    }
}

/*
 * Decodes release 10 feature group indicators 101 to 132 into a tree of text fields, one byte of
 * the data per indicator. dissect creates a root field named after the current header, then calls
 * addFeatureGroupIndicator once per indicator in ascending order. Each call reads the byte at the
 * current position and joins its numeric value to a fixed description. It wraps that text in a new
 * data buffer as a child field and moves the position on one byte. The header is mutable instance
 * state, so it must be set through setFeatureGroupIndicatorsHeader before dissect whenever a name
 * other than the default is wanted.
 */
package com.ericsson.jango.protocol.lte.asn1.featuregroupindicators;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.nio.charset.Charset;

public class FeatureGroupIndicatorsDissectorRel10 extends AbstractDissector {

    /**
     * Name of the root field. It starts as the plain release 10 name and keeps whatever
     * setFeatureGroupIndicatorsHeader last stored, since dissect reads it on every call.
     */
    private String featureGorupIndicatorsHeader = "featureGroupIndRel10-r10";

    //Field information Rel10 (101-132)
    private final static FieldInfo FIELD_FIG_101 = FieldUtility.createInfo("featureGroupIndicator101", "string");
    /**
     * Each FieldInfo names one child field. All use the string type because the child content is
     * generated text, not the raw indicator byte.
     */
    private final static FieldInfo FIELD_FIG_102 = FieldUtility.createInfo("featureGroupIndicator102", "string");
    private final static FieldInfo FIELD_FIG_103 = FieldUtility.createInfo("featureGroupIndicator103", "string");
    private final static FieldInfo FIELD_FIG_104 = FieldUtility.createInfo("featureGroupIndicator104", "string");
    private final static FieldInfo FIELD_FIG_105 = FieldUtility.createInfo("featureGroupIndicator105", "string");
    private final static FieldInfo FIELD_FIG_106 = FieldUtility.createInfo("featureGroupIndicator106", "string");
    private final static FieldInfo FIELD_FIG_107 = FieldUtility.createInfo("featureGroupIndicator107", "string");
    private final static FieldInfo FIELD_FIG_108 = FieldUtility.createInfo("featureGroupIndicator108", "string");
    private final static FieldInfo FIELD_FIG_109 = FieldUtility.createInfo("featureGroupIndicator109", "string");

    private final static FieldInfo FIELD_FIG_110 = FieldUtility.createInfo("featureGroupIndicator110", "string");
    private final static FieldInfo FIELD_FIG_111 = FieldUtility.createInfo("featureGroupIndicator111", "string");
    private final static FieldInfo FIELD_FIG_112 = FieldUtility.createInfo("featureGroupIndicator112", "string");
    private final static FieldInfo FIELD_FIG_113 = FieldUtility.createInfo("featureGroupIndicator113", "string");
    private final static FieldInfo FIELD_FIG_114 = FieldUtility.createInfo("featureGroupIndicator114", "string");
    private final static FieldInfo FIELD_FIG_115 = FieldUtility.createInfo("featureGroupIndicator115", "string");
    private final static FieldInfo FIELD_FIG_116 = FieldUtility.createInfo("featureGroupIndicator116", "string");
    private final static FieldInfo FIELD_FIG_117 = FieldUtility.createInfo("featureGroupIndicator117", "string");
    private final static FieldInfo FIELD_FIG_118 = FieldUtility.createInfo("featureGroupIndicator118", "string");
    private final static FieldInfo FIELD_FIG_119 = FieldUtility.createInfo("featureGroupIndicator119", "string");

    private final static FieldInfo FIELD_FIG_120 = FieldUtility.createInfo("featureGroupIndicator120", "string");
    private final static FieldInfo FIELD_FIG_121 = FieldUtility.createInfo("featureGroupIndicator121", "string");
    private final static FieldInfo FIELD_FIG_122 = FieldUtility.createInfo("featureGroupIndicator122", "string");
    private final static FieldInfo FIELD_FIG_123 = FieldUtility.createInfo("featureGroupIndicator123", "string");
    private final static FieldInfo FIELD_FIG_124 = FieldUtility.createInfo("featureGroupIndicator124", "string");
    private final static FieldInfo FIELD_FIG_125 = FieldUtility.createInfo("featureGroupIndicator125", "string");
    private final static FieldInfo FIELD_FIG_126 = FieldUtility.createInfo("featureGroupIndicator126", "string");
    private final static FieldInfo FIELD_FIG_127 = FieldUtility.createInfo("featureGroupIndicator127", "string");
    private final static FieldInfo FIELD_FIG_128 = FieldUtility.createInfo("featureGroupIndicator128", "string");
    private final static FieldInfo FIELD_FIG_129 = FieldUtility.createInfo("featureGroupIndicator129", "string");

    private final static FieldInfo FIELD_FIG_130 = FieldUtility.createInfo("featureGroupIndicator130", "string");
    private final static FieldInfo FIELD_FIG_131 = FieldUtility.createInfo("featureGroupIndicator131", "string");
    private final static FieldInfo FIELD_FIG_132 = FieldUtility.createInfo("featureGroupIndicator132", "string");

    //Feature group indicator rel 10 (FeatureGroupIndRel10-r10)
    private final static String NEWLINE = System.getProperty("line.separator");
    /**
     * Shared placeholder for indicators with no description, used by 117 to 132 below. Those
     * indicators still get a field showing their byte value followed by this text.
     */
    private final static String UNDEFINED = NEWLINE + "           - Undefined";
    /**
     * Each description begins with NEWLINE, the platform line separator, so after the "<value>: "
     * prefix the text starts on its own indented line. The generated field length therefore
     * depends on the platform, for example one byte more per separator on Windows than on Linux.
     */
    private final static String FEATURE_GROUP_INDICATOR_101 = NEWLINE
            + "           - DMRS with OCC (orthogonal cover code) and SGH (sequence group hopping) disabling";
    private final static String FEATURE_GROUP_INDICATOR_102 = NEWLINE
            + "           - Trigger type 1 SRS (aperiodic SRS) transmission (Up to X ports) " + NEWLINE
            + "           NOTE: X = number of supported layers on given band";
    private final static String FEATURE_GROUP_INDICATOR_103 = NEWLINE
            + "           - PDSCH transmission mode 9 when up to 4 CSI reference signal ports "
            + "are configured";
    private final static String FEATURE_GROUP_INDICATOR_104 = NEWLINE
            + "           - PDSCH transmission mode 9 for TDD when 8 CSI reference signal " + "ports are configured";
    private final static String FEATURE_GROUP_INDICATOR_105 = NEWLINE
            + "           - Periodic CQI/PMI/RI reporting on PUCCH: Mode 2-0 - UE selected "
            + "subband CQI without PMI, when PDSCH transmission " + "mode 9 is configured " + NEWLINE
            + "           - Periodic CQI/PMI/RI reporting on PUCCH: Mode 2-1 - UE selected "
            + "subband CQI with single PMI, when PDSCH transmission " + "mode 9 and up to 4 CSI reference signal ports are configured";
    private final static String FEATURE_GROUP_INDICATOR_106 = NEWLINE
            + "           - Periodic CQI/PMI/RI/PTI reporting on PUCCH: Mode 2-1 - UE "
            + "selected subband CQI with single PMI, when PDSCH " + "transmission mode 9 and 8 CSI reference signal ports are configured";
    private final static String FEATURE_GROUP_INDICATOR_107 = NEWLINE
            + "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-0 - UE "
            + "selected subband CQI without PMI, when PDSCH "
            + "transmission mode 9 is configured"
            + NEWLINE
            + "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-2 - UE "
            + "selected subband CQI with multiple PMI, when PDSCH "
            + "transmission mode 9 and up to 4 CSI reference signal ports are configured";
    private final static String FEATURE_GROUP_INDICATOR_108 = NEWLINE
            + "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-2 - UE "
            + "selected subband CQI with multiple PMI, when PDSCH "
            + "transmission mode 9 and 8 CSI reference signal ports are configured";
    private final static String FEATURE_GROUP_INDICATOR_109 = NEWLINE
            + "           - Periodic CQI/PMI/RI reporting on PUCCH Mode 1-1, submode 1";
    private final static String FEATURE_GROUP_INDICATOR_110 = NEWLINE
            + "           - Periodic CQI/PMI/RI reporting on PUCCH Mode 1-1, submode 2";
    private final static String FEATURE_GROUP_INDICATOR_111 = NEWLINE + "           - Measurement reporting trigger Event A6";
    private final static String FEATURE_GROUP_INDICATOR_112 = NEWLINE
            + "           - SCell addition within the Handover to EUTRA procedure";
    private final static String FEATURE_GROUP_INDICATOR_113 = NEWLINE
            + "           - Trigger type 0 SRS (periodic SRS) transmission on X Serving Cells"
            + NEWLINE
            + "           NOTE: X = number of supported component carriers in a given band combination";
    private final static String FEATURE_GROUP_INDICATOR_114 = NEWLINE
            + "           - Reporting of both UTRA CPICH RSCP and Ec/N0 in a Measurement Report";
    private final static String FEATURE_GROUP_INDICATOR_115 = NEWLINE
            + "           - time domain ICIC RLM/RRM measurement subframe restriction for "
            + "the serving cell "
            + NEWLINE
            + "           - time domain ICIC RRM measurement subframe restriction for neighbour "
            + "cells"
            + " - time domain ICIC CSI measurement subframe restriction";
    private final static String FEATURE_GROUP_INDICATOR_116 = NEWLINE
            + "           - Relative transmit phase continuity for spatial multiplexing in UL";
    private final static String FEATURE_GROUP_INDICATOR_117 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_118 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_119 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_120 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_121 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_122 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_123 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_124 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_125 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_126 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_127 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_128 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_129 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_130 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_131 = UNDEFINED;
    private final static String FEATURE_GROUP_INDICATOR_132 = UNDEFINED;

    /**
     * Set the header.
     *
     * @param header The header to set.
     */
    public void setFeatureGroupIndicatorsHeader(String header) {
        // Only stores the name; it takes effect on the next dissect call, which builds the root
        // FieldInfo from it.
        this.featureGorupIndicatorsHeader = header;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext messageContext, IDataInfo data) {
        // The root FieldInfo is created on each call rather than held as a constant because its
        // name comes from the mutable header. A static one would keep only the first name.
        FieldInfo FIELD_FEATURE_GROUP_INDICATORS_HEADER = FieldUtility.createInfo(this.featureGorupIndicatorsHeader);
        Field root = createRootField(data, FIELD_FEATURE_GROUP_INDICATORS_HEADER);
        
        //Add the feature indicator
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_101, FIELD_FIG_101);
        // Order matters. Each call reads the byte at the current position and then moves it
        // forward by one, so indicator 102 reads a later byte than 101. Inserting, removing or
        // reordering a call shifts which byte every later indicator shows.
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_102, FIELD_FIG_102);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_103, FIELD_FIG_103);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_104, FIELD_FIG_104);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_105, FIELD_FIG_105);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_106, FIELD_FIG_106);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_107, FIELD_FIG_107);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_108, FIELD_FIG_108);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_109, FIELD_FIG_109);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_110, FIELD_FIG_110);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_111, FIELD_FIG_111);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_112, FIELD_FIG_112);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_113, FIELD_FIG_113);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_114, FIELD_FIG_114);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_115, FIELD_FIG_115);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_116, FIELD_FIG_116);
        // Indicators 117 to 132 still read their byte and call movePosition even though their text
        // is the placeholder, so movePosition runs 32 times in all.
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_117, FIELD_FIG_117);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_118, FIELD_FIG_118);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_119, FIELD_FIG_119);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_120, FIELD_FIG_120);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_121, FIELD_FIG_121);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_122, FIELD_FIG_122);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_123, FIELD_FIG_123);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_124, FIELD_FIG_124);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_125, FIELD_FIG_125);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_126, FIELD_FIG_126);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_127, FIELD_FIG_127);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_128, FIELD_FIG_128);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_129, FIELD_FIG_129);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_130, FIELD_FIG_130);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_131, FIELD_FIG_131);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_132, FIELD_FIG_132);

        // No byte value is checked, so the root always gets all 32 children, whatever the bytes
        // hold.
        return root;
        
    }

    /**
     * Builds one child field whose content is the text "<byte value>: <description>", then steps
     * the data position past the indicator byte. The field is not a view of the original data. Its
     * buffer is a new DataInfo over the encoded label, so its length is the label length, not 1.
     */
    private void addFeatureGroupIndicator(Field root, IDataInfo data, String featureGroupIndicatorText, FieldInfo fieldFigType) {
        // Indicator value at the current position
        byte[] dataArray = new byte[1];
        // Copies one byte at the current position into the array; the explicit move past it comes
        // at the end.
        data.get(dataArray,data.getCurrentPosition(),1L);
        
        StringBuilder featureGroupIndicator = new StringBuilder();
        // The byte widens to int and is written as a signed decimal, e.g. 0x01 gives "1" and 0xFF
        // gives "-1". So value 1 with indicator 111's text yields "1: ", a line break and "
        // - Measurement reporting trigger Event A6".
        featureGroupIndicator.append(dataArray[0]);
        featureGroupIndicator.append(": ");
        featureGroupIndicator.append(featureGroupIndicatorText);
        // Encoded with the JVM default charset. The descriptions here are ASCII, so under an
        // ASCII-compatible charset the byte count equals the character count.
        byte[] byteData = featureGroupIndicator.toString().getBytes(Charset.defaultCharset());
        IDataInfo dataInfo = new DataInfo(byteData);
        // The type length comes from the new label buffer, so it covers the whole label and
        // matches the DataInfo the field is created from.
        IFieldType typeFeatureGroupIndicators = FieldUtility.createType(dataInfo.getLength(), false);
        // Moves past the indicator byte only after the read; moving first would make this call
        // read the next indicator's byte.
        data.movePosition(1L);
        // createField is called on the label buffer, not on data, which is why the child shows
        // text instead of the raw byte.
        root.addChild(dataInfo.createField(fieldFigType, typeFeatureGroupIndicators));
    }

}

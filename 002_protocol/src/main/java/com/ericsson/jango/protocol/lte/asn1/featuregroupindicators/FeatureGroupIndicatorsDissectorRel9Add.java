/*
 * Turns 32 consecutive bytes of an IDataInfo into a field tree, one child per feature group
 * indicator numbered 33 to 64. dissect builds a root field named by the configurable header and
 * then calls addFeatureGroupIndicator once per indicator in numeric order. Each call reads the
 * byte at the data's current position, pairs its decimal value with a fixed description, and
 * advances the position by one. The child fields are backed by newly encoded text rather than by
 * the message bytes, so the tree shows readable labels. The cursor in data is the only state
 * passed between calls, which is why the call order decides which byte each indicator receives.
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

/** Dissector for handling the UE-EUTRA-Capability::UE-EUTRA-Capability-v9a0-IEs::featureGroupIndRel9Add-r9 messages. 
 *  
 * 
 */
public class  FeatureGroupIndicatorsDissectorRel9Add extends AbstractDissector {
        
    /** sets the name of the FeatureGroupIndicatiosField */
    private String featureGorupIndicatorsHeader = FeatureGroupIndicatorsEnum.FEATURE_GROUP_IND_REL9_ADD_R9.getName();

    
    
    /**
     * One field descriptor per indicator, each of type "string" because the child carries
     * generated text, not the raw byte; the numeric suffix in each name must match the description
     * passed beside it in dissect.
     */
    private static final FieldInfo FIELD_FIG_33 = FieldUtility.createInfo("featureGroupIndicator33" , "string");
    private static final FieldInfo FIELD_FIG_34 = FieldUtility.createInfo("featureGroupIndicator34" , "string");
    private static final FieldInfo FIELD_FIG_35 = FieldUtility.createInfo("featureGroupIndicator35" , "string");
    private static final FieldInfo FIELD_FIG_36 = FieldUtility.createInfo("featureGroupIndicator36" , "string");
    private static final FieldInfo FIELD_FIG_37 = FieldUtility.createInfo("featureGroupIndicator37" , "string");
    private static final FieldInfo FIELD_FIG_38 = FieldUtility.createInfo("featureGroupIndicator38" , "string");
    private static final FieldInfo FIELD_FIG_39 = FieldUtility.createInfo("featureGroupIndicator39" , "string");
    private static final FieldInfo FIELD_FIG_40 = FieldUtility.createInfo("featureGroupIndicator40" , "string");
    private static final FieldInfo FIELD_FIG_41 = FieldUtility.createInfo("featureGroupIndicator41" , "string");
    private static final FieldInfo FIELD_FIG_42 = FieldUtility.createInfo("featureGroupIndicator42" , "string");
    private static final FieldInfo FIELD_FIG_43 = FieldUtility.createInfo("featureGroupIndicator43" , "string");
    private static final FieldInfo FIELD_FIG_44 = FieldUtility.createInfo("featureGroupIndicator44" , "string");
    private static final FieldInfo FIELD_FIG_45 = FieldUtility.createInfo("featureGroupIndicator45" , "string");
    private static final FieldInfo FIELD_FIG_46 = FieldUtility.createInfo("featureGroupIndicator46" , "string");
    private static final FieldInfo FIELD_FIG_47 = FieldUtility.createInfo("featureGroupIndicator47" , "string");
    private static final FieldInfo FIELD_FIG_48 = FieldUtility.createInfo("featureGroupIndicator48" , "string");
    private static final FieldInfo FIELD_FIG_49 = FieldUtility.createInfo("featureGroupIndicator49" , "string");
    private static final FieldInfo FIELD_FIG_50 = FieldUtility.createInfo("featureGroupIndicator50" , "string");
    private static final FieldInfo FIELD_FIG_51 = FieldUtility.createInfo("featureGroupIndicator51" , "string");
    private static final FieldInfo FIELD_FIG_52 = FieldUtility.createInfo("featureGroupIndicator52" , "string");
    private static final FieldInfo FIELD_FIG_53 = FieldUtility.createInfo("featureGroupIndicator53" , "string");
    private static final FieldInfo FIELD_FIG_54 = FieldUtility.createInfo("featureGroupIndicator54" , "string");
    private static final FieldInfo FIELD_FIG_55 = FieldUtility.createInfo("featureGroupIndicator55" , "string");
    private static final FieldInfo FIELD_FIG_56 = FieldUtility.createInfo("featureGroupIndicator56" , "string");
    private static final FieldInfo FIELD_FIG_57 = FieldUtility.createInfo("featureGroupIndicator57" , "string");
    private static final FieldInfo FIELD_FIG_58 = FieldUtility.createInfo("featureGroupIndicator58" , "string");
    private static final FieldInfo FIELD_FIG_59 = FieldUtility.createInfo("featureGroupIndicator59" , "string");
    private static final FieldInfo FIELD_FIG_60 = FieldUtility.createInfo("featureGroupIndicator60" , "string");
    private static final FieldInfo FIELD_FIG_61 = FieldUtility.createInfo("featureGroupIndicator61" , "string");
    private static final FieldInfo FIELD_FIG_62 = FieldUtility.createInfo("featureGroupIndicator62" , "string");
    private static final FieldInfo FIELD_FIG_63 = FieldUtility.createInfo("featureGroupIndicator63" , "string");
    private static final FieldInfo FIELD_FIG_64 = FieldUtility.createInfo("featureGroupIndicator64" , "string");
    

    /**
     * Taken from the running platform, so the generated text uses that platform's line break;
     * every description starts with it, which puts the description on its own line below the
     * "value: " prefix.
     */
    private static final String NEWLINE = System.getProperty("line.separator");
    /**
     * Shared text for indicators 42 to 64, which this dissector gives no meaning; their bytes are
     * still read and shown, so the position keeps advancing by one for each.
     */
    private static final String UNDEFINED = NEWLINE+"           - Undefined";
    /**
     * Indicators 33 to 37 share one three-line layout and differ only in the radio access
     * technology named in the first line and, for 34, the purpose value in the second line.
     */
    private static final String FEATURE_GROUP_INDICATOR_33 = NEWLINE+"           Inter-RAT ANR features for UTRAN FDD including: "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI";
    private static final String FEATURE_GROUP_INDICATOR_34 = NEWLINE+"           Inter-RAT ANR features for GERAN including: "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI ";
    private static final String FEATURE_GROUP_INDICATOR_35 = NEWLINE+"           Inter-RAT ANR features for 1xRTT including: "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI";
    private static final String FEATURE_GROUP_INDICATOR_36 = NEWLINE+"           Inter-RAT ANR features for HRPD including: "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI";
    private static final String FEATURE_GROUP_INDICATOR_37 = NEWLINE+"           Inter-RAT ANR features for UTRAN TDD including: "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON "
                                                             + NEWLINE+"           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI";
    /**
     * Indicators 38 to 40 are single lines that apply only when the UE supports both UTRAN FDD and
     * UTRAN TDD.
     */
    private static final String FEATURE_GROUP_INDICATOR_38 = NEWLINE+"           - EUTRA RRC_CONNECTED to UTRA TDD CELL_DCH PS handover, if the UE supports both UTRAN FDD and UTRAN TDD";
    private static final String FEATURE_GROUP_INDICATOR_39 = NEWLINE+"           - UTRAN TDD measurements, reporting and measurement reporting event B2 in E-UTRA connected mode, if the UE supports both UTRAN FDD and UTRAN TDD";
    private static final String FEATURE_GROUP_INDICATOR_40 = NEWLINE+"           - EUTRA RRC_CONNECTED to UTRA TDD  CELL_DCH  CS handover, if the UE supports both UTRAN FDD and UTRAN TDD";
    /**
     * Indicator 41 is conditional on another indicator, bit number 22, being set to 1, so the text
     * names that bit.
     */
    private static final String FEATURE_GROUP_INDICATOR_41 = NEWLINE+"           Measurement reporting event: Event B1 - Neighbour > threshold for UTRAN FDD, if the UE supports UTRAN FDD and has set bit number 22 to 1";
    private static final String FEATURE_GROUP_INDICATOR_42 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_43 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_44 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_45 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_46 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_47 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_48 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_49 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_50 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_51 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_52 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_53 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_54 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_55 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_56 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_57 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_58 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_59 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_60 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_61 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_62 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_63 = UNDEFINED;
    private static final String FEATURE_GROUP_INDICATOR_64 = UNDEFINED;
    
    /** sets the featureGorupIndicatorsHeader property */
    public void setFeatureGroupIndicatorsHeader(String header) {
        // The header is turned into a FieldInfo only inside dissect, so a new value applies to the
        // next dissect call and leaves trees already built unchanged; without a call the name of
        // FEATURE_GROUP_IND_REL9_ADD_R9 is used.
        this.featureGorupIndicatorsHeader = header;
    }
 
    /**
     * Parse the datainfo into a mapped field, one child per feature group indicator 33 to 64.
     * 
     * @param layer  
     * @param parent 
     * @param context 
     * @param data  
     * @return Field 
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, MessageContext context, final IDataInfo data) {
        // Built on each call from the current header rather than stored, so it follows the latest
        // setFeatureGroupIndicatorsHeader value.
        FieldInfo FIELD_FEATURE_GROUP_INDICATORS_HEADER = FieldUtility.createInfo(featureGorupIndicatorsHeader);
        
        // The root is created from data before any byte is read, and all 32 children below are
        // attached to it.
        Field root = createRootField(data, FIELD_FEATURE_GROUP_INDICATORS_HEADER);
    
        // Each call consumes one byte, so line order maps bytes to indicators: the first byte
        // becomes indicator 33, the tenth becomes 42, and the thirty-second becomes 64; moving a
        // line would attach a byte to the wrong description.
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_33, FIELD_FIG_33);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_34, FIELD_FIG_34);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_35, FIELD_FIG_35);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_36, FIELD_FIG_36);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_37, FIELD_FIG_37);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_38, FIELD_FIG_38);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_39, FIELD_FIG_39);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_40, FIELD_FIG_40);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_41, FIELD_FIG_41);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_42, FIELD_FIG_42);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_43, FIELD_FIG_43);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_44, FIELD_FIG_44);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_45, FIELD_FIG_45);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_46, FIELD_FIG_46);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_47, FIELD_FIG_47);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_48, FIELD_FIG_48);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_49, FIELD_FIG_49);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_50, FIELD_FIG_50);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_51, FIELD_FIG_51);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_52, FIELD_FIG_52);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_53, FIELD_FIG_53);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_54, FIELD_FIG_54);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_55, FIELD_FIG_55);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_56, FIELD_FIG_56);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_57, FIELD_FIG_57);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_58, FIELD_FIG_58);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_59, FIELD_FIG_59);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_60, FIELD_FIG_60);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_61, FIELD_FIG_61);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_62, FIELD_FIG_62);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_63, FIELD_FIG_63);        
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_64, FIELD_FIG_64);         
        
        // On return the data position has moved 32 places past where dissect started, so the next
        // reader of data begins after indicator 64.
        return root;
    }

    /**
     * Reads one indicator byte, formats it as "value: description", wraps that text in its own
     * DataInfo and adds it under root as a field of fieldFigType.
     */
    private void addFeatureGroupIndicator(Field root, IDataInfo data, final String featureGroupIndicatorText, FieldInfo fieldFigType){
        // Buffer of one, since each indicator occupies exactly one byte of the input.
        final byte [] dataArray = new byte [1];
        // Reads at the current position; the cursor is advanced separately by movePosition below.
        data.get(dataArray, data.getCurrentPosition(), 1);
        
        final StringBuilder featureGroupIndicator = new StringBuilder();
        // StringBuilder.append(byte) prints the signed decimal value, so a byte 1 gives "1: " and
        // a byte 0 gives "0: "; a byte above 127 prints negative, for example 0xFF gives "-1: ".
        featureGroupIndicator.append(dataArray[0]);
        featureGroupIndicator.append(": ");
        featureGroupIndicator.append(featureGroupIndicatorText);
        
        // Encoded with the platform default charset; that same encoding decides the byte length
        // used for the field type below.
        final byte[] textBytes = featureGroupIndicator.toString().getBytes(Charset.defaultCharset());
        final IDataInfo textDataInfo = new DataInfo(textBytes);
        
        // The field length equals the encoded text length, e.g. "1: " plus a 40-byte description
        // gives 43, so the field spans the whole text.
        final IFieldType typeFeatureGroupIndicators = FieldUtility.createType(textDataInfo.getLength(), false);
        // Advanced exactly once per indicator so the next call reads the following byte; without
        // it all 32 indicators would show the same byte.
        data.movePosition(1);
        // The child is created from textDataInfo, not from data, so its content is the generated
        // text rather than the message byte.
        root.addChild(textDataInfo.createField(fieldFigType, typeFeatureGroupIndicators));        
    }
}

/*
 * Parses a sub-flow block from the data cursor and returns it as one "Sub Flow" field tree. It
 * reads a three-value header, then loops over RFCI entries until one flags itself as last,
 * building each entry's sub-flow size fields and summing them into a rate. A second pass attaches
 * a formatted "Rate (kbps)" child to each entry, and reads an extra 4-wide divisor per entry only
 * when TI is 1. It ends with the supported mode versions and a data PDU type, then consumes all
 * remaining data.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;

public class SubFlowDissector extends AbstractDissector
{
    /**
     * Label for the root field that collects every RFCI entry and the trailing version and PDU
     * type fields.
     */
    private final FieldInfo name;
    private final IDissector dissector;
    private final ValueMapDecoder ratedecoder = new ValueMapDecoder();
    
    public SubFlowDissector()
    {
        name = FieldUtility.createInfo("Sub Flow");
        dissector = null;
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field rFCISubFlowField = createRootField(data, name);
        
        // Each header value is read into a one-byte array using the width passed to get, and the
        // cursor then moves by that same width; the two numbers must stay equal or every later
        // field is misaligned.
        byte[] TI = new byte[1];
        data.get(TI, data.getCurrentPosition(), 1);
        data.movePosition(1);
        
        byte[] NumberOfSubFlowPerRFCI = new byte[1];
        // This value bounds the inner loop, so every RFCI entry gets this many sub-flow size
        // fields.
        data.get(NumberOfSubFlowPerRFCI, data.getCurrentPosition(), 3);
        data.movePosition(3);
        
        byte[] CI = new byte[1];
        data.get(CI, data.getCurrentPosition(), 1);
        data.movePosition(1);
        
        
        byte[] LRI = new byte[1];
        ArrayList<Integer> ratelist = new ArrayList<Integer>();
        ArrayList<Field> rfciFields = new ArrayList<Field>();
        int numberRFCI = 0;
        // LRI starts at 0, so at least one entry is always parsed; the loop ends only after an
        // entry whose LRI reads 1.
        while(LRI[0] != 1)
        {
            data.get(LRI, data.getCurrentPosition(), 1);
            data.movePosition(1);
            
            byte[] LI = new byte[1];            
            // LI sets the width of this entry's sub-flow sizes: 16 when it is 1, otherwise 8.
            data.get(LI, data.getCurrentPosition(), 1);
            data.movePosition(1);
            
            byte[] rfciindex = new byte[1];
            // The index is peeked without moving the cursor, only to label the entry, and the
            // 6-wide field is then created at the same position.
            data.get(rfciindex, data.getCurrentPosition(), 6);
            FieldInfo RFCI_INDEX_INFO = FieldUtility.createInfo("RFCI#" + rfciindex[0], "string");
            IFieldType RFCI_INDEX_TYPE = FieldUtility.createType(6, false);            
            Field RFCIField = data.createField(RFCI_INDEX_INFO, RFCI_INDEX_TYPE);            
            
            // rate accumulates this entry's sub-flow sizes; for example, sizes 81, 103 and 60 give
            // 244, which the second pass turns into a kbps figure.
            int rate = 0;
            Field subflowField = null;
            for(int i=1; i <= NumberOfSubFlowPerRFCI[0]; i++)
            {
                IFieldType SUBFLOW_INDEX_TYPE = null;
                FieldInfo SUBFLOWINDEX_INFO = FieldUtility.createInfo("SubFlow#" + i, "int");
                if(LI[0] == 1)
                {
                    SUBFLOW_INDEX_TYPE = FieldUtility.createType(16, false);                    
                }
                else
                {
                    SUBFLOW_INDEX_TYPE = FieldUtility.createType(8, false);                    
                }
                subflowField = data.createField(SUBFLOWINDEX_INFO, SUBFLOW_INDEX_TYPE);
                
                rate = rate + ((Integer)subflowField.getValue(int.class)).intValue();
                RFCIField.addChild(subflowField);
            }
            
            // ratelist, rfciFields and numberRFCI grow together, so index i-1 in the next loop
            // pairs each rate with its own entry.
            ratelist.add(numberRFCI,rate);
            rfciFields.add(RFCIField);
            numberRFCI = numberRFCI + 1;
            rFCISubFlowField.addChild(RFCIField);            
        }
        
        for(int i = 1; i<=numberRFCI; i++)
        {
            Field IPTIField;
            // When TI is 1, each entry has a 4-wide divisor after the entry list: a rate of 244
            // with divisor 2 gives 244 / (10 * 2) = 12.2, shown as "12.2".
            if(TI[0] == 1)
            {
                FieldInfo IPTI_INFO = FieldUtility.createInfo("Rate (kbps)", "string");
                IFieldType IPTI_TYPE = FieldUtility.createType(0, false);
                
                byte[] IPTI = new byte[1];
                // The divisor is peeked at the current position, and the cursor moves past it only
                // after the rate field is attached.
                data.get(IPTI, data.getCurrentPosition(), 4);                
                IPTI_TYPE.setDecoder(new AckNack0RateDecoder((Float.toString(((float)ratelist.get(i-1).intValue())/(10*IPTI[0])))));
                IPTIField = data.createField(IPTI_INFO, IPTI_TYPE);
                rfciFields.get(i-1).addChild(IPTIField);
                data.movePosition(4);                
            }
            else
            {
                FieldInfo IPTI_INFO = FieldUtility.createInfo("Rate (kbps)", "string");
                IFieldType IPTI_TYPE = FieldUtility.createType(0, false);
                
                // Without divisors the fixed 20 is used, so 244 becomes 244 / 20.0 = 12.2; nothing
                // is read and the cursor stays put.
                IPTI_TYPE.setDecoder(new AckNack0RateDecoder((Float.toString(ratelist.get(i-1).intValue()/20.0f))));
                IPTIField = data.createField(IPTI_INFO, IPTI_TYPE);
                rfciFields.get(i-1).addChild(IPTIField);                
            }
        }
        
        if(TI[0] == 1)
        {
            // With divisors, an odd entry count is followed by 4 further positions that are
            // skipped before the version block; for example, 3 entries read 12 positions and then
            // skip 4 more.
            if(numberRFCI % 2 != 0)
            {
                data.movePosition(4);
            }
        }
        
        FieldInfo iuupModeVersionInfo = FieldUtility.createInfo("Iu UP mode versions supported", "string");
        IFieldType iuupModeVersionType = FieldUtility.createType(0, false);
        // A 0-wide header field that only groups the supported versions found below.
        Field modeversionField = data.createField(iuupModeVersionInfo, iuupModeVersionType);
        rFCISubFlowField.addChild(modeversionField);
        
        Field verF = null;
        // One 1-wide type and its decoder are shared by all sixteen version fields, read from
        // Version 16 down to Version 1.
        IFieldType versionSupportType = FieldUtility.createType(1, false);
        versionSupportType.setDecoder(new ModeVersionTypeDecoder());            
        for(int i = 16; i>0; i--)
        {
            FieldInfo versionSupportInfo = FieldUtility.createInfo("Version " + i, "string");
            verF = data.createField(versionSupportInfo, versionSupportType);
            // A null field ends the scan early, so fewer than sixteen versions are examined.
            if (verF == null)
            {
                break;
            }
            // Only versions whose bit is 1 are attached; the others are read past but not shown.
            if (((Integer) verF.getValue(int.class)).intValue() == 1)
            {
                modeversionField.addChild(verF);
            }
        }
        
        FieldInfo DATAPDUTYPE_INFO = FieldUtility.createInfo("Data Pdu Type", "int");
        IFieldType DATAPDUTYPE_TYPE = FieldUtility.createType(4, false);
        rFCISubFlowField.addChild(data.createField(DATAPDUTYPE_INFO, DATAPDUTYPE_TYPE));        
        
        // Whatever follows the PDU type is consumed without parsing, so no later dissector
        // receives leftover data from this block.
        data.movePosition(data.getRemainingLength());
        return rFCISubFlowField;
    }
    
    /**
     * Maps a version bit to its label; one instance is created per dissect call and reused for
     * every version field.
     */
    public class ModeVersionTypeDecoder extends ValueMapDecoder
    {
        public ModeVersionTypeDecoder()
        {
            register(0, "Not Support");
            register(1, "Supported");
        }
    }
}

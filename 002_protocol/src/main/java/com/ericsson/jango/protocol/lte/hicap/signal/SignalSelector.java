/*
 * Accepts data as a signal trace only when it sits under a HiCap layer with trace type 2, its
 * first two 16-bit header words give a plausible length, and the trace group is 15 or 16.
 */
package com.ericsson.jango.protocol.lte.hicap.signal;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.util.Convert;

/**
 * A selector for signal protocol in the layer above the HiCAP protocol
 *
 */
public class SignalSelector implements ISelector {

    protected static final long BYTE_TO_BITS = 8L;

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.stack.ISelector#isMatch(com.ericsson.jango.core.message.Layer,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     * 
     */
    @Override
    public boolean isMatch(Layer above, MessageContext context, IDataInfo data) {

        if (above == null || !"HiCap".equals(above.getName())) {

            return false;
        }

        Field commonHeader = above.getField("commonHeader");
        int traceType = (int) commonHeader.getField("traceType").getValue(int.class);
        if (traceType != 2) {

            return false;
        }
        
        // Both words are byte counts at bit offsets 0 and 16 from the current position, returned
        // in bits; for example, dataOffset 20 and totalDataLength 40 give 160 + 320 = 480 bits.
        long dataOffset = getNoBitsFromShort(data, 0L);
        long totalDataLength = getNoBitsFromShort(data, 16L);
        long minRemainingLength = dataOffset + totalDataLength;

        // 128 bits is 16 bytes, the static header size InterfaceDissector also assumes, and the
        // sum must also fit in the data left.
        if (minRemainingLength < 128L || minRemainingLength > data.getRemainingLength())
        {
            return false;
        }
        
        int traceGroup = getTraceGroup(commonHeader);

        return (traceGroup == 15 || traceGroup == 16);
    }

    private int getTraceGroup(Field commonHeader) {
        int headerVersion = (int) commonHeader.getField("headerVersion").getValue(int.class);

        Field traceBusHeaderField;
        // Header version 1 nests traceBusHeader inside ldmTraceHeader, while other versions hold
        // it directly under traces.
        if (headerVersion == 1) {
            traceBusHeaderField = commonHeader.getField("traces").getField("ldmTraceHeader").getField("traceBusHeader");
        }
        else {
            traceBusHeaderField = commonHeader.getField("traces").getField("traceBusHeader");
        }
        
        return (int) traceBusHeaderField.getField("traceGroup").getValue(int.class);
    }
    
    private long getNoBitsFromShort(IDataInfo data, long pos)
    {
        byte[] bytes = new byte[2];
        // pos is a bit offset added to the current position, and 16 bits are read.
        data.get(bytes, data.getCurrentPosition() + pos, 16L);
        
        return Convert.toULong(bytes) * BYTE_TO_BITS;
    }

}

/*
 * Decodes the MS network feature support element: the superclass receives a TV dissector built
 * from the constructor arguments, and dissectInternal reads the value as three skipped bits
 * followed by one extended periodic timers bit under a root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class MSNetworkFeatureSupportDissector extends AbstractNasDissector {
    private final static FieldInfo MSNFS_INFO = FieldUtility.createInfo("MSnetworkfeaturesupport", "string");
    private final static FieldInfo EPT_INFO = FieldUtility.createInfo("Extendedperiodictimers", "string");
    private final static IFieldType EPT_TYPE = FieldUtility.createType(1, false);

    public MSNetworkFeatureSupportDissector(String name, int lengthsize, int iei, int ieilength) {
        super(new TVDissector(FieldUtility.createInfo(name), lengthsize, iei, ieilength));
        // The decoder is set on a static shared type, so each construction swaps it for a new
        // instance.
        EPT_TYPE.setDecoder(new ExtendedPeriodicTimersDecoder());

    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field ARP = createRootField(data, MSNFS_INFO);
        // The root field is created before this check; with no data left it is dropped and null is
        // returned, so no bits are read.
        if (data.getRemainingLength() < 1) {
            return null;
        }
        // Skip the three bits preceding the extended periodic timers bit
        data.movePosition(3);
        ARP.addChild(data.createField(EPT_INFO, EPT_TYPE));
        return ARP;
    }
}

package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * The ms network feature support dissector.
 */
public class MSNetworkFeatureSupportDissector extends AbstractNasDissector {

    /**
     * This is the element's display name, reused as the root field name of each dissection.
     */
    private final FieldInfo name;

    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");

    private static final FieldInfo EXTENDED_PERIODIC_TIMERS_INFO = FieldUtility.createInfo("extendedPeriodicTimers",
            "string");

    private static final IFieldType EXTENDED_PERIODIC_TIMERS_TYPE = FieldUtility.createType(1, false);

    private static final IDecoder EXTENDED_PERIODIC_TIMERS_DECODER = new ExtendedPeriodicTimersDecoder();

    /**
     * Instantiates a new ms network feature support dissector.
     *
     * @param name
     *            the name
     * @param iei
     *            the iei
     */
    public MSNetworkFeatureSupportDissector(FieldInfo name, int iei) {
        // The element is tag-value, 8 wide with its 4-wide tag, so a 4-wide value. The value holds only the
        // 3-wide spare and the 1-wide timers flag, so 3 + 1 = 4.
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ericsson.jango.protocol.lte.nas.AbstractNasDissector#dissectInternal(com.ericsson.jango.core.message.Layer ,
     * com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext,
     * com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context,
            final IDataInfo data) {
        Field parentInfo = createRootField(data, name);
        // The spare bits come first, and the flag is the last unit of the value. Swapping the two
        // reads would decode a spare bit as the flag.
        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U3);
        parentInfo.addChild(spare);

        Field extendedPeriodicTimers = data.createField(EXTENDED_PERIODIC_TIMERS_INFO, EXTENDED_PERIODIC_TIMERS_TYPE);
        extendedPeriodicTimers.getType().setDecoder(EXTENDED_PERIODIC_TIMERS_DECODER);
        parentInfo.addChild(extendedPeriodicTimers);

        return parentInfo;
    }
}

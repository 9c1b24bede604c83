/*
 * Decodes an MM information message: the header from its XML config is read, then six element
 * dissectors run in list order over the same data, each with the header as parent. They cover
 * network names, time zone, time and time zone, LSA identity and daylight saving time, and every
 * result is added under the header.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Parse MM-Information message
 */
public class MMInformationDissector extends AbstractDissector {
    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(MMInformationDissector.class,
            "MM-Information.cfg.xml");
    private final List<IDissector> DISSECTORS = new ArrayList<>();

    public MMInformationDissector() {
        // Full and short network names share one dissector class and differ only in the third
        // argument, 67 versus 69, so that value is what tells the two elements apart.
        DISSECTORS.add(new NetworkNameDissector("fullNameForNetwork", 8, 67, 8));
        DISSECTORS.add(new NetworkNameDissector("shortNameForNetwork", 8, 69, 8));
        DISSECTORS.add(new TimeZoneDissector("localTimeZone", 70));
        DISSECTORS.add(new TimeZoneandTimeDissector("universalTimeAndLocalTimeZone", 64, 71, 8));
        DISSECTORS.add(new TLVDissector(FieldUtility.createInfo("LSAIdentity"), 8, 72, 8));
        DISSECTORS.add(new DaylightSavingTimeDissector("networkDaylightSavingTime", 73));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field header = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        for (IDissector iDissector : DISSECTORS) {
            Field field = iDissector.dissect(layer, header, context, data);
            header.addChild(field);
        }
        return header;
    }

}

/*
 * Builds the dissector for the EMM information element from a list configuration file plus five
 * optional sub-elements. Each sub-element has its own decimal IEI value. Three of them are
 * tag-length-value elements and two are tag-value elements with fixed widths.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * EMM information IE.
 * 
 */
public class EMMInformationDissector extends AbstractListDissector 
{
   
    /**
     * Constructor of EMM information dissector.
     */
    public EMMInformationDissector() 
    {
        // The configuration file name goes to the base list dissector first. The sub-dissectors
        // are then added in IEI order 67, 69, 70, 71 and 73.
        super("emm-information.cfg.xml");
        addDissector(new TLVDissector(FieldUtility.createInfo("fullNameForNetwork"), 8, 67, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("shortNameForNetwork"), 8, 69, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("localTimeZone"), 16, 70, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("universalTimeAndLocalTimeZone"), 64, 71, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("networkDaylightSavingTime"), 8, 73, 8));
    }
}

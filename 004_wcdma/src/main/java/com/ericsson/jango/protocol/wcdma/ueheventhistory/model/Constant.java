package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * <p>Constant class is used to hold one named constant of the specification.</p>
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class Constant {

    @JacksonXmlProperty(localName = "name")
    private String name;

    /**
     * Must hold an integer in the XML, or Jackson fails to read it; any element other than name
     * and value is ignored.
     */
    @JacksonXmlProperty(localName = "value")
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}

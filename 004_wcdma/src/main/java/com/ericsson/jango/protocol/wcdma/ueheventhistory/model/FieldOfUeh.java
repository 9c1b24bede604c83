package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * <p>FieldOfUeh class is used to hold one field of a header or event format; the length is in bits.</p>
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FieldOfUeh {

    @JacksonXmlProperty(localName = "name")
    private String name;

    @JacksonXmlProperty(localName = "type")
    private String type;

    /**
     * Counted in bits, not bytes. The type text is kept exactly as written and is not checked
     * here.
     */
    @JacksonXmlProperty(localName = "length")
    private int length;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getLength() {
        return length;
    }
}

/*
 * Holds one field element of a protocol definition as bound by Jackson: its attributes, decoder
 * and dissector class names, and nested fields. DissectorBuilder picks a build path from it: a
 * file reference comes first, then nested fields make a struct, and otherwise a simple field is
 * built.
 */
package com.ericsson.jango.core.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.List;

/**
 * Representation of a protocol field from an XML definition.
 */
@JacksonXmlRootElement(localName = "field")
@JsonIgnoreProperties(ignoreUnknown = true)
public class XMLField {

    @JacksonXmlProperty(isAttribute = true)
    private String name;

    /**
     * Defaults to bits when the attribute is absent; DissectorBuilder reads it only on the root
     * element it loads, so a nested field's unit has no effect.
     */
    @JacksonXmlProperty(isAttribute = true)
    private String unit = "bits";

    @JacksonXmlProperty(isAttribute = true)
    private String file;

    @JacksonXmlProperty
    private long length;

    @JacksonXmlProperty(localName = "content-type")
    private String contentType;

    @JacksonXmlProperty
    private boolean signed;

    @JacksonXmlProperty
    private String dissector;

    @JacksonXmlProperty
    private String decoder;

    @JacksonXmlProperty(localName = "field")
    private List<XMLField> fields;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getFile() {
        return file;
    }

    public boolean hasFile() {
        return file != null;
    }

    public long getLength() {
        return length;
    }

    public String getContentType() {
        // Absent content type falls back to "binary".
        if (contentType == null) {
            return "binary";
        }

        return contentType;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getDissector() {
        return dissector;
    }

    public String getDecoder() {
        return decoder;
    }

    public List<XMLField> getFields() {
        return fields;
    }

    /**
     * Null rather than empty marks a leaf, so a field with no child field elements is built as a
     * simple dissector.
     */
    public boolean hasFields() {
        return (fields != null);
    }
}

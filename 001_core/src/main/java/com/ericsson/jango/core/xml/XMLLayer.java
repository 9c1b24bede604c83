/*
 * Holds one layer element of a stack or protocol definition: its name, length unit, nested layers
 * and top-level fields. LayerFactoryBuilder uses the unit and fields, while StackConfigBuilder
 * walks the names and nested layers.
 */
package com.ericsson.jango.core.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a protocol layer from an XML definition.
 */
@JacksonXmlRootElement(localName = "layer")
@JsonIgnoreProperties(ignoreUnknown = true)
public class XMLLayer {

    @JacksonXmlProperty(isAttribute = true)
    private String name;

    @JacksonXmlProperty(isAttribute = true)
    private String unit = "bits";

    /**
     * Both lists start empty rather than null, so callers can iterate them without null checks.
     */
    @JacksonXmlProperty(localName = "layer")
    private List<XMLLayer> layers = new ArrayList<>();

    @JacksonXmlProperty(localName = "field")
    private List<XMLField> fields = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public List<XMLLayer> getLayers() {
        return layers;
    }

    public List<XMLField> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        // The name is left-aligned in eight characters, so a layer with two children prints as "IP
        // (2)".
        return String.format("%-8s (%d)", name, layers.size());
    }
}

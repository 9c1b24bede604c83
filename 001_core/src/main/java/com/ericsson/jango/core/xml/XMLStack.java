/*
 * Jackson XML binding for a stack element: the name attribute fills the name, each repeated layer
 * child is added to the layer list, and unknown elements or attributes are ignored.
 */
package com.ericsson.jango.core.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a decoding stack from an XML definition.
 */
@JacksonXmlRootElement(localName = "stack")
@JsonIgnoreProperties(ignoreUnknown = true)
public class XMLStack {

    @JacksonXmlProperty(isAttribute = true)
    private String name;

    /**
     * Starts as an empty list, so a stack without layer elements has no null list; getLayers hands
     * out this list itself.
     */
    @JacksonXmlProperty(localName = "layer")
    private List<XMLLayer> layers = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<XMLLayer> getLayers() {
        return layers;
    }
}

package com.ericsson.jango.protocol.common.translation.wcdmaevent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The WCDMA event specification of one revision, as read from its XML file: the events by id, each
 * with its name and its ordered parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WcdmaEventSpecification {

    /**
     * Unknown attributes and elements are skipped, so a file with more content than these classes
     * still reads.
     */
    @JacksonXmlProperty(isAttribute = true)
    public String revision;

    /**
     * Each event element becomes one entry; with none, the list stays the empty one it starts as.
     */
    @JacksonXmlProperty(localName = "event")
    public List<Event> events = new ArrayList<>();

    /**
     * One event: its id, its name, and for an event carrying an L3 message the protocol of that
     * message and, for RRC, its PDU type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event {
        /**
         * A missing id leaves the int default, 0.
         */
        @JacksonXmlProperty(isAttribute = true)
        public int id;

        @JacksonXmlProperty(isAttribute = true)
        public String name;

        @JacksonXmlProperty(isAttribute = true)
        public String protocol;

        @JacksonXmlProperty(isAttribute = true, localName = "pdu-type")
        public String pduType;

        /**
         * Parameters keep the order of their param elements, which sets the order of the event's
         * child fields.
         */
        @JacksonXmlProperty(localName = "param")
        public List<Parameter> parameters = new ArrayList<>();
    }

    /**
     * One parameter: its name, width in bits and type (uint, int, string, binary, or message, whose
     * length in bytes is the value of the parameter named by length), and its value names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Parameter {
        @JacksonXmlProperty(isAttribute = true)
        public String name;

        /**
         * A missing bits attribute leaves 0.
         */
        @JacksonXmlProperty(isAttribute = true)
        public long bits;

        /**
         * Without a type attribute a parameter is read as an unsigned integer.
         */
        @JacksonXmlProperty(isAttribute = true)
        public String type = "uint";

        /**
         * The name of an earlier parameter; only read for type "message".
         */
        @JacksonXmlProperty(isAttribute = true)
        public String length;

        @JacksonXmlProperty(localName = "value")
        public List<Value> values = new ArrayList<>();
    }

    /**
     * The name of one parameter value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Value {
        @JacksonXmlProperty(isAttribute = true)
        public int id;

        @JacksonXmlProperty(isAttribute = true)
        public String name;
    }
}

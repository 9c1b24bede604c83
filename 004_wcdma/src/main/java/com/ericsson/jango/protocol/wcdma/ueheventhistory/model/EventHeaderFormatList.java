/*
 * Carries the field descriptions Jackson reads from an event_header_format element, each field
 * element becoming a FieldOfUeh; UehEventHistorySpecification exposes this list and indexes it by
 * field name in its build step.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.List;

/**
 * <p> EventHeaderFormatList class is used to hold list of event header format</p>
 */

@JacksonXmlRootElement(localName = "event_header_format")
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventHeaderFormatList {

    @JacksonXmlProperty(localName = "field")
    private List<FieldOfUeh> eventHeaderFormat;

    public List<FieldOfUeh> getEventHeaderFormat() {
        return eventHeaderFormat;
    }
}

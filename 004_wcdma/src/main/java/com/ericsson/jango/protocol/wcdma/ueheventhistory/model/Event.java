/*
 * Models one event read from an event element: its numeric id, its name and the ordered field list
 * under the format wrapper. After Jackson fills these, build copies the fields into a name-keyed
 * map so that getEventField can find a field without scanning the list.
 * UehEventHistorySpecification.build runs this step for each event it holds.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Event class is used to represent single event from UEH Event History specification.</p>
 */

@JacksonXmlRootElement(localName = "event")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Event {

    @JacksonXmlProperty(localName = "id")
    private int eventId;

    @JacksonXmlProperty(localName = "name")
    private String eventName;

    @JacksonXmlElementWrapper(localName = "format")
    @JacksonXmlProperty(localName = "field")
    private List<FieldOfUeh> eventFields;

    private final Map<String, FieldOfUeh> eventFieldMap = new HashMap<>();

    public String getName() {
        return eventName;
    }

    public void setName(String name) {
        this.eventName = name;
    }

    public int getId() {
        return eventId;
    }

    public List<FieldOfUeh> getEventFields() {
        return eventFields;
    }

    /**
     * Expects eventFields to have been read. When two fields share a name, the one later in list
     * order is kept.
     */
    public void build() {
        for (FieldOfUeh f : eventFields) {
            eventFieldMap.put(f.getName(), f);
        }
    }

    /**
     * Returns null for an unknown name, or for any name before build has run.
     */
    public FieldOfUeh getEventField(String FieldName) {
        return eventFieldMap.get(FieldName);
    }
}

/*
 * Top-level model of a UEH event history specification, read from a context_history_buffer XML
 * root by load. Jackson fills in the general block, the constants, the two header formats and the
 * events. build then indexes them into lookup maps: constants and header fields by name, and
 * events by id. load does not call build, so the get-by-key methods return null until the caller
 * has run build once on the loaded object.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.ericsson.jango.core.xml.JacksonXmlAdapter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>UehEventHistorySpecification class is used to hold Event Specification of UEH Event History file.</p>
 */

@JacksonXmlRootElement(localName = "context_history_buffer")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UehEventHistorySpecification {

    @JacksonXmlProperty(localName = "general")
    private General general;

    @JacksonXmlElementWrapper(localName = "constants")
    @JacksonXmlProperty(localName = "field")
    private List<Constant> constants;

    @JacksonXmlProperty(localName = "context_history_header_format")
    private ContextHistoryHeaderFormatList contextHistoryHeaderFormat;

    @JacksonXmlProperty(localName = "event_header_format")
    private EventHeaderFormatList eventHeaderFormat;

    @JacksonXmlProperty(localName = "event")
    private List<Event> events;

    /**
     * These four indexes start empty and are filled only by build, so any lookup before build
     * returns null.
     */
    private final Map<String, Constant> constantMap = new HashMap<>();
    private final Map<String, FieldOfUeh> contextHistoryHeaderFieldMap = new HashMap<>();
    private final Map<String, FieldOfUeh> eventHeaderFieldMap = new HashMap<>();
    private final Map<Integer, Event> eventMap = new HashMap<>();

    public List<Constant> getConstants() {
        return constants;
    }

    /**
     * Unwraps the holder object, which is null if the document had no
     * context_history_header_format element.
     */
    public List<FieldOfUeh> getContextHistoryHeaderFormat() {
        return contextHistoryHeaderFormat.getContextHistoryHeaderFormat();
    }

    public List<FieldOfUeh> getEventHeaderFormat() {
        return eventHeaderFormat.getEventHeaderFormat();
    }

    public List<Event> getEvents() {
        return events;
    }

    public General getGeneral() {
        return general;
    }

    /**
     * Expects every list and holder to have been read. In each map, a repeated name or event id
     * keeps the entry that comes last in document order. Each event also builds its own field map
     * here, before it is stored by id.
     */
    public void build() {
        for (Constant c : constants) {
            constantMap.put(c.getName(), c);
        }
        for (FieldOfUeh f : contextHistoryHeaderFormat.getContextHistoryHeaderFormat()) {
            contextHistoryHeaderFieldMap.put(f.getName(), f);
        }
        for (FieldOfUeh f : eventHeaderFormat.getEventHeaderFormat()) {
            eventHeaderFieldMap.put(f.getName(), f);
        }
        for (Event event : getEvents()) {
            event.build();
            eventMap.put(event.getId(), event);
        }
    }

    public static UehEventHistorySpecification load(InputStream inputStream) {
        return JacksonXmlAdapter.read(UehEventHistorySpecification.class, inputStream);
    }

    public Constant getConstant(String constantName) {
        return constantMap.get(constantName);
    }

    public FieldOfUeh getContextHistoryHeaderField(String fieldName) {
        return contextHistoryHeaderFieldMap.get(fieldName);
    }

    public FieldOfUeh getEventHeaderField(String fieldName) {
        return eventHeaderFieldMap.get(fieldName);
    }

    /**
     * The int is boxed to Integer to match the map key; an id that is not in the specification
     * gives null.
     */
    public Event getEvent(int identifier) {
        return eventMap.get(identifier);
    }
}

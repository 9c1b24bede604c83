/*
 * Holds the field descriptions Jackson reads from a context_history_header_format element, each
 * field element becoming a FieldOfUeh. UehEventHistorySpecification reaches this list through its
 * own getter and indexes it by field name in its build step.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.List;

/**
 * <p> ContextHistoryHeaderFormatList class is used to hold list of context header format</p>
 */

@JacksonXmlRootElement(localName = "context_history_header_format")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContextHistoryHeaderFormatList {

    @JacksonXmlProperty(localName = "field")
    private List<FieldOfUeh> contextHistoryHeaderFormat;

    public List<FieldOfUeh> getContextHistoryHeaderFormat() {
        return contextHistoryHeaderFormat;
    }

}

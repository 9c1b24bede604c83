/*
 * Holds the metadata read from the specification's general element: document number, revision,
 * date, author, increment, project and file format version. Revision, date and author carry no
 * localName, so their element names are the field names themselves.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * <p>General class is used to hold general information of Event specification.</p>
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class General {

    @JacksonXmlProperty(localName = "docno")
    private String docNo;

    @JacksonXmlProperty
    private String revision;

    @JacksonXmlProperty
    private String date;

    @JacksonXmlProperty
    private String author;

    @JacksonXmlProperty(localName = "increment")
    private String increment;

    /**
     * Project and ffv are read as ints, so each stays 0 when its element is absent.
     */
    @JacksonXmlProperty(localName = "project")
    private int project;

    @JacksonXmlProperty(localName = "ffv")
    private int fileFormatVersion;

    public String getDocNo() {
        return docNo;
    }

    public String getRevision() {
        return revision;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public String getIncrement() {
        return increment;
    }

    public int getProject() {
        return project;
    }

    public int getFileFormatVersion() {
        return fileFormatVersion;
    }
}

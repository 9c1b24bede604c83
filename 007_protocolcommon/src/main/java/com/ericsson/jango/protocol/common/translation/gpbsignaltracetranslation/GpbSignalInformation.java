/*
 * Builds the GPB signal table of one translation document in a single constructor pass. It reads
 * the root's transIdMask attribute, a map from signal number to protocol id, revision and version,
 * and the field list of the plankton header. The getters only return what the constructor built,
 * so the object does not change once it is made.
 */
package com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The GPB (protobuf) signal table of one string list version: the GPB-encoded signals, the
 * transaction id mask that marks them, and the plankton header ahead of each encoded message.
 */
public class GpbSignalInformation {

    private final String transIdMask;
    private final GpbSignalList gpbSignalList;
    private final PlanktonHeader planktonHeader;

    public GpbSignalInformation(Document document) {
        Element root = document.getDocumentElement();
        transIdMask = root.getAttribute("transIdMask");

        // LinkedHashMap keeps the signals in file order; a repeated number replaces the earlier
        // signal but keeps its first position.
        Map<Long, GpbSignal> signals = new LinkedHashMap<>();
        NodeList signalElements = root.getElementsByTagName("signal");
        for (int i = 0; i < signalElements.getLength(); i++) {
            Element signal = (Element) signalElements.item(i);
            // Long.decode and Integer.decode accept decimal or 0x-prefixed text, e.g. "0x10" gives
            // 16; a missing or malformed attribute throws NumberFormatException out of the
            // constructor.
            signals.put(Long.decode(signal.getAttribute("number")), new GpbSignal(Integer.decode(signal.getAttribute("protoId")),
                    Integer.decode(signal.getAttribute("revision")), Integer.decode(signal.getAttribute("version"))));
        }
        gpbSignalList = new GpbSignalList(signals);

        // Only the first planktonHeader element is used; if there is none, item(0) is null and the
        // next line throws NullPointerException.
        Element header = (Element) root.getElementsByTagName("planktonHeader").item(0);
        List<PlanktonField> fields = new ArrayList<>();
        NodeList fieldElements = header.getElementsByTagName("field");
        for (int i = 0; i < fieldElements.getLength(); i++) {
            Element field = (Element) fieldElements.item(i);
            fields.add(new PlanktonField(field.getAttribute("name"), Integer.parseInt(field.getAttribute("length")),
                    Boolean.parseBoolean(field.getAttribute("signed"))));
        }
        planktonHeader = new PlanktonHeader(header.getAttribute("name"), new PlanktonLayer(fields));
    }

    public GpbSignalList getGpbSignalList() {
        return gpbSignalList;
    }

    /**
     * @return the mask as written in the file, e.g. "0x8000"
     */
    public String getTransIdMask() {
        return transIdMask;
    }

    public PlanktonHeader getPlanktonHeader() {
        return planktonHeader;
    }
}

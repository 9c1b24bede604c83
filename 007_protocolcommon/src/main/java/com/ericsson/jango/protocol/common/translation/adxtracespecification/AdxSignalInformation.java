package com.ericsson.jango.protocol.common.translation.adxtracespecification;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The ADX signal table of one string list version.
 */
public class AdxSignalInformation {

    private final AdxSignalList adxSignalList;

    public AdxSignalInformation(Document document) {
        // LinkedHashMap keeps file order. A repeated number keeps its first position but takes the
        // last element's values.
        Map<Long, AdxSignal> signals = new LinkedHashMap<>();
        NodeList signalElements = document.getDocumentElement().getElementsByTagName("signal");
        for (int i = 0; i < signalElements.getLength(); i++) {
            Element signal = (Element) signalElements.item(i);
            // Long.decode reads decimal, 0x or # hexadecimal and leading-zero octal. A missing or
            // malformed number throws NumberFormatException and no table is built.
            signals.put(Long.decode(signal.getAttribute("number")),
                    new AdxSignal(signal.getAttribute("name"), signal.getAttribute("mask"), signal.getAttribute("transIdMask")));
        }
        adxSignalList = new AdxSignalList(signals);
    }

    public AdxSignalList getAdxSignalList() {
        return adxSignalList;
    }

    /**
     * @return the transaction id mask of the signal as written in the file, e.g. "0x4000", or null
     */
    public String getTransIdMask(long signalNumber) {
        AdxSignal signal = adxSignalList.getAdxSignal(signalNumber);
        return signal == null ? null : signal.getTransIdMask();
    }
}

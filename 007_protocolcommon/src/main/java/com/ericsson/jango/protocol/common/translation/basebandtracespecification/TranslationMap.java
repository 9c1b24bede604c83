package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The baseband trace specification of one string list version: the string ids of each producer,
 * the trace object names, the signal names and the build target. Numbers in the file may be
 * decimal or 0x-hexadecimal.
 */
public class TranslationMap {

    /**
     * Key of the strings given outside any producer element. A caller asking for producer -1 gets
     * exactly those strings.
     */
    private static final int ANY_PRODUCER = -1;

    private final String buildTarget;
    private final Map<Integer, Map<Integer, StridItem>> strings = new HashMap<>();
    private final Map<Integer, String> traceObjects = new HashMap<>();
    private final Map<Integer, String> signals = new HashMap<>();
    private final Map<Integer, String> lppSignals = new HashMap<>();

    public TranslationMap(Document document) {
        Element root = document.getDocumentElement();
        // An absent buildTarget attribute gives an empty string, not null.
        buildTarget = root.getAttribute("buildTarget");
        NodeList children = root.getChildNodes();
        // Only direct children of the root are read here; strings nested in producer elements are
        // taken by addStrings.
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            switch (element.getTagName()) {
                case "producer":
                    addStrings(number(element, "id"), element);
                    break;
                case "string":
                    // A top-level string serves every producer as the fallback in getStridItem.
                    addString(ANY_PRODUCER, element);
                    break;
                case "traceObject":
                    traceObjects.put(number(element, "id"), element.getAttribute("name"));
                    break;
                case "signal":
                    signals.put(number(element, "number"), element.getAttribute("name"));
                    break;
                case "lppSignal":
                    // The signal number is stored as decimal text, the form
                    // IfModel.getSignalBySignalno parses. For example, signalNumber="0x10" is
                    // stored as "16".
                    lppSignals.put(number(element, "msgId"), Integer.toString(number(element, "signalNumber")));
                    break;
                default:
                    break;
            }
        }
    }

    private void addStrings(int producerId, Element producer) {
        // getElementsByTagName reaches strings at any depth below the producer.
        NodeList items = producer.getElementsByTagName("string");
        for (int i = 0; i < items.getLength(); i++) {
            addString(producerId, (Element) items.item(i));
        }
    }

    private void addString(int producerId, Element item) {
        // The encoding must spell an EncodingType constant exactly, e.g. "IF_MODEL_1". Any other
        // value throws IllegalArgumentException and the constructor fails.
        EncodingType encoding = item.hasAttribute("encoding") ? EncodingType.valueOf(item.getAttribute("encoding")) : EncodingType.PRINTF;
        // A repeated id replaces the earlier string of the same producer.
        strings.computeIfAbsent(producerId, p -> new HashMap<>()).put(number(item, "id"), new StridItem(encoding, item.getTextContent()));
    }

    private static int number(Element element, String attribute) {
        // Decoding as a long and then taking intValue accepts 0xFFFFFFFF, which becomes -1. Wider
        // values keep only their low 32 bits.
        return Long.decode(element.getAttribute(attribute).trim()).intValue();
    }

    /**
     * @return the format string of the string id, or null
     */
    public String getString(int producerId, int stringId) {
        // getStridItem takes the string id first, the reverse of this method's order.
        StridItem item = getStridItem(stringId, producerId);
        return item == null ? null : item.getText();
    }

    /**
     * Looks in the producer's own strings first, then in the strings of all producers.
     *
     * @return the string id item, or null
     */
    public StridItem getStridItem(int stringId, int producerId) {
        Map<Integer, StridItem> producerStrings = strings.get(producerId);
        StridItem item = producerStrings == null ? null : producerStrings.get(stringId);
        // An entry in the producer's own table hides the shared entry with the same id.
        if (item == null && strings.containsKey(ANY_PRODUCER)) {
            item = strings.get(ANY_PRODUCER).get(stringId);
        }
        return item;
    }

    public String getTraceObject(int traceId) {
        return traceObjects.get(traceId);
    }

    public String getSignal(int signalNumber) {
        return signals.get(signalNumber);
    }

    /**
     * @return the signal number (decimal text) of the LPP message id, or null
     */
    public String getLppSignal(int msgId) {
        return lppSignals.get(msgId);
    }

    public String getBuildTarget() {
        return buildTarget;
    }
}

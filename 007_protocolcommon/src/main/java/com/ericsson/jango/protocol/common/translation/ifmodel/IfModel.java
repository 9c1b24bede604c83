package com.ericsson.jango.protocol.common.translation.ifmodel;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An interface model: the signals, structs, unions, enums, typedefs and constants of a node's
 * interfaces, read from its XML document. Numeric values are numbers (decimal or 0x-hexadecimal),
 * names of sigbases or constants, or sums of these ("BASE + 3").
 */
public class IfModel {

    private static final String NAME = "name";
    private static final String VALUE = "value";
    /**
     * Bits of the signal number and of the transaction id when the root gives no size.
     */
    private static final int DEFAULT_SIZE = 32;

    private final Document document;
    private final int sigNoSize;
    private final int transactionIdSize;
    private final Map<String, Long> sigbases = new HashMap<>();
    private final Map<Long, Element> signalsByNumber = new HashMap<>();

    public IfModel(Document document) {
        this.document = document;
        Element root = document.getDocumentElement();
        // Both sizes are decimal bits. A transactionIdSize of 0 leaves the transaction id out of
        // every signal dissector.
        sigNoSize = root.hasAttribute("sigNoSize") ? Integer.parseInt(root.getAttribute("sigNoSize")) : DEFAULT_SIZE;
        transactionIdSize = root.hasAttribute("transactionIdSize") ? Integer.parseInt(root.getAttribute("transactionIdSize")) : DEFAULT_SIZE;

        // Sigbases are read before signals because signal numbers may be written relative to them,
        // e.g. "BASE + 3".
        NodeList bases = document.getElementsByTagName("sigbase");
        for (int i = 0; i < bases.getLength(); i++) {
            Element base = (Element) bases.item(i);
            sigbases.put(base.getAttribute(NAME), Long.decode(base.getAttribute(VALUE).trim()));
        }
        NodeList signals = document.getElementsByTagName("signal");
        for (int i = 0; i < signals.getLength(); i++) {
            Element signal = (Element) signals.item(i);
            try {
                // Keys are unsigned 32-bit, so "0xFFFFFFFF" and "-1" share the key that a lookup
                // of "4294967295" finds. With a null build target, only constants without a build
                // target apply. A repeated number keeps the later signal.
                signalsByNumber.put(evaluate(signal.getAttribute("signalno"), null) & 0xFFFFFFFFL, signal);
            } catch (IfModelException e) {
                // a signal without a usable number can still be found by name
            }
        }
    }

    /**
     * @return the size in bits of the signal number that starts every signal
     */
    public int getSigNoSize() {
        return sigNoSize;
    }

    /**
     * @return the size in bits of the transaction id that follows the signal number
     */
    public int getTransactionIdSize() {
        return transactionIdSize;
    }

    public NodeList getServices() {
        return document.getElementsByTagName("service");
    }

    /**
     * @param signalNo the signal number as decimal text
     * @return the signal, or null
     */
    public Element getSignalBySignalno(String signalNo) {
        if (signalNo == null) {
            return null;
        }
        try {
            // The same 32-bit mask as when storing, so "-1" and "4294967295" find the same signal.
            // Non-numeric text gives null.
            return signalsByNumber.get(Long.parseLong(signalNo.trim()) & 0xFFFFFFFFL);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Element getSignalByName(String name) throws IfModelException {
        return getByName("signal", name);
    }

    public Element getStructByName(String name) throws IfModelException {
        return getByName("struct", name);
    }

    public Element getUnionByName(String name) throws IfModelException {
        return getByName("union", name);
    }

    public Element getEnumByName(String name) throws IfModelException {
        return getByName("enum", name);
    }

    /**
     * @return the typedef of that name, or null
     */
    Element getTypedefByName(String name) {
        // Unlike the other lookups, a missing typedef is no error; createBasicDissector then tries
        // an enum.
        return find("typedef", name);
    }

    /**
     * A constant given for the build target wins over the one given without a build target.
     */
    public int getIntConstant(String name, String buildTarget) throws IfModelException {
        // Scans every constant. A general constant is kept and used only if no constant for the
        // build target appears. Of several general ones, the last wins; of several for the target,
        // the first wins.
        NodeList constants = document.getElementsByTagName("constant");
        Element general = null;
        for (int i = 0; i < constants.getLength(); i++) {
            Element constant = (Element) constants.item(i);
            if (!name.equals(constant.getAttribute(NAME))) {
                continue;
            }
            if (!constant.hasAttribute("buildTarget")) {
                general = constant;
            } else if (constant.getAttribute("buildTarget").equals(buildTarget)) {
                // The value is evaluated with the same build target, so a constant may refer to
                // other constants.
                return (int) evaluate(constant.getAttribute(VALUE), buildTarget);
            }
        }
        if (general == null) {
            throw new IfModelException("Constant " + name + " not found for build target " + buildTarget);
        }
        return (int) evaluate(general.getAttribute(VALUE), buildTarget);
    }

    /**
     * Evaluates a number, a sigbase or constant name, or a sum of these.
     */
    long evaluate(String expression, String buildTarget) throws IfModelException {
        // Absent attributes arrive here as empty strings and end in this exception.
        if (expression == null || expression.isBlank()) {
            throw new IfModelException("Missing value");
        }
        long sum = 0;
        // Only + is understood. Each term is a number (decimal, 0x or # hexadecimal, leading-zero
        // octal), a sigbase name or a constant name. For example, "BASE + 3" with BASE = 0x100
        // gives 259.
        for (String part : expression.split("\\+")) {
            String term = part.trim();
            try {
                // Long overflow wraps without an error.
                sum += Long.decode(term);
            } catch (NumberFormatException e) {
                Long base = sigbases.get(term);
                // A sigbase hides a constant of the same name.
                sum += base != null ? base : getIntConstant(term, buildTarget);
            }
        }
        return sum;
    }

    private Element getByName(String tag, String name) throws IfModelException {
        Element element = find(tag, name);
        if (element == null) {
            throw new IfModelException("No " + tag + " named " + name + " in the interface model");
        }
        return element;
    }

    private Element find(String tag, String name) {
        // The first element of that tag with that name wins. Every call searches the whole
        // document.
        NodeList elements = document.getElementsByTagName(tag);
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            if (name.equals(element.getAttribute(NAME))) {
                return element;
            }
        }
        return null;
    }
}

/*
 * Turns the signal, struct, union, typedef and enum elements of an interface model's DOM into a
 * tree of dissectors. Each entry point looks up a signal (by name or number) or a struct (by name)
 * and hands it to parseElements. parseElements sends each direct element child through
 * createElementDissector, which wraps arrays and otherwise defers to createTypeDissector. That
 * method recurses into nested structs, signals and unions, or ends in createBasicDissector. Array
 * lengths, union member values and enum symbol values are model expressions evaluated for the
 * given build target, so one model can give different dissectors per target. The entry points log
 * any IfModelException and return null instead.
 */
package com.ericsson.jango.protocol.common.translation.ifmodel;

import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.dissect.AbstractUnionDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.DynamicByteArrayDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.InternalChosenUnionDissector;
import com.ericsson.jango.core.dissect.SequenceDissector;
import com.ericsson.jango.core.dissect.StructDissector;
import com.ericsson.jango.core.dissect.UnionDissector;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds dissectors from the signals and structs of an interface model. A signal starts with its
 * signal number (sigNo) and transaction id (transactionId) and goes on with its elements. An
 * element's type is a basic type (U&lt;bits&gt; or S&lt;bits&gt;), a typedef or an enum; with the
 * stereotype struct, signal, union or internal_chosen_union it names one of those. The stereotypes
 * static_array (count in length) and dynamic_array (count in the sibling named by lengthelement)
 * repeat the type, whose own stereotype is then the substereotype.
 */
public class IfModelDissectorFactory {

    private static final Logger LOG = LoggerFactory.getLogger(IfModelDissectorFactory.class);
    /**
     * Used with matches(), so the whole type name must fit: "S16" gives group 1 "S" (signed) and
     * group 2 "16" (bits), while "U8x" or "u8" is not a basic type.
     */
    private static final Pattern BASIC_TYPE = Pattern.compile("([US])(\\d+)");
    private static final String INT = "int";
    private static final String ELEMENT = "element";
    /**
     * Width at which a dynamic array of a basic type is read as raw bytes rather than as a
     * sequence of items.
     */
    private static final int BYTE = 8;

    /**
     * The only state; every lookup and expression evaluation goes through it.
     */
    private final IfModel ifModel;

    public IfModelDissectorFactory(IfModel ifModel) {
        this.ifModel = ifModel;
    }

    /**
     * @return the dissector of the named signal, or null if it is unknown or cannot be built
     */
    public IDissector createDissector(String signalName, String buildTarget) {
        try {
            return createSignalDissector(ifModel.getSignalByName(signalName), buildTarget);
        } catch (IfModelException e) {
            LOG.debug("No dissector for signal {}", signalName, e);
            return null;
        }
    }

    public IDissector createDissectorFromExplicitSignalno(int signalNo, String buildTarget) {
        // Unsigned text keeps numbers with the top bit set positive: a signalNo of -1 (0xFFFFFFFF)
        // is looked up as "4294967295", not "-1".
        return createDissectorFromSignalno(Integer.toUnsignedString(signalNo), buildTarget);
    }

    /**
     * @param signalNo the signal number as decimal text
     * @return the dissector of the signal, or null if it is unknown or cannot be built
     */
    public IDissector createDissectorFromSignalno(String signalNo, String buildTarget) {
        Element signal = ifModel.getSignalBySignalno(signalNo);
        // An unknown number is a plain null from the model, so it is returned without logging.
        if (signal == null) {
            return null;
        }
        try {
            return createSignalDissector(signal, buildTarget);
        } catch (IfModelException e) {
            LOG.debug("No dissector for signal number {}", signalNo, e);
            return null;
        }
    }

    /**
     * @return the dissector of the named struct, or null if it is unknown or cannot be built
     */
    IDissector createStructDissector(String structName, String buildTarget) {
        try {
            StructDissector dissector = new StructDissector(FieldUtility.createInfo(structName));
            parseElements(ifModel.getStructByName(structName), dissector, buildTarget);
            return dissector;
        } catch (IfModelException e) {
            LOG.debug("No dissector for struct {}", structName, e);
            return null;
        }
    }

    /**
     * Adds one dissector for each element (direct child) of the struct, union or signal.
     */
    public void parseElements(Element struct, StructDissector target, String buildTarget) throws IfModelException {
        // The child list also holds text and comment nodes, so only Element nodes tagged "element"
        // are kept; their document order becomes the order in which fields are read.
        NodeList children = struct.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element && ELEMENT.equals(((Element) child).getTagName())) {
                target.addDissector(createElementDissector((Element) child, buildTarget));
            }
        }
    }

    private IDissector createSignalDissector(Element signal, String buildTarget) throws IfModelException {
        StructDissector dissector = new StructDissector(FieldUtility.createInfo(signal.getAttribute("name")));
        // sigNo always comes first, unsigned, with the width the model gives for every signal.
        dissector.addDissector(new BasicDissector(FieldUtility.createInfo("sigNo", INT), FieldUtility.createType(ifModel.getSigNoSize(), false)));
        // A transaction id width of zero means signals carry none, so elements follow sigNo
        // directly.
        if (ifModel.getTransactionIdSize() > 0) {
            dissector.addDissector(new BasicDissector(FieldUtility.createInfo("transactionId", INT),
                    FieldUtility.createType(ifModel.getTransactionIdSize(), false)));
        }
        parseElements(signal, dissector, buildTarget);
        return dissector;
    }

    private IDissector createElementDissector(Element element, String buildTarget) throws IfModelException {
        String name = element.getAttribute("name");
        String type = element.getAttribute("type");
        String stereotype = element.getAttribute("stereotype");
        String subStereotype = element.getAttribute("substereotype");
        if ("static_array".equals(stereotype)) {
            SequenceDissector sequence = new SequenceDissector(FieldUtility.createInfo(name));
            sequence.setDissector(createTypeDissector(name, type, subStereotype, element, buildTarget));
            // The length expression is evaluated now and passed as decimal text, so a fixed array
            // gets its count (an expression worth 6 gives "6"), whereas a dynamic array passes the
            // name of a sibling field.
            sequence.setLengthField(Long.toString(ifModel.evaluate(element.getAttribute("length"), buildTarget)));
            return sequence;
        }
        if ("dynamic_array".equals(stereotype)) {
            String lengthElement = element.getAttribute("lengthelement");
            // Only an array with no substereotype whose type resolves, through typedefs, to 8 bits
            // (U8, S8 or a typedef of either) becomes a byte array. A U16 array, an enum array or
            // a struct array (basicSize 0) goes on as a sequence.
            if (subStereotype.isEmpty() && basicSize(type) == BYTE) {
                DynamicByteArrayDissector bytes = new DynamicByteArrayDissector(name);
                bytes.setLengthField(lengthElement);
                return bytes;
            }
            SequenceDissector sequence = new SequenceDissector(FieldUtility.createInfo(name));
            sequence.setDissector(createTypeDissector(name, type, subStereotype, element, buildTarget));
            sequence.setLengthField(lengthElement);
            return sequence;
        }
        // Not an array, so the element's own stereotype picks the kind; an element without one
        // reaches the basic default.
        return createTypeDissector(name, type, stereotype, element, buildTarget);
    }

    private IDissector createTypeDissector(String name, String type, String kind, Element element, String buildTarget) throws IfModelException {
        // A missing DOM attribute reads as the empty string, so kind is never null here and
        // unknown kinds fall to default.
        switch (kind) {
            case "struct":
                return createStruct(name, ifModel.getStructByName(type), buildTarget);
            case "signal":
                // A signal used as an element is built like a struct, without the sigNo and
                // transactionId header that createSignalDissector adds.
                return createStruct(name, ifModel.getSignalByName(type), buildTarget);
            case "union": {
                Element union = ifModel.getUnionByName(type);
                UnionDissector dissector = new UnionDissector(FieldUtility.createInfo(name), unionType(union));
                // The selector attribute names the field whose value picks the member.
                dissector.setIdField(element.getAttribute("selector"));
                addMembers(dissector, union, buildTarget);
                return dissector;
            }
            case "internal_chosen_union": {
                Element union = ifModel.getUnionByName(type);
                InternalChosenUnionDissector dissector = new InternalChosenUnionDissector(FieldUtility.createInfo(name), unionType(union));
                // The member id is read from the data itself with a width taken from idsize, which
                // must be decimal text, since Long.parseLong throws NumberFormatException on an
                // empty value and the entry points catch only IfModelException.
                dissector.setIdSize(Long.parseLong(union.getAttribute("idsize")));
                addMembers(dissector, union, buildTarget);
                return dissector;
            }
            default:
                return createBasicDissector(name, type, buildTarget);
        }
    }

    private IDissector createStruct(String name, Element struct, String buildTarget) throws IfModelException {
        StructDissector dissector = new StructDissector(FieldUtility.createInfo(name));
        parseElements(struct, dissector, buildTarget);
        return dissector;
    }

    private IFieldType unionType(Element union) {
        // Without a size attribute the union type gets width 0.
        long size = union.hasAttribute("size") ? Long.parseLong(union.getAttribute("size")) : 0;
        return FieldUtility.createType(size, false);
    }

    /**
     * Each member element of the union is chosen by its value attribute.
     */
    private void addMembers(AbstractUnionDissector dissector, Element union, String buildTarget) throws IfModelException {
        NodeList children = union.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element && ELEMENT.equals(((Element) child).getTagName())) {
                Element member = (Element) child;
                // Each member is registered under its evaluated value narrowed to int, so only the
                // low 32 bits count: 0x100000001 becomes 1.
                dissector.addDissector(createElementDissector(member, buildTarget), (int) ifModel.evaluate(member.getAttribute("value"), buildTarget));
            }
        }
    }

    private IDissector createBasicDissector(String name, String type, String buildTarget) throws IfModelException {
        Matcher basic = BASIC_TYPE.matcher(type);
        if (basic.matches()) {
            // "S16" gives a 16-bit field whose second type argument is true; only the letter S
            // makes it true.
            return new BasicDissector(FieldUtility.createInfo(name, INT), FieldUtility.createType(Long.parseLong(basic.group(2)), "S".equals(basic.group(1))));
        }
        Element typedef = ifModel.getTypedefByName(type);
        if (typedef != null) {
            // A typedef is followed to its own type under the same field name, repeating until a
            // basic type or enum is reached.
            return createBasicDissector(name, typedef.getAttribute("type"), buildTarget);
        }
        Element enumeration = ifModel.getEnumByName(type);
        ValueMapDecoder decoder = new ValueMapDecoder();
        // getElementsByTagName finds symbol elements at any depth below the enum, not only direct
        // children.
        NodeList symbols = enumeration.getElementsByTagName("symbol");
        for (int i = 0; i < symbols.getLength(); i++) {
            Element symbol = (Element) symbols.item(i);
            decoder.register((int) ifModel.evaluate(symbol.getAttribute("value"), buildTarget), symbol.getAttribute("name"));
        }
        // Enums without a size are 32 bits wide; the field's content type is "string" because the
        // decoder maps each raw value to its symbol name.
        long size = enumeration.hasAttribute("size") ? Long.parseLong(enumeration.getAttribute("size")) : 32;
        IFieldType fieldType = FieldUtility.createType(size, false);
        fieldType.setDecoder(decoder);
        return new BasicDissector(FieldUtility.createInfo(name, "string"), fieldType);
    }

    /**
     * @return the bits of a basic type (through typedefs), or 0 for any other type
     */
    private int basicSize(String type) {
        Matcher basic = BASIC_TYPE.matcher(type);
        if (basic.matches()) {
            return Integer.parseInt(basic.group(2));
        }
        Element typedef = ifModel.getTypedefByName(type);
        // Enums, structs and unknown names give 0, so only basic types can meet the 8-bit test for
        // byte arrays.
        return typedef == null ? 0 : basicSize(typedef.getAttribute("type"));
    }
}

package com.ericsson.jango.protocol.common.asn1;

import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.regex.Pattern;

/**
 * Finds values in a decoded ASN.1 tree. The tree is walked depth first, root included, through
 * the chosen alternative of a CHOICE, the present components of a SEQUENCE (public fields of the
 * generated class, decoded open types included) and the entries of a SEQUENCE OF ({@code elements}).
 * A value matches a name when its component/alternative name or its ASN.1 type name equals it,
 * with '-' and '_' taken as the same; "OCTET STRING" matches any octet string.
 */
public final class ObjectiveSearcher {

    private static final String OCTET_STRING = "OCTET STRING";

    private ObjectiveSearcher() {
    }

    /** The first value matching the name, or null. */
    public static Asn1Type getField(String name, Asn1Type root) {
        // With firstOnly the walk stops at the first hit in depth-first order, so a matching
        // parent wins over its children.
        List<ObjectiveSearchResult> found = search(root, (elemName, type) -> matches(name, elemName, type), true);
        return found.isEmpty() ? null : found.get(0).getAsn1Type();
    }

    public static boolean hasField(String name, Asn1Type root) {
        return getField(name, root) != null;
    }

    /** Every value matching the name, in walk order; empty if none. */
    public static List<Asn1Type> getFields(String name, Asn1Type root) {
        List<Asn1Type> fields = new ArrayList<>();
        for (ObjectiveSearchResult result : search(root, (elemName, type) -> matches(name, elemName, type), false)) {
            fields.add(result.getAsn1Type());
        }
        return fields;
    }

    /** Every value whose component name or type name (in '-' form) matches the pattern. */
    public static List<ObjectiveSearchResult> getFieldsRegex(Pattern pattern, Asn1Type root) {
        // Component names are hyphenated before matching, but type names are matched as given. A
        // value with a null name can match only through its type name.
        return search(root, (elemName, type) -> (elemName != null && pattern.matcher(hyphenated(elemName)).matches())
                || pattern.matcher(type.getAsn1TypeName()).matches(), false);
    }

    /** The first SEQUENCE whose INTEGER component "id" equals the id (a protocol IE), or null. */
    public static Asn1Seq getFieldById(long id, Asn1Type root) {
        // A SEQUENCE whose "id" is missing or not an INTEGER never matches. For example, id 27
        // matches a SEQUENCE whose INTEGER "id" has the value 27.
        List<ObjectiveSearchResult> found = search(root, (elemName, type) -> type instanceof Asn1Seq
                && ((Asn1Seq) type).getElementValue("id") instanceof Asn1Integer
                && ((Asn1Integer) ((Asn1Seq) type).getElementValue("id")).value == id, true);
        return found.isEmpty() ? null : (Asn1Seq) found.get(0).getAsn1Type();
    }

    private static boolean matches(String name, String elemName, Asn1Type type) {
        String wanted = hyphenated(name);
        // A null component name never equals wanted, so such a value can still match by type name.
        // For example, "ue_Identity" matches the component "ue-Identity".
        return wanted.equals(hyphenated(elemName)) || wanted.equals(hyphenated(type.getAsn1TypeName()))
                || (OCTET_STRING.equals(name) && type instanceof Asn1OctetString);
    }

    private static String hyphenated(String name) {
        return name == null ? null : name.replace('_', '-');
    }

    private static List<ObjectiveSearchResult> search(Asn1Type root, BiPredicate<String, Asn1Type> match,
            boolean firstOnly) {
        List<ObjectiveSearchResult> results = new ArrayList<>();
        if (root != null) {
            visit(null, root, match, firstOnly, results);
        }
        return results;
    }

    /** Returns true once the first match is found and only that is wanted. */
    private static boolean visit(String name, Asn1Type node, BiPredicate<String, Asn1Type> match, boolean firstOnly,
            List<ObjectiveSearchResult> results) {
        // A node is tested before its children, so results come out in pre-order.
        if (match.test(name, node)) {
            results.add(new ObjectiveSearchResult(name, node));
            if (firstOnly) {
                return true;
            }
        }
        for (ObjectiveSearchResult child : children(node)) {
            if (visit(child.getName(), child.getAsn1Type(), match, firstOnly, results)) {
                // A true from a child is passed straight up, so the whole walk stops.
                return true;
            }
        }
        return false;
    }

    private static List<ObjectiveSearchResult> children(Asn1Type node) {
        List<ObjectiveSearchResult> children = new ArrayList<>();
        if (node instanceof Asn1Choice) {
            Asn1Choice choice = (Asn1Choice) node;
            // A CHOICE with nothing chosen has no children.
            if (choice.getElement() != null) {
                children.add(new ObjectiveSearchResult(choice.getElemName(), choice.getElement()));
            }
            return children;
        }
        // getFields also returns inherited public fields, and Java does not define their order.
        // The walk order among components, and so the first match, follows the JVM.
        for (Field field : node.getClass().getFields()) {
            // Static fields, such as constants of the generated class, are not components.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(node);
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped without notice.
                continue;
            }
            // Absent OPTIONAL components are null and fail instanceof, so they are not walked.
            if (value instanceof Asn1Type) {
                children.add(new ObjectiveSearchResult(field.getName(), (Asn1Type) value));
            } else if (value instanceof Asn1Type[]) {
                for (Asn1Type element : (Asn1Type[]) value) {
                    if (element != null) {
                        children.add(new ObjectiveSearchResult(null, element));
                    }
                }
            }
        }
        return children;
    }
}

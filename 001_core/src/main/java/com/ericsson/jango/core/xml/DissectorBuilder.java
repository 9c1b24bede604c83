package com.ericsson.jango.core.xml;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.StructDissector;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldUtility;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

/**
 * Static-only builder that turns XML field definitions into a tree of dissectors; it holds no
 * state.
 */
public final class DissectorBuilder {

    private DissectorBuilder() {

    }

    /**
     * Creates a disector from an XML resource
     *
     * @param referenceClass The reference class
     * @param resourceName   The name of the XML resource
     * @return The root IDissector
     */
    public static IDissector createDissector(Class<?> referenceClass, String resourceName) {
        IDissector dissector = null;
        InputStream inputStream = referenceClass.getResourceAsStream(resourceName);
        XMLField xRootField = JacksonXmlAdapter.read(XMLField.class, inputStream);

        int lengthModifier;

        // A "bytes" unit scales every length by 8, so a length of 2 becomes a 16-bit field; any
        // other unit, including the default "bits", keeps lengths as given.
        if ("bytes".equals(xRootField.getUnit())) {
            lengthModifier = 8;
        } else {
            lengthModifier = 1;
        }

        // The root's unit applies to the whole tree, including nested fields; a child's own unit
        // attribute is not consulted here.
        dissector = createDissector(referenceClass, xRootField, lengthModifier);

        return dissector;
    }

    /**
     * Creates an IDissector
     *
     * @param referenceClass The reference class
     * @param xfield         The XML representation of a protocol field
     * @param lengthModifier The modify for the length attribute (bits vs bytes)
     * @return The IDissector
     */
    public static IDissector createDissector(Class<?> referenceClass, XMLField xfield, int lengthModifier) {
        IDissector dissector;

        // A file reference takes precedence over inline child fields and over dissector or decoder
        // settings on the same element.
        if (xfield.hasFile()) {
            // The referenced file is loaded relative to the reference class and reads its own
            // unit, so the current length modifier is not carried into it.
            dissector = createDissector(referenceClass, xfield.getFile());
        } else if (xfield.hasFields()) {
            // Any non-null field list, even an empty one, makes a struct rather than a leaf.
            dissector = createStructDissector(referenceClass, xfield, lengthModifier);
        } else {
            dissector = createSimpleDissector(xfield, lengthModifier);
        }

        return dissector;
    }

    /**
     * Creates a StructDissector
     *
     * @param referenceClass The reference class
     * @param xfield         xfield The XML representation of a protocol field
     * @param lengthModifier The modify for the length attribute (bits vs bytes)
     * @return The StructDissector
     */
    private static IDissector createStructDissector(Class<?> referenceClass, XMLField xfield, int lengthModifier) {
        FieldInfo fieldInfo = FieldUtility.createInfo(xfield.getName());
        StructDissector structDissector = new StructDissector(fieldInfo);

        // Children are added in document order, which is the order the struct dissects them.
        for (XMLField xChildField : xfield.getFields()) {
            IDissector dissector = createDissector(referenceClass, xChildField, lengthModifier);
            structDissector.addDissector(dissector);
        }

        return structDissector;
    }

    /**
     * Creates a simple IDissector.
     *
     * @param xfield         The XML definition.
     * @param lengthModifier The modify for the length attribute (bits vs bytes).
     * @return The created IDissector.
     */
    private static IDissector createSimpleDissector(XMLField xfield, int lengthModifier) {
        IDecoder decoder;

        // Without an explicit decoder class the leaf falls back to a BasicDecoder.
        if (xfield.getDecoder() == null) {
            decoder = new BasicDecoder();
        } else {
            decoder = createDecoder(xfield.getDecoder());
        }

        IDissector dissector;

        if (xfield.getDissector() == null) {
            FieldInfo fieldInfo = FieldUtility.createInfo(xfield.getName(), xfield.getContentType());
            // Length times modifier gives the width in bits, e.g. length 4 with unit "bytes" gives
            // 32.
            IFieldType fieldType = FieldUtility.createType(xfield.getLength() * lengthModifier, xfield.isSigned());
            fieldType.setDecoder(decoder);
            dissector = new BasicDissector(fieldInfo, fieldType);
        } else {
            // A custom dissector class replaces the built-in one entirely, so length, signedness,
            // content type and decoder are not applied to it.
            dissector = createDisector(xfield.getDissector());

            // Only AbstractDissector subclasses receive the XML name; other implementations keep
            // whatever name they set themselves.
            if (dissector instanceof AbstractDissector) {
                ((AbstractDissector) dissector).setName(xfield.getName());
            }
        }

        return dissector;
    }

    /**
     * Creates an IDissector (reflection)
     *
     * @param className The IDissector classname
     * @return The created IDissector
     */
    private static IDissector createDisector(String className) {
        try {
            // The class needs an accessible no-argument constructor; every reflective failure
            // surfaces as an unchecked IllegalStateException.
            return (IDissector) Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException | IllegalArgumentException
                | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates an IDecoder (reflection)
     *
     * @param className The IDecoder classname
     * @return The created IDecoder
     */
    private static IDecoder createDecoder(String className) {
        try {
            // Same contract as dissector creation: a no-argument constructor is required and
            // failures become IllegalStateException.
            return (IDecoder) Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException | IllegalArgumentException
                | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

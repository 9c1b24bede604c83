package com.ericsson.jango.core.xml;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.io.InputStream;

public final class JacksonXmlAdapter {

    private JacksonXmlAdapter() {

    }

    /**
     * Reads XML and maps the data to a bean.
     *
     * @param type   The type of the bean
     * @param source The source of the XML
     * @param <T>    The bean
     * @return The XML data mapped to an instance of the given bean.
     */
    public static <T> T read(Class<? extends T> type, InputStream source) {
        // With wrappers off, repeated child elements map straight to list properties without an
        // enclosing wrapper element.
        XmlMapper xmlMapper = XmlMapper.builder()
                .defaultUseWrapper(false)
                .build();

        try {
            return xmlMapper.readValue(source, type);
        } catch (IOException e) {
            // I/O and mapping failures become unchecked, so callers get no partial result.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Scans the data byte by byte from the current position for a zero octet and creates a string
 * field covering the bytes before it. It then moves the position one byte further.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects a null-terminated string (sequences of characters terminated by a single null octet (0x00)).
 */
public class NullTerminatedStringDissector extends AbstractDissector {

    /**
     * Built lazily on the first dissect from the dissector's name, then reused for every later
     * call.
     */
    private FieldInfo fieldInfo;

    public NullTerminatedStringDissector() {
        // Empty constructor
    }

    public NullTerminatedStringDissector(final String name) {
        setName(name);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        long position;
        final byte[] peek = new byte[1];
        // The loop stops at the last whole byte. For example, with the current position at 0, a
        // length of 24 and the bytes 'a', 'b', 0, it breaks at 16 and gives a 16-bit field. If no
        // zero octet is found, position ends at 24 and the string spans all remaining whole bytes.
        for (position = data.getCurrentPosition(); position <= data.getLength() - BYTE_TO_BITS; position += BYTE_TO_BITS) {
            data.get(peek, position, BYTE_TO_BITS);
            if (peek[0] == 0) {
                break;
            }
        }

        final long length = position - data.getCurrentPosition();

        if (fieldInfo == null) {
            fieldInfo = FieldUtility.createInfo(getName(), "string");
        }

        final Field field = data.createField(fieldInfo, FieldUtility.createType(length, false));
        data.movePosition(BYTE_TO_BITS); // Move position past null octet.
        return field;
    }
}

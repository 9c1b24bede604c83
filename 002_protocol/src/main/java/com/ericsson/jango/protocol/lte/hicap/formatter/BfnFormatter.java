/*
 * Renders a BFN field as "0x" plus its whole value in hex, padded to at least 8 digits, followed
 * by the decoded "(bfn:…, sfn:…, sf:…, bf:…)" subfields. Subfields are read by name, and any
 * missing subfield is logged as an error and shown as 0.
 */
package com.ericsson.jango.protocol.lte.hicap.formatter;

import com.ericsson.jango.core.message.IField;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BfnFormatter {
    private static final Logger log = LoggerFactory.getLogger(BfnFormatter.class);

    public static String format(IField bfnField) {
        StringBuilder strBuilder = new StringBuilder();
        // Locale.US keeps '.' as the decimal separator, and the min/max settings always give
        // exactly two fraction digits.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        int frameCounter = handleBfnFieldValue(bfnField, "frameCounter");
        int subFrameCounter = handleBfnFieldValue(bfnField, "subFrameCounter");
        // A subframe counter of 30 prints as "2.00"; 7 prints as "0.47".
        double sfDivided = subFrameCounter / 15d;
        strBuilder.append("0x");
        String bfnHexString = Long.toHexString(bfnField.getValue(long.class));
        // Left-pads to 8 hex digits; longer values are printed in full.
        strBuilder.append("0".repeat(Math.max(0, 8 - bfnHexString.length())));
        strBuilder.append(bfnHexString);
        strBuilder.append("=(bfn:");
        strBuilder.append(frameCounter);
        strBuilder.append(", sfn:");
        // SFN is the low 10 bits of the frame counter, e.g. 1500 & 0x3FF = 476.
        strBuilder.append(frameCounter & 0x03FF);
        strBuilder.append(", sf:");
        strBuilder.append(numberFormat.format(sfDivided));
        strBuilder.append(", bf:");
        strBuilder.append(handleBfnFieldValue(bfnField, "chipCounter"));
        strBuilder.append(")");
        return strBuilder.toString();
    }

    private static int handleBfnFieldValue(IField bfnField, String fieldName) {
        int fieldValue = 0;
        // A missing subfield yields 0 rather than failing the whole line.
        if (Objects.nonNull(bfnField.getField(fieldName))) {
            fieldValue = bfnField.getField(fieldName).getValue(int.class);
        } else {
            log.error("Mandatory field \"" + fieldName + "\" is missing in the traceHeader (corrupted trace).");
        }
        return fieldValue;
    }

    /**
     * Static-only class; the constructor blocks instantiation.
     */
    private BfnFormatter() {
    }
}

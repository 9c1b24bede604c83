package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

/**
 * One string id of a baseband trace specification.
 */
public class StridItem {

    private final EncodingType encoding;
    private final String text;

    /**
     * TranslationMap passes PRINTF when the element has no encoding attribute.
     */
    public StridItem(EncodingType encoding, String text) {
        this.encoding = encoding;
        this.text = text;
    }

    public EncodingType getEncoding() {
        return encoding;
    }

    /**
     * @return the format string, or for {@link EncodingType#IF_MODEL_1} the struct name
     */
    public String getText() {
        return text;
    }
}

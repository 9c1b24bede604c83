package com.ericsson.jango.protocol.common.translation;

/**
 * The kinds of translation data, as reported to the listeners.
 */
public enum TranslationType {
    /**
     * Only IF_MODEL_WRAT names a build target; the others give null. A null build target in
     * IfModel.getIntConstant matches only constants without one.
     */
    BASEBAND_TRACE_SPECIFICATION(null),
    IF_MODEL(null),
    /** The interface model of the WRAT (WCDMA) baseband, built for the WRAT target. */
    IF_MODEL_WRAT("WRAT"),
    GPB_SIGNALS(null),
    ADX_TRACE(null);

    private final String ifModelBuildTargetName;

    TranslationType(String ifModelBuildTargetName) {
        this.ifModelBuildTargetName = ifModelBuildTargetName;
    }

    /**
     * @return the build target whose interface-model constants apply to this kind of data, or null
     */
    public String getIfModelBuildTargetName() {
        return ifModelBuildTargetName;
    }
}

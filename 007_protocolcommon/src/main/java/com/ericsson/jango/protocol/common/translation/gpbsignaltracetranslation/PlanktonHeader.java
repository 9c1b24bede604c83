package com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation;

/**
 * The header ahead of a GPB-encoded message; its fields include encodedMsgSize (bytes).
 */
public class PlanktonHeader {

    private final String name;
    private final PlanktonLayer planktonLayer;

    /**
     * name is the planktonHeader element's name attribute; the layer holds its fields in document
     * order.
     */
    public PlanktonHeader(String name, PlanktonLayer planktonLayer) {
        this.name = name;
        this.planktonLayer = planktonLayer;
    }

    public String getName() {
        return name;
    }

    public PlanktonLayer getPlanktonLayer() {
        return planktonLayer;
    }
}

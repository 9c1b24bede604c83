package com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation;

import java.util.List;

/**
 * The fields of the plankton header, in wire order.
 */
public class PlanktonLayer {

    private final List<PlanktonField> planktonFields;

    /**
     * Keeps the given list, not a copy; its order is the wire order.
     */
    public PlanktonLayer(List<PlanktonField> planktonFields) {
        this.planktonFields = planktonFields;
    }

    public List<PlanktonField> getPlanktonFields() {
        return planktonFields;
    }
}

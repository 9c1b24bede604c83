/*
 * Builds an id-to-name lookup from a supplied list of Event models, registering each event's id
 * with its name in list order.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.protocol.wcdma.ueheventhistory.model.Event;

import java.util.List;

public class EventIdNameDecoder extends ValueMapDecoder {

    public EventIdNameDecoder(List<Event> events) {
        for (Event ev : events) {
            register(ev.getId(), ev.getName());
        }
    }
}

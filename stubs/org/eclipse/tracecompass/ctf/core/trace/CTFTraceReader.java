/*
 * Stand-in for Trace Compass's CTF library (not served by any registry): walks the events of a
 * CTF trace in time order.
 */
package org.eclipse.tracecompass.ctf.core.trace;

import org.eclipse.tracecompass.ctf.core.CTFException;
import org.eclipse.tracecompass.ctf.core.event.IEventDefinition;

import java.util.List;

public class CTFTraceReader {

    private final CTFTrace trace;
    private final List<IEventDefinition> events;
    private int index;

    public CTFTraceReader(final CTFTrace trace) throws CTFException {
        this.trace = trace;
        events = trace.getEvents();
    }

    public boolean hasMoreEvents() {
        return index < events.size();
    }

    /**
     * Moves to the next event; false when there is none.
     */
    public boolean advance() throws CTFException {
        index++;
        return hasMoreEvents();
    }

    /**
     * The current event, null past the last one.
     */
    public IEventDefinition getCurrentEventDef() {
        return hasMoreEvents() ? events.get(index) : null;
    }

    public CTFTrace getTrace() {
        return trace;
    }

    /**
     * Moves to the first event at or after the timestamp (clock cycles); false when there is none.
     */
    public boolean seek(final long timestamp) throws CTFException {
        index = 0;
        while (hasMoreEvents() && events.get(index).getTimestamp() < timestamp) {
            index++;
        }
        return hasMoreEvents();
    }

    /**
     * Only moves past the last event, where the library also closes its stream readers.
     */
    public void close() {
        index = events.size();
    }
}

/*
 * Stand-in for Trace Compass's CTF library (not served by any registry): one event of a CTF
 * trace.
 */
package org.eclipse.tracecompass.ctf.core.event;

import java.util.Map;

public interface IEventDefinition {

    /**
     * The timestamp in clock cycles.
     */
    long getTimestamp();

    /**
     * The packet context fields of the packet that holds the event.
     */
    Map<String, Object> getPacketAttributes();

    /**
     * The packet context's cpu_id, -1 when it has none.
     */
    int getCPU();

    IEventDeclaration getDeclaration();

    /**
     * The event payload fields in their order: String, Long, Double, byte[] (arrays of 8-bit
     * integers), List (other arrays) or Map (structures) values.
     */
    Map<String, Object> getFields();
}

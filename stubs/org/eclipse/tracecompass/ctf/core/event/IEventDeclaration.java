/*
 * Stand-in for Trace Compass's CTF library (not served by any registry): the declaration (class)
 * of a CTF event.
 */
package org.eclipse.tracecompass.ctf.core.event;

public interface IEventDeclaration {

    String getName();

    /**
     * The event class's log level, -1 when it has none.
     */
    long getLogLevel();
}

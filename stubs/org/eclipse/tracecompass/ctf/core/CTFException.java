/*
 * Stand-in for Trace Compass's CTF library (not served by any registry): the error of reading a
 * CTF trace. The stand-in reads traces through Debian's babeltrace2 program.
 */
package org.eclipse.tracecompass.ctf.core;

public class CTFException extends Exception {

    private static final long serialVersionUID = 1L;

    public CTFException(final String message) {
        super(message);
    }

    public CTFException(final String message, final Throwable cause) {
        super(message, cause);
    }
}

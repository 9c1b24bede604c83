package com.ericsson.jango.core.read;

/**
 * Reader control interface for integration into other toolkits.
 */
public interface IReaderControl {

    /**
	 * Set to true/false if state in reader changes to discard incoming events.
	 *
	 * @param discardEvents Indication if events should be discarded.
	 */
    void discardIncomingEvents(boolean discardEvents);
}

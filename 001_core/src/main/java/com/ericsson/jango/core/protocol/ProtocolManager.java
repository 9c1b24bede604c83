package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.payload.IReassembler;
import com.ericsson.jango.core.stack.LayerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Manager will find and load registered protocol implementations and
 * provide them for later use.
 */
public class ProtocolManager {
            
    private final Map<String, IProtocol> protocols;
    
    private final List<IReassembler> reassemblers;

	public ProtocolManager() {
        protocols = new HashMap<>();
        reassemblers = new ArrayList<>();
	}

	/**
	 * Load all protocols available.
	 * This is using the Java's ServiceLoader mechanism.
	 */
	public void load() {
		// Protocols are keyed by getName, so a later provider with the same name replaces an
		// earlier one. Its reassembler, though, stays in the list. Calling load twice adds every
		// reassembler again.
		final ServiceLoader<IProtocol> serviceManager = ServiceLoader.load(IProtocol.class);

		for (final IProtocol protocol : serviceManager) {
			protocols.put(protocol.getName(), protocol);
			
			if (protocol instanceof IReassemblerProtocol) {
				final IReassembler reassembler = ((IReassemblerProtocol) protocol).getReassembler();
				// Null reassemblers are skipped, so the list holds only non-null entries.
				if (reassembler != null) {
					reassemblers.add(reassembler);
				}
			}
		}
	}

	/**
	 * Provide a list of all protocol names available.
	 *
	 * @return Protocol names.
	 */
	public Collection<String> getProtocolNames() {
		// Returns the live key set, so later loads show through it.
		return protocols.keySet();
	}

	/**
	 * Provide a protocol implementation.
	 *
	 * @param name The name of the protocol.
	 * @return A matching protocol implementation or null if none is available.
	 */
	public IProtocol getProtocol(String name) {
		return protocols.get(name);
	}

	/**
     * Provide a list of reassemblers.
     *
     * @return Reassemblers.
     */
    public List<IReassembler> getReassemblers() {
        // Returns the internal list itself, not a copy.
        return reassemblers;
    }
    
	/**
	 * Check if the protocol is available or not.
	 *
	 * @param name The name of the protocol.
	 * @return True if the protocol is available.
	 */
	public boolean hasProtocol(final String name) {
		return protocols.containsKey(name);
	}

    /**
     * The cast assumes getLayerFactory returns a LayerFactory, which holds for AbstractProtocol
     * subclasses. Unknown names give null.
     */
    public LayerFactory createLayerFactory(final String name) {
            if (protocols.containsKey(name)) {
                return (LayerFactory) protocols.get(name).getLayerFactory();
            } else {
                return null;
            }
    }

}

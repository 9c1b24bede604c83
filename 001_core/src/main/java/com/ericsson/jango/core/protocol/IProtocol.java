package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.stack.ISelector;

/**
 * Interface for a provider of protocol implementation.
 */
public interface IProtocol {

    /**
     * Names and ports shared by protocol and reader implementations; each name is the key used for
     * lookup in ProtocolManager.
     */
    String CPP_NAME = "CPP";
    int CPP_PORT = 33078;

    String HICAP_NAME = "HiCap";
    int HICAP_PORT = 33079;

    String PROTOCOL = "protocol";

    String LTE_EVENT_NAME = "LTEEvent";
    int LTE_EVENT_PORT = 51543;

    String RRC_UTRAN_NAME = "RRCUtran";

    String NR_PM_EVENT_NAME = "NrPmEvent";
    int NR_CELL_TRACE_PORT = 51544;
    int NR_UE_TRACE_PORT = 51545;

    String WCDMA_EVENT_NAME = "WCDMAEvent";

	/**
	 * Provide the name of the protocol.
	 *
	 * @return the name of the protocol.
	 */
	String getName();

	/**
	 * Provide the selector for the protocol.
	 *
	 * @return the selector for the protocol or null.
	 */
	ISelector getSelector();

	/**
	 * Provide the layer factory for the protocol.
	 *
	 * @return a layer factory.
	 */
	ILayerFactory getLayerFactory();
}

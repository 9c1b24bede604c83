/*
 * Registers the Ziplog layer with its name and an XML layer configuration resource. It also
 * supplies a selector that matches on the message context's protocol entry, three dissectors and a
 * basic payload.
 */
package com.ericsson.jango.protocol.lte.ziplog;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TerminatedStringDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.protocol.IXmlProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Protocol module of the Ziplog trace protocol.
 * 
 */
public class ZiplogProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol, IXmlProtocol {

	public static final String NAME = "Ziplog";

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public InputStream getXmlResource() {
		// The name is resolved relative to this class's package; the stream is null when the
		// resource is absent.
		return ZiplogProtocol.class.getResourceAsStream("ziplog-layer.cfg.xml");
	}

	@Override
	public ISelector getSelector() {
		return new ZiplogSelector();
	}

	@Override
	public List<IDissector> getDissectors() {
		// ZiplogSignalDissector reads the msg field from its parent layer to find the signal
		// number, so the info and msg string dissectors are listed before it.
		return Arrays.asList(new IDissector[] { new TerminatedStringDissector("info"), new TerminatedStringDissector("msg"),
				new ZiplogSignalDissector() });
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}

}

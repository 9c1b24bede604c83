/*
 * Dissects a transaction identifier by delegating to one shared LinkedTiDissector, built with the
 * name transactionIdentifier and 0x5d. The result, null included, is returned unchanged.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Dissects the transaction identifier field.
 *
 */
public class TransactionIdentifierDissector extends AbstractDissector {

	private static final IDissector TRANSACTION_IDENTIFIER_DISSECTOR = new LinkedTiDissector("transactionIdentifier", 0x5d);

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return TRANSACTION_IDENTIFIER_DISSECTOR.dissect(layer, parent, context, data);
	}
}

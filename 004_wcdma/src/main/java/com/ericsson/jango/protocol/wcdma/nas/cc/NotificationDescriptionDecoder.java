/*
 * Maps notification description codes 0 to 2 to user suspended, user resumed and bearer change.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NotificationDescriptionDecoder extends ValueMapDecoder {

	public NotificationDescriptionDecoder() {
		register(0, "User suspended"); //$NON-NLS-1$
		register(1, "User resumed"); //$NON-NLS-1$
		register(2, "Bearer change"); //$NON-NLS-1$
	}

}

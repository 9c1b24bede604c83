package com.ericsson.jango.protocol.lte.rim.message.sipsi.cellidentity;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * This message IE is defined in GSM 04.08 Section 10.5.1.1 for the purposes of packet paging in 10.5.2.16.
 */
public class CellIdentityDissector extends AbstractDissector {

    /**
     * Field name, mandatory, with constant length 2 octets not including type and
     * length part.
     */
        private static final FieldInfo CELL_IDENTITY =
                FieldUtility.createInfo("cellIdentity");

        /**
         * Field name, mandatory, value with length 2 octets.
         */
        private static final FieldInfo CELL_IDENTITY_VALUE =
                FieldUtility.createInfo("cellIdentityValue", "int");

        /**
         * Reads one 16 bit unsigned value under a cellIdentity root; the field holds no type or
         * length octets, only the value itself.
         */
        @Override
        public Field dissect(final Layer l, final Field f, 
                final MessageContext mContext, final IDataInfo dataInfo) {

            Field cellId = createRootField(dataInfo, CELL_IDENTITY);

            /**
             * Cell Identity Value. Mandatory, constant length 16 bits.
             */
            cellId.addChild(dataInfo.createField(CELL_IDENTITY_VALUE,FieldTypeRegistry.U16));
            // Only the two value octets are consumed, so the next element in the enclosing message
            // starts right after them.
            return cellId;
        }

    }

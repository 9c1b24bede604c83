/*
 * Dissects a PDP address information element. The TLV dissector passed to the superclass handles
 * the outer element, and dissectInternal builds the address subfields. It creates a root field,
 * moves the position by 4, and reads a four-wide type organisation field whose decoder depends on
 * the context's direction. Depending on that value, it then reads an eight-wide type number and
 * address fields. The static field types are shared by every instance, and each call sets their
 * decoder just before creating a field from them.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * Implementation of PDPAddressDissector
 * 
 * 
 */
public class PacketDataProtocolAddressDissector extends AbstractNasDissector {
    private static final String DIRECTION = "direction";

    private static final String UPLINK = "UL";

    /**
     * Per-instance info built from the constructor's name, unlike the static infos that every
     * instance shares.
     */
    private final FieldInfo PDP_ADDR_INFO;

    private static final FieldInfo PDP_TYPE_ORG_INFO = FieldUtility
        .createInfo("PDPtypeorganisation", "string");

    /**
     * Shared static type whose decoder is replaced on each call, so the decoder in effect is
     * whichever one the latest setDecoder call installed.
     */
    private static final IFieldType PDP_TYPE_ORG_TYPE = FieldUtility.createType(
        4L, false);

    private static final IDecoder PDP_TYPE_ORG_DECODER_UL = new PDPTypeOrgULDecoder();

    private static final IDecoder PDP_TYPE_ORG_DECODER_DL = new PDPTypeOrgDLDecoder();

    private static final FieldInfo PDP_TYPE_NUM_VALUE_INFO = FieldUtility
        .createInfo("PDPtypenumbervalue", "string");

    private static final IFieldType PDP_TYPE_NUM_VALUE_TYPE = FieldUtility
        .createType(8L, false);

    private static final IDecoder PDP_TYPE_NUM_VALUE_DECODER_ETSI = new PDPTypeNumberValueETSIDecoder();

    private static final IDecoder PDP_TYPE_NUM_VALUE_DECODER_IETF = new PDPTypeNumberValueIETFDecoder();

    /**
     * Creates a new packet data protocol address dissector with the specified
     * parameters.
     * 
     * @param name
     *            field name
     * @param length
     *            field length
     * @param iei
     *            information element identity
     * @param ieisize
     *            size of the IE identifier
     */
    public PacketDataProtocolAddressDissector(String name, int length, int iei,
        int ieisize) {

        // The TLV dissector receives its own FieldInfo, separate from PDP_ADDR_INFO, although both
        // are built from the same name.
        super(new TLVDissector(FieldUtility.createInfo(name), length, iei,
            ieisize));

        PDP_ADDR_INFO = FieldUtility.createInfo(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent,
        MessageContext context, IDataInfo data) {

        Field PDPADDR = createRootField(data, PDP_ADDR_INFO);

        // Skips the bits that come before the type organisation, so that createField reads from
        // the correct position.
        data.movePosition(4l);

        // The constant's equals is called, so a missing direction entry selects the DL decoder
        // rather than throwing.
        if (UPLINK.equals(context.get(DIRECTION))) {
            PDP_TYPE_ORG_TYPE.setDecoder(PDP_TYPE_ORG_DECODER_UL);
        }
        else {
            PDP_TYPE_ORG_TYPE.setDecoder(PDP_TYPE_ORG_DECODER_DL);
        }

        Field PDPTYPEORG = data.createField(PDP_TYPE_ORG_INFO,
            PDP_TYPE_ORG_TYPE);

        PDPADDR.addChild(PDPTYPEORG);

        // Organisation 0 uses the ETSI number decoder, 1 uses IETF, and 15 on uplink adds a spare
        // field; any other value leaves only the organisation child.
        if (0 == (Integer) PDPTYPEORG.getValue(int.class)) {

            PDP_TYPE_NUM_VALUE_TYPE.setDecoder(PDP_TYPE_NUM_VALUE_DECODER_ETSI);

            Field PDPTYPEVALUE = data.createField(PDP_TYPE_NUM_VALUE_INFO,
                PDP_TYPE_NUM_VALUE_TYPE);

            PDPADDR.addChild(PDPTYPEVALUE);

            // A byte length of 2 means only the organisation and number octets are present. An
            // ETSI number value of 1 also ends dissection with no address.
            if (2 == data.getByteLength()
                || 1 == (Integer) PDPTYPEVALUE.getValue(int.class)) {
                /**
                 * When no PDP address information present
                 */
                return PDPADDR;
            }

        }
        else if (1 == (Integer) PDPTYPEORG.getValue(int.class)) {

            PDP_TYPE_NUM_VALUE_TYPE.setDecoder(PDP_TYPE_NUM_VALUE_DECODER_IETF);

            Field PDPTYPEVALUE = data.createField(PDP_TYPE_NUM_VALUE_INFO,
                PDP_TYPE_NUM_VALUE_TYPE);

            PDPADDR.addChild(PDPTYPEVALUE);

            if (2 == data.getByteLength()) {
                return PDPADDR;
            }

            // For example, 87 adds one 128-bit IPv6 field, and 141 adds a 32-bit IPv4 field
            // followed by a 128-bit IPv6 field. Any other value, such as 33, adds one 32-bit IPv4
            // field rendered as an ip-address.
            int pdptypenumbervalue = (Integer) PDPTYPEVALUE
                .getValue(int.class);

            if (87 == pdptypenumbervalue) {

                /*
                 * IPv6 is used
                 */
                Field IPV6ADDR = data.createField(FieldUtility
                    .createInfo("IPV6Addressinformation"),
                    FieldTypeRegistry.U128);

                PDPADDR.addChild(IPV6ADDR);
            }
            else if (141 == pdptypenumbervalue) {

                /*
                 * IPv4 and IPv6 is used
                 */
                Field IPV4ADDR = data.createField(FieldUtility
                    .createInfo("IPV4Addressinformation"), FieldTypeRegistry.U32);

                PDPADDR.addChild(IPV4ADDR);

                Field IPV6ADDR = data.createField(FieldUtility
                    .createInfo("IPV6Addressinformation"),
                    FieldTypeRegistry.U128);

                PDPADDR.addChild(IPV6ADDR);
            }
            else {
                /*
                 * IPv4 is used
                 */
                Field IPV4ADDR = data.createField(FieldUtility.createInfo(
                    "IPV4Addressinformation", "binary/ip-address"),
                    FieldTypeRegistry.U32);

                PDPADDR.addChild(IPV4ADDR);
            }
        }
        else if (15 == (Integer) PDPTYPEORG.getValue(int.class)
                 && UPLINK.equals(context.get(DIRECTION))) {

            // A single U8 field is read and labelled spare.
            Field SPARE = data.createField(FieldUtility.createInfo("spare"),
                FieldTypeRegistry.U8);

            PDPADDR.addChild(SPARE);
        }

        // Every path returns the same root, holding whatever children were added up to that point.
        return PDPADDR;
    }
}

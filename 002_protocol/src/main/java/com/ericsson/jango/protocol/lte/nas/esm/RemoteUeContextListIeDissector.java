/*
 * Dissects a list of remote UE contexts into a field tree, reading fields one after another from
 * the same data. The constructor wraps the work in a TLVDissector built from the given field info
 * and IEI, and dissectInternal builds the tree under the IE's own root field. An octet count sets
 * how many contexts follow. In each context, another octet count sets how many user identities
 * follow, and each identity is cut to its own length-bounded data and handed to
 * dissectUserIdentity. After the identities, an address-type field decides whether an IPv4 address
 * and port, an IPv6 field or nothing is read.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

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
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class RemoteUeContextListIeDissector extends AbstractNasDissector {

	/**
	 * Each count and length below is a one-octet unsigned field, so it ranges from 0 to 255.
	 */
	private static final FieldInfo NUMBER_OF_UE_CONTEXTS_INFO = FieldUtility.createInfo("numberOfRemoteUeContexts");
	private static final IFieldType NUMBER_OF_UE_CONTEXTS_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo LENGTH_OF_UE_CONTEXTS_INFO = FieldUtility.createInfo("lengthOfRemoteUeContexts");
	private static final IFieldType LENGTH_OF_UE_CONTEXTS_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo NUMBER_OF_USER_IDENTITIES_INFO = FieldUtility.createInfo("numberOfUserIdentities");
	private static final IFieldType NUMBER_OF_USER_IDENTITIES_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo LENGTH_OF_USER_IDENTITIES_INFO = FieldUtility.createInfo("lengthOfUserIdentities");
	private static final IFieldType LENGTH_OF_USER_IDENTITIES_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo DIGIT_1_INFO = FieldUtility.createInfo("digit1");
	/**
	 * Digits are 4-bit fields, two per octet. The odd/even indicator (1 bit) and the identity type
	 * (3 bits) share the first octet with digit1.
	 */
	private static final IFieldType DIGIT_TYPE = FieldUtility.createType(4, false);
	private static final FieldInfo ODD_EVEN_INDICATOR_INFO = FieldUtility.createInfo("oddEvenIndicator");
	private static final IFieldType ODD_EVEN_INDICATOR_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo TYPE_OF_USER_IDENTITY_INFO = FieldUtility.createInfo("typeOfUserIdentity", "string");
	private static final IFieldType TYPE_OF_USER_IDENTITY_TYPE = FieldUtility.createType(3, false);
	private static final IDecoder TYPE_OF_USER_IDENTITY_DECODER = new TypeOfUserIdentityDecoder();
	private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");
	private static final FieldInfo ADDRESS_TYPE_INFO = FieldUtility.createInfo("addressType", "string");
	private static final IFieldType ADDRESS_TYPE_TYPE = FieldUtility.createType(3, false);
	private static final IDecoder ADDRESS_TYPE_DECODER = new AddressTypeDecoder();

	private static final FieldInfo IPV4_ADDRESS_INFO = FieldUtility.createInfo("ipv4Address", "binary/ip-address");
	private static final IFieldType IPV4_ADDRESS_TYPE = FieldUtility.createType(32, false);

	private static final FieldInfo IPV4_PORT_INFO = FieldUtility.createInfo("ipv4Port", "int");
	private static final IFieldType IPV4_PORT_TYPE = FieldUtility.createType(16, false);

	private static final FieldInfo IPV6_ADDRESS_INFO = FieldUtility.createInfo("ipv6Address");
	private static final IFieldType IPV6_ADDRESS_TYPE = FieldUtility.createType(64, false);

	private final FieldInfo fieldInfo;

	public RemoteUeContextListIeDissector(FieldInfo fieldInfo, int iei) {
		super(new TLVDissector(fieldInfo, 16, iei, 8));
		this.fieldInfo = fieldInfo;
	}

	@Override
	protected Field dissectInternal(final Layer layer, Field parentInfo, final MessageContext context, final IDataInfo data) {

		// The incoming parent argument is replaced, so the returned tree is rooted at this IE's
		// own field.
		parentInfo = createRootField(data, fieldInfo);

		IDataInfo d = data;
		Field nrUeContextsField = d.createField(NUMBER_OF_UE_CONTEXTS_INFO, NUMBER_OF_UE_CONTEXTS_TYPE);
		parentInfo.addChild(nrUeContextsField);
		// With a count of 0, no contexts are read and only the count field is returned under the
		// root.
		int nrUeContexts = nrUeContextsField.getValue(int.class);

		for (int i = 0; i < nrUeContexts; i++) {
			Field remoteUeContext = createRootField(data, FieldUtility.createInfo("remoteUeContext"));
			parentInfo.addChild(remoteUeContext);

			Field lengthOfUeContexts = d.createField(LENGTH_OF_UE_CONTEXTS_INFO, LENGTH_OF_UE_CONTEXTS_TYPE);
			remoteUeContext.addChild(lengthOfUeContexts);

			Field nrOfUserIdentitiesField = d.createField(NUMBER_OF_USER_IDENTITIES_INFO, NUMBER_OF_USER_IDENTITIES_TYPE);
			remoteUeContext.addChild(nrOfUserIdentitiesField);
			int nrUserIdentities = nrOfUserIdentitiesField.getValue(int.class);

			for (int j = 0; j < nrUserIdentities; j++) {

				Field userIdentity = createRootField(data, FieldUtility.createInfo("userIdentity"));
				remoteUeContext.addChild(userIdentity);

				Field lengthOfUserIdentities = d.createField(LENGTH_OF_USER_IDENTITIES_INFO, LENGTH_OF_USER_IDENTITIES_TYPE);
				userIdentity.addChild(lengthOfUserIdentities);

				// The octet length is scaled to bits for the sub-data, so a length of 5 gives 40
				// bits, and the identity parser stops at that boundary.
				IDataInfo dataUserIdentity = d.create((((Integer) lengthOfUserIdentities.getValue(int.class)) * 8L), true);

				Field userIdentityContent = dissectUserIdentity(userIdentity, dataUserIdentity);
				userIdentity.addChild(userIdentityContent);
			}

			// The 5 spare bits and the 3-bit address type together fill one octet.
			Field spare = d.createField(SPARE_INFO, FieldTypeRegistry.U5);
			remoteUeContext.addChild(spare);

			Field addressType = d.createField(ADDRESS_TYPE_INFO, ADDRESS_TYPE_TYPE);
			// The decoder is attached to this field's type so the numeric address type is shown as
			// text.
			addressType.getType().setDecoder(ADDRESS_TYPE_DECODER);
			remoteUeContext.addChild(addressType);

			// Value 1 reads 32 bits of IPv4 address and then a 16-bit port, 48 bits in all. Value
			// 2 reads one 64-bit IPv6 field. Any other value reads nothing more, so the next
			// context starts right after this octet.
			if (addressType.getValue(int.class) == 1) {
				Field ipv4Address = d.createField(IPV4_ADDRESS_INFO, IPV4_ADDRESS_TYPE);
				remoteUeContext.addChild(ipv4Address);
				Field ipv4Port = d.createField(IPV4_PORT_INFO, IPV4_PORT_TYPE);
				remoteUeContext.addChild(ipv4Port);
			} else if (addressType.getValue(int.class) == 2) {
				Field ipv6Address = d.createField(IPV6_ADDRESS_INFO, IPV6_ADDRESS_TYPE);
				remoteUeContext.addChild(ipv6Address);
			}
		}

		return parentInfo;
	}

	/**
	 * Only the digits go under the returned content field. The odd/even indicator and the identity
	 * type are added to the node passed in, which the caller gives as the identity node.
	 */
	private Field dissectUserIdentity(Field remoteUeContext, IDataInfo dataUserIdentity) {

		Field userIdentity = createRootField(dataUserIdentity, FieldUtility.createInfo("userIdentityContent"));
		IDataInfo d = dataUserIdentity;

		Field digit = d.createField(DIGIT_1_INFO, DIGIT_TYPE);
		userIdentity.addChild(digit);

		Field oddEvenIndicator = d.createField(ODD_EVEN_INDICATOR_INFO, ODD_EVEN_INDICATOR_TYPE);
		remoteUeContext.addChild(oddEvenIndicator);

		Field typeOfUserIdentity = d.createField(TYPE_OF_USER_IDENTITY_INFO, TYPE_OF_USER_IDENTITY_TYPE);
		typeOfUserIdentity.getType().setDecoder(TYPE_OF_USER_IDENTITY_DECODER);
		remoteUeContext.addChild(typeOfUserIdentity);

		// Digit numbering resumes at 2 because digit1 came from the first octet. Each remaining
		// octet yields two digits, so three more octets give digit2 through digit7.
		int p = 2;

		// each octet holds two digits, the higher-numbered one in the upper nibble
		while (d.hasRemainingData()) {
			int p1 = p + 1;
			Field digitP1 = d.createField(FieldUtility.createInfo("digit" + p1), DIGIT_TYPE);
			Field digitP = d.createField(FieldUtility.createInfo("digit" + p), DIGIT_TYPE);
			userIdentity.addChild(digitP);
			userIdentity.addChild(digitP1);
			p = p + 2;
		}

		return userIdentity;

	}
}

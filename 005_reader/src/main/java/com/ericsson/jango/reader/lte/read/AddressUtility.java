/*
 * Turns a user-supplied name, which may be a network interface or a host name or address, into the
 * local address to offer a trace router. It also recognises loopback strings. getInetAddress picks
 * one address from the list that getInetAddresses builds, preferring IPv4.
 * printWarningForLocalAddress uses isLocalAddress to warn when a loopback address would be given
 * to a router that is not itself loopback.
 */
package com.ericsson.jango.reader.lte.read;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Class (utility) for address related help functions
 */
public final class AddressUtility {

	private static final String COULD_NOT_REGISTER_NETWORK_PORTS = "Could not register needed network ports";

	private AddressUtility() {
	}

	/**
	 * @param interfaceName
	 * 			the interface name.
	 * @return
	 * 			an InetAddress.
	 * @throws IOException
	 * 			if an I/O error occurs.
	 */
	public static InetAddress getInetAddress(String interfaceName) throws IOException {
		List<InetAddress> addressList = getInetAddresses(interfaceName);
		for (InetAddress address : addressList) {
			if (address instanceof Inet4Address) {
				return address;
			}
		}
		// With no IPv4 address in the list, the first address of any kind is used.
		if(!addressList.isEmpty()) {
			return addressList.get(0);
		}

		// Reached only for a null or empty name, since getInetAddresses otherwise returns a
		// non-empty list or throws.
		return InetAddress.getLocalHost();
	}

	/**
	 * @param interfaceName
	 * 			the interface name.
	 * @return
	 * 			a List &lt;InetAddress&gt;.
	 * @throws IOException
	 * 			if an I/O error occurs.
	 */
	public static List<InetAddress> getInetAddresses(String interfaceName) throws IOException {
		List<InetAddress> addressList = new ArrayList<InetAddress>();

		// A null or empty name yields an empty list rather than an error.
		if (interfaceName != null && !interfaceName.isEmpty()) {
			NetworkInterface network = NetworkInterface.getByName(interfaceName);

			if (network != null) {
				Enumeration<InetAddress> inetAddresses = network.getInetAddresses();
				while (inetAddresses.hasMoreElements()) {
					InetAddress inetAddress = inetAddresses.nextElement();
					// Link-local addresses are skipped; if they are all the interface has, the
					// check below throws.
					if (!inetAddress.isLinkLocalAddress()) {
						addressList.add(inetAddress);
					}
				}

				if (addressList.isEmpty()) {
					throw new IOException(COULD_NOT_REGISTER_NETWORK_PORTS +  ": Interface with name "
										  + interfaceName + " contains no external IP addresses");
				}
			} else {
				// interfaceName is (should be) an address
				try {
					// No interface has this name, so the string is resolved as a host name or
					// literal address, which may involve a name lookup.
					InetAddress address = InetAddress.getByName(interfaceName);
					if (address != null) {
						addressList.add(address);
					}
				} catch (UnknownHostException uhe) {
					throw new IOException(COULD_NOT_REGISTER_NETWORK_PORTS +  ": Unknown host " + interfaceName, uhe);
				}
			}
		}

		return addressList;
	}

	/**
	 * prints a warning message
	 */
	public static void printWarningForLocalAddress(String routerAddress, InetAddress inetAddress) {
		// With no local address there is nothing to compare, so no warning is printed.
		if (inetAddress == null) {
			return;
		}

		String address = inetAddress.getHostAddress();
		if (!isLocalAddress(routerAddress) && isLocalAddress(address)) {
			System.err
					.println("");
			System.err
					.println("WARNING: Private address detected. LTNG supplied '"
							+ address
							+ "' as its ip address to the router. The router may not be able to send traces to this address, consider using the --interface flag");
			System.err
					.println("");
		}
	}

	public static boolean isLocalAddress(String address) {
		return "localhost".equals(address)
				|| (address != null && address.startsWith("127.0"));
	}
}

package com.ericsson.jango.core.util;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The <code>Version3gpp</code> holds 3gpp supported versions utility.
 */
public enum Version3gpp {

V15_2_0("15.2.0"),
V15_2_1("15.2.1"),
V15_3("15.3"),
V15_5("15.5"),
V15_7("15.7"),
V16_11_0("16.11.0");

public static final Version3gpp DEFAULT_3GPP_VERSION = V15_7;
public static final String VERSION_3GPP = "VERSION_3GPP";
/**
 * Keyed by version string; a duplicate name would make toMap throw IllegalStateException during
 * enum initialization.
 */
private static final Map<String, Version3gpp> VERSION_3GPPS
    = Arrays.stream(values()).collect(Collectors.toMap(Version3gpp::getName, v3gpp -> v3gpp));

private final String name;

Version3gpp(String name) {
    this.name = name;
}

/**
 * Gets the 3gpp version for specified input param.
 *
 * @param name the 3gpp version to parse.
 * @return the {@link Version3gpp}.
 * @throws Invalid3gppVersionException if 3gpp version provided is invalid.
 */
public static Version3gpp get3gppVersion(String name) throws Invalid3gppVersionException {
    // Null or empty input falls back to the default instead of throwing.
    if (Objects.isNull(name) || name.isEmpty()) {
	return DEFAULT_3GPP_VERSION;
    }

    // Exact, case-sensitive match: "15.2" does not find "15.2.0", and constant names such as
    // "V15_7" are not accepted.
    Version3gpp version3gpp = VERSION_3GPPS.get(name);
    if (Objects.isNull(version3gpp)) {
	throw new Invalid3gppVersionException( String.format("Invalid 3GPP version %s." +
		" Should be one of %s. Default is %s or later.",
		 name, String.join(", ", get3gppVersions()),
		 DEFAULT_3GPP_VERSION.getName()));
    }

    return version3gpp;
}

public static Set<String> get3gppVersions() {
    // Returns a view of the lookup map's keys; the order is unspecified.
    return VERSION_3GPPS.keySet();
}

public String getName() {
    return this.name;
    }
}

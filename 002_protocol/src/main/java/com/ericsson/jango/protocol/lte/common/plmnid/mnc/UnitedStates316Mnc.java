/*
 * Holds a two-entry table of network codes, 10 and 11, mapped to operator name strings and flagged
 * as three-digit codes; any other code gives false from hasCode and null from getNetwork.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class UnitedStates316Mnc implements IMobileNetworkCode
{
    private static final Map<Integer, String> CODES = new HashMap<>();
    static
    {
        CODES.put(10, "Nextel Communications Inc");
        CODES.put(11, "Southern Communications Services Inc.");
    }

    @Override
    public boolean hasOnlyTwoDigitCodes()
    {
        return false;
    }

    @Override
    public boolean hasOnlyThreeDigitCodes()
    {
        // As in the larger tables, only the three-digit flag is true.
        return true;
    }

    @Override
    public boolean hasBothTwoAndThreeDigitCodes()
    {
        return false;
    }

    @Override
    public boolean hasCode(int code)
    {
        return CODES.containsKey(code);
    }

    @Override
    public String getNetwork(int code)
    {
        return CODES.get(code);
    }
}

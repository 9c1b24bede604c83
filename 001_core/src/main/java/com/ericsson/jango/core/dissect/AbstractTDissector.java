package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.util.Convert;

/**
 * @see AbstractDissector Abstract class for defining a IDissector that needs
 * an Information Element Identifier (IEI) to decode its data.
 */
public abstract class AbstractTDissector extends AbstractDissector {

    private static final int BITS_IN_BYTE = 8;

    private final int iei;
    private final int ieiSizeBits;
    private final int ieiSizeBytes;

    protected AbstractTDissector(final int iei, final int ieiSize) {
        this.iei = iei;
        this.ieiSizeBits = ieiSize;
        // Rounds up so an identifier that does not fill whole bytes still fits, e.g. 4 bits gives
        // 1 byte and 12 bits gives 2.
        this.ieiSizeBytes = (int) Math.ceil((double) ieiSize / BITS_IN_BYTE);
    }

    /**
     * Checks if parsed IEI is correct, if it is then increment position in {@link IDataInfo} column.
     *
     * @param data {@link IDataInfo}
     * @return true if correct IEI else false.
     */
    public boolean isCorrectIei(final IDataInfo data) {
        // Too few bits left means no match, and the position is left unchanged.
        if (data.getRemainingLength() < ieiSizeBits) {
            return false;
        }

        final byte[] ieiValueData = new byte[ieiSizeBytes];
        data.get(ieiValueData, data.getCurrentPosition(), ieiSizeBits);
        final int ieiValue = Convert.toUInt(ieiValueData);
        // On a mismatch the position is not moved, so another dissector can try the same bits.
        if (iei != ieiValue) {
            return false;
        }

        // The identifier is consumed only once it matches.
        data.movePosition(ieiSizeBits);
        return true;
    }
}

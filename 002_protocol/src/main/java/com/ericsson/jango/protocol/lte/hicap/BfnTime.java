package com.ericsson.jango.protocol.lte.hicap;

/**
 * BBB Frame Number.
 * <ul>
 * <li>uint12 framecounter: Indicates the BBB frame counter value
 * <li>uint8 sfcounter: Indicates the BBB sub frame counter value
 * <li>uint8 chipcounter: Indicates the BBB chip counter value
 * <li>uint4 unused
 * </ul>
 * 
 */
public class BfnTime {
  private static final long SECOND_IN_MICROSECONDS = 1_000_000L;
  
  private final long frameCounter;
  private final long subFrameCounter;
  private final long chipCounter;
  private final long utcSec;
  private final long utcMicrosec;
  private final long utcTotalMicrosec;

  /**
   * Unpacks the raw bfn: bits 20-31 are the frame counter (0-4095), bits 12-19 the subframe
   * counter, bits 4-11 the chip counter, and the low 4 bits are dropped. For example, bfn
   * 0x06403800 gives frame 0x064 (100), subframe 0x03 (3) and chip 0x80 (128).
   */
  public BfnTime(long bfn, long sec, long microsec) {
    frameCounter = (bfn >> 20) & 0xfff;
    subFrameCounter = (bfn >> 12) & 0xff;
    chipCounter = (bfn >> 4) & 0xff;
    utcSec = sec;
    utcMicrosec = microsec;
    // Example: sec 2 and microsec 500 give 2_000_500.
    utcTotalMicrosec = (sec * SECOND_IN_MICROSECONDS) + microsec;
  }
  
  public long getFrameCounter() {
    return frameCounter;
  }

  public long getSubFrameCounter() {
    return subFrameCounter;
  }

  public long getChipCounter() {
    return chipCounter;
  }

  public long getUtcSec() {
    return utcSec;
  }

  public long getUtcMicrosec() {
    return utcMicrosec;
  }
  
  public long getUtcTimeInMicrosec() {
    return utcTotalMicrosec;
  }
}

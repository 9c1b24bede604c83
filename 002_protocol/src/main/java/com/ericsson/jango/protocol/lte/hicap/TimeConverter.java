/*
 * Converts a raw BFN counter into UTC microseconds, using the latest reference pair of BFN and UTC
 * time stored for each producer. References come from a text trace line parsed by regex with hex
 * values, or from commonHeader fields, and each report replaces the producer's earlier one.
 * getUtcTimeInMicroseconds splits the new BFN into frame, subframe and chip counters. It subtracts
 * the reference counters with borrows and adds the scaled difference to the reference UTC time.
 */
package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.message.IField;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calculates epoch time for raw bfn value.
 * 
 */
public class TimeConverter {
  private static final int NUMBER_OF_FRAMES = 4096;
  private static final int NUMBER_OF_SUBFRAMES = 150;
  private static final int NUMBER_OF_CHIPS = 256;
  /**
   * One frame counts as 10000 µs, one subframe as 10000/150 ≈ 66.67 µs, and one chip as about 0.26
   * µs.
   */
  private static final double MICRO_PER_BASIC = 10000d;
  private static final double MICRO_PER_SUB = MICRO_PER_BASIC/NUMBER_OF_SUBFRAMES;
  private static final double MICRO_PER_CHIP = MICRO_PER_SUB/NUMBER_OF_CHIPS;

  private static final Pattern UTC_TRACE = Pattern.compile("BBBASE_LUUTC_PROC: INFO:\\s+bfn=([a-fA-F\\d]+) sec=([a-fA-F\\d]+) msec=([a-fA-F\\d]+)");
  
  private final Map<Integer, BfnTime> producerToUtcBfn = new HashMap<>(4);

  public void reportTrace(String str, int producer) {
    Matcher matcher = UTC_TRACE.matcher(str);
    if (matcher.find()) {
      long bfn = Long.parseLong(matcher.group(1), 16);
      long sec = Long.parseLong(matcher.group(2), 16);
      long microsec = Long.parseLong(matcher.group(3), 16);
      updateTime(producer, bfn, sec, microsec);
    }
  }
  
  public void reportTrace(IField commonHeader) {
    long bfn = (long) commonHeader.getField("bfn").getValue(Long.TYPE);
    // BFN values of 0 and 0xFFFFFFFF are skipped and leave the producer's existing reference
    // unchanged.
    if (bfn == 0 || bfn == 0xFFFFFFFFL) {
      return;
    }
    long sec = (long) commonHeader.getField("utcSec").getValue(Long.TYPE);
    long microsec = (long) commonHeader.getField("utcMicro").getValue(Long.TYPE);
    int producerId = (int) commonHeader.getField("producerId").getValue(Integer.TYPE);
    updateTime(producerId, bfn, sec, microsec);
  }
  
  public long getUtcTimeInMicroseconds(int producer, long bfn) {
    BfnTime utcBfn = producerToUtcBfn.get(producer);
    if (utcBfn == null) {
      // A result of 0 means no reference has yet been reported for this producer.
      return 0L;
    }
    
    // Same bit layout as BfnTime: frame in bits 20–31, subframe in bits 12–19, chip in bits 4–11.
    long currentFrameCounter = (bfn >> 20) & 0xfff;
    long currentSubFrameCounter = (bfn >> 12) & 0xff;
    long currentChipCounter = (bfn >> 4) & 0xff;
    
    long diffChipCounter;
    long diffSubFrameCounter;
    long diffFrameCounter;
    
    long carryChipCounter = 0;
    long carrySubFrameCounter = 0;

    // Borrow case: with reference chip 200 and current chip 10, the difference is 256 - 190 = 66
    // chips, and one subframe is borrowed.
    if (currentChipCounter >= utcBfn.getChipCounter()) {
      diffChipCounter = currentChipCounter - utcBfn.getChipCounter();
    } else {
      carryChipCounter = 1;
      diffChipCounter = NUMBER_OF_CHIPS - (utcBfn.getChipCounter() - currentChipCounter);
    }
    
    // Subframes wrap at 150, not at the 8-bit field's 256. With reference 140, current 5 and a
    // chip borrow, the result is 150 - (140 + 1 - 5) = 14, and one frame is borrowed.
    if (currentSubFrameCounter - carryChipCounter >= utcBfn.getSubFrameCounter()) {
      diffSubFrameCounter = currentSubFrameCounter - carryChipCounter - utcBfn.getSubFrameCounter();
    } else {
      carrySubFrameCounter = 1;
      diffSubFrameCounter = NUMBER_OF_SUBFRAMES - (utcBfn.getSubFrameCounter() + carryChipCounter - currentSubFrameCounter);
    }
    
    diffFrameCounter = currentFrameCounter - carrySubFrameCounter - utcBfn.getFrameCounter();
    long diffFrameCounterForward;
    long diffFrameCounterBackward;
    // Frames wrap at 4096, so the difference is computed both forward and backward, and the one
    // with the smaller magnitude wins; on a tie the backward one wins. Example: reference 4090 and
    // current 3 give -4087, so forward is 9 and backward is -4087, and the result is +9.
    if (currentFrameCounter - carrySubFrameCounter >= utcBfn.getFrameCounter()) {
      diffFrameCounterForward = diffFrameCounter;
      diffFrameCounterBackward = diffFrameCounter - NUMBER_OF_FRAMES;
    } else {
      diffFrameCounterForward = diffFrameCounter + NUMBER_OF_FRAMES;
      diffFrameCounterBackward = diffFrameCounter;
    }
    long smallestDiffFrameCounter = getSmallestDiff(diffFrameCounterForward, diffFrameCounterBackward);
    
    return toMicroseconds(utcBfn, smallestDiffFrameCounter, diffSubFrameCounter, diffChipCounter);
  }

  private long getSmallestDiff(long diffFrameCounterForward, long diffFrameCounterBackward) {
    if (Math.abs(diffFrameCounterForward) < Math.abs(diffFrameCounterBackward)) {
      return diffFrameCounterForward;
    } else {
      return diffFrameCounterBackward;
    }
  }

  private long toMicroseconds(BfnTime utcBfn, long diffFrameCounter, long diffSubFrameCounter, long diffChipCounter) {
    // The sum is rounded once, at the end, to the nearest microsecond.
    double frameCounterMicrosec = MICRO_PER_BASIC * diffFrameCounter;
    double subFrameCounterMicrosec = MICRO_PER_SUB * diffSubFrameCounter;
    double chipCounterMicrosec = MICRO_PER_CHIP * diffChipCounter;
    
    return Math.round(frameCounterMicrosec + subFrameCounterMicrosec +
        chipCounterMicrosec + utcBfn.getUtcTimeInMicrosec());
  }
  
  private void updateTime(int producer, long bfn, long sec, long microsec) {
    producerToUtcBfn.put(producer, new BfnTime(bfn, sec, microsec));
  }
}

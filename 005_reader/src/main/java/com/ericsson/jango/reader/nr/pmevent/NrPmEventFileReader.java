/*
 * Reads a stream of protobuf events, each prefixed by a varint length, and returns one event's raw
 * bytes per read call. Reads can be filtered by event id, by UE trace id, or by both. The filters
 * look at the event's leading fields between mark and reset, so the event itself is not consumed.
 * filePosition is a running byte offset that the read helpers advance, and read copies it into
 * currentPosition at the start of each event. Call setIInputStream before reading; call
 * setFilename before isFileSupported; call setEventList and setUeTraceIdList before read.
 */
package com.ericsson.jango.reader.nr.pmevent;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.protocol.common.nrpmevent.NrPmEventDissector;
import com.ericsson.jango.reader.common.AbstractGzipStream;
import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.ltng.PmEventDecoder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NrPmEventFileReader extends AbstractGzipStream implements IFileReader {
  private static final Logger log = LoggerFactory.getLogger(NrPmEventFileReader.class);

  private static final Logger LOG = LoggerFactory.getLogger(NrPmEventFileReader.class);
  /**
   * Case-insensitive: a name is accepted if it has CellTrace or uetrace followed later by gpb,
   * e.g. "x_CellTrace_1.gpb.gz".
   */
  private final Pattern pattern = Pattern.compile("(?i).*(CellTrace|uetrace).*gpb.*");
  /**
   * Starts empty, so isFileSupported before setFilename fails both name tests and returns false.
   */
  private String filename = "";
  /**
   * Offset of the length prefix of the event most recently read; getCurrentPosition returns it.
   */
  private long currentPosition;
  /**
   * Bytes consumed so far; each read helper advances it, and the peek helpers put it back before
   * returning.
   */
  private long filePosition;
  private long srcId;

  /**
   * The lists are only consulted while their matching filter flag is true.
   */
  private List<Integer> eventList;
  private List<Long> ueTraceIdList;
  private boolean filterEvents;
  private boolean filterUeTraceIds;

  /**
   * Digits used to turn UE trace id bytes into a hex string.
   */
  private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

  /**
   * Upper bound on each buffer readFullEvent reads at once.
   */
  private static final int READ_CHUNK_SIZE = 8192;

  @Override
  public void setIInputStream(IInputStream iInputStream) throws IOException {
    // Both offsets restart at zero and a new source id is taken, so each stream stamps its own id
    // on message contexts.
    super.setIInputStream(iInputStream);
    currentPosition = 0;
    filePosition = 0;
    srcId = SourceIdGenerator.createSourceId();
  }


  @Override
  public String getName() {
    return "NrPmEventFileReader";
  }

  /**
   * A name match is accepted without reading anything; other names must end in .gz and pass the
   * decoder probe.
   */
  @Override
  public boolean isFileSupported(InputStream inputStream) {

    Matcher matcher = pattern.matcher(filename);
    if (matcher.matches()) {
      return true;
    } else if (!filename.endsWith(".gz")) {
      return false;
    } else {
      return isDecoderAvailable(inputStream);
    }
  }

  /**
   * Installs a gunzip wrapper as the internal stream and reads the first length prefix through
   * getIInputStream(). It then reads that many bytes straight from the wrapper and accepts only if
   * a non-null decoder comes back for them. Any exception, or a negative length, returns false and
   * leaves currentPosition at 1.
   */
  boolean isDecoderAvailable(InputStream inputStream) {
    GZIPInputStream gzInput;
    try {
      gzInput = new GZIPInputStream(inputStream);
      setInternalStream(gzInput);
    } catch (IOException ioe) {
      log.warn("Failed to create stream for file {}", filename, ioe);
      return false;
    }
    currentPosition = 1;
    byte[] input;
    try {
      int delimiter = readDelimiter(getIInputStream());
      if (delimiter < 0) {
        log.warn("Invalid event length {} in file {}", delimiter, filename);
        return false;
      }
      // readNBytes returns fewer bytes if the data ends early.
      input = gzInput.readNBytes(delimiter);
    } catch (IOException e) {
      log.warn("Failed to read file {}", filename, e);
      return false;
    }
    NrPmEventDissector dissector = new NrPmEventDissector();
    PmEventDecoder nrPmEventDecoder;
    try {
      nrPmEventDecoder = dissector.getNrPmEventDecoder(input);
    } catch (InvalidProtocolBufferException e) {
      log.warn("Failed to get NR PM Event Decoder for {}", filename, e);
      return false;
    }
    currentPosition = 0;
    if (Objects.nonNull(nrPmEventDecoder)) {
      log.debug("Detected NR PM Event Decoder for {}", filename);
      return true;
    }

    return false;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  /**
   * Loops until an event passes the active filters, skipping the rest. For example, with eventList
   * [3001] and no UE filter, only events whose field 4 holds 3001 are returned. An IOException is
   * logged and gives a null result, but the context is still stamped.
   */
  @Override
  public IDataInfo read(MessageContext messageContext) {
    IDataInfo result = null;

    try {
      boolean eventFound = false;
      while (!eventFound) {
        currentPosition = filePosition;
        int fullEventLen = readDelimiter(getIInputStream());


        if (fullEventLen == -1) {
          // Clean end of stream: returns before the context is stamped.
          return null;
        }

        if (fullEventLen < 0) {
          throw new IOException("Invalid event length: " + fullEventLen);
        }

        if (filterEvents) {
          // The mark limit is the event length, so the peek stays within the event and reset
          // returns to its first byte.
          getIInputStream().mark(fullEventLen);
          int evId = peekEventId(getIInputStream());
          getIInputStream().reset();

          // peekEventId gives -1 when the leading fields don't match, so such events are kept only
          // if -1 is listed.
          if (eventList.contains(evId)) {
            if (filterUeTraceIds) {
              getIInputStream().mark(fullEventLen);
              Long ueTraceId = peekUeTraceId(getIInputStream());
              getIInputStream().reset();
              // peekUeTraceId gives 0 when no id is found, so such events pass only if 0 is
              // listed.
              if (ueTraceIdList.contains(ueTraceId)) {
                result = readFullEvent(fullEventLen);
                eventFound = true;
              } else {
                skipFullEvent(fullEventLen);
              }
            } else {
              result = readFullEvent(fullEventLen);
              eventFound = true;
            }
          } else {
            skipFullEvent(fullEventLen);
          }
        } else {
          if (filterUeTraceIds) {
            getIInputStream().mark(fullEventLen);
            Long ueTraceId = peekUeTraceId(getIInputStream());
            getIInputStream().reset();
            if (ueTraceIdList.contains(ueTraceId)) {
              result = readFullEvent(fullEventLen);
              eventFound = true;
            } else {
              skipFullEvent(fullEventLen);
            }
          } else {
            result = readFullEvent(fullEventLen);
            eventFound = true;
          }
        }
      }
    } catch (IOException ioe) {
      LOG.error("Failed to read", ioe);
    }
    messageContext.setSrcId(srcId);
    messageContext.set("protocol", "NrPmEvent");
    return result;
  }

  /**
   * Keeps filePosition in step with the bytes skipped.
   */
  private void skipFullEvent(int fullEventLen) throws IOException {
    getIInputStream().skipBytes(fullEventLen);
    filePosition += fullEventLen;
  }

  @Override
  public long getCurrentPosition() {
    return currentPosition;
  }

  @Override
  public long getSize() {
    return getIInputStream().getSize();
  }

  @Override
  public void close(boolean cleanup) {
    // Does nothing if no stream was ever set.
    if (getIInputStream() != null) {
      getIInputStream().close(cleanup);
    }
  }

  @Override
  public void gotoPosition(long position) throws IOException {
    getIInputStream().gotoPosition(position);
    // Later currentPosition values count from this offset.
    filePosition = position;
  }

  @Override
  public void setSize(long size) {
    getIInputStream().setSize(size);
  }

  /**
   * Decodes a base-128 varint, low bits first: each byte with the high bit set adds its low 7
   * bits, and the final byte is shifted in whole. For example, 0xAC 0x02 gives 44 + (2 << 7) =
   * 300. Up to five continuation bytes are accepted. If the data ends midway, the -1 from read
   * turns the result negative, e.g. 0x85 then end gives 5 | (-1 << 7) = -123, which read rejects.
   */
  private int readDelimiter(IInputStream input) throws IOException {
    int value = 0;
    int bits = 0;
    int b;
    // Counts the final byte up front; the loop counts each continuation byte.
    filePosition++;

    while ((b = input.read()) != -1 && (b & 0x80) != 0) {
      filePosition++;
      value |= (b & 0x7F) << bits;
      bits += 7;
      if (bits > 35) {
        throw new IOException("Length of delimiter is too long: " + bits);
      }
    }

    // At end of stream b is -1, so an empty stream yields -1
    return value | (b << bits);
  }

  /**
   * Same decoding as readDelimiter but with a higher limit; it is used to step over field values
   * and to return field 4.
   */
  private int readVarInt(IInputStream input) throws IOException {
    int value = 0;
    int bits = 0;
    int b;
    filePosition++;

    while ((b = input.read()) != -1 && (b & 0x80) != 0) {
      filePosition++;
      value |= (b & 0x7F) << bits;
      bits += 7;
      if (bits > 70) {
        throw new IOException("Length of VarInt is too long: " + bits);
      }
    }

    return value | (b << bits);
  }

  /**
   * Tags are compared as one byte, e.g. 0x20 is field 4 with varint wire type. On a mismatch the
   * value is not read, and -1 is returned, which is also the result at end of stream.
   */
  private long readTagAndVarInt(IInputStream input, int expectedTag) throws IOException {
    int tag = input.read();
    filePosition++;
    if (tag != expectedTag) {
      return -1;
    }
    return readVarInt(input);
  }

  /**
   * The length comes from a single byte, and that many bytes are skipped.
   */
  private void readLengthAndData(IInputStream input) throws IOException {
    int len = input.read();
    filePosition++;
    input.skipBytes(len);
    filePosition += len;
  }

  /**
   * Fields 1, 2 and 3 must come in that order as varints; anything else gives -1. filePosition is
   * restored on every path, because the caller resets the stream.
   */
  private int peekEventId(IInputStream input) throws IOException {
    long pos = filePosition;

    // Skip the first three varint fields; the fourth holds the event id
    if (readTagAndVarInt(input, 0x08) == -1) {
      filePosition = pos;
      return -1;
    }

    if (readTagAndVarInt(input, 0x10) == -1) {
      filePosition = pos;
      return -1;
    }
    if (readTagAndVarInt(input, 0x18) == -1) {
      filePosition = pos;
      return -1;
    }

    int cellTraceMessageId = (int) readTagAndVarInt(input, 0x20);
    filePosition = pos;
    return cellTraceMessageId;
  }

  /**
   * Walks past the four leading varint fields, then scans tags until tag 0x32 gives the id. Varint
   * tags are stepped over by value and length-delimited tags by their length. Tag 0x72 consumes
   * one byte. Any other tag, or the end of the data, gives 0.
   */
  private long peekUeTraceId(IInputStream input) throws IOException {
    long pos = filePosition;
    // Skip the four leading varint fields
    if (readTagAndVarInt(input, 0x08) == -1) {
      filePosition = pos;
      return 0;
    }

    if (readTagAndVarInt(input, 0x10) == -1) {
      filePosition = pos;
      return 0;
    }
    if (readTagAndVarInt(input, 0x18) == -1) {
      filePosition = pos;
      return 0;
    }
    if (readTagAndVarInt(input, 0x20) == -1) {
      filePosition = pos;
      return 0;
    }

    int b;

    // UE trace id predecessors
    while ((b = input.read()) != -1) {
      filePosition++;
      switch (b) {
        case 0x08:
        case 0x28:
        case 0x30:
        case 0x38:
          readVarInt(input);
          break;
        case 0x12:
        case 0x1a:
        case 0x22:
        case 0x2a:
          readLengthAndData(input);
          break;
        case 0x32: {
          // Length-prefixed UE trace id bytes, interpreted as a hex number
          b = input.read();
          filePosition++;
          if (b < 0) {
            filePosition = pos;
            return 0;
          }
          // The byte count comes from a single length byte, so at most 255 bytes become 510 hex
          // digits. An empty or too large value makes parseUnsignedLong throw
          // NumberFormatException, which is treated as no id found.
          char[] hexChars = new char[b * 2];
          for (int j = 0; j < b; j++) {
            int v = input.read() & 0xFF;
            filePosition++;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
          }

          // Set back to original position
          filePosition = pos;
          try {
            return Long.parseUnsignedLong(new String(hexChars), 16);
          } catch (NumberFormatException e) {
            return 0;
          }
        }
        case 0x72:
          input.read();
          filePosition++;
          break;
        default:
          // Undefined behaviour
          filePosition = pos;
          return 0;
      }
    }

    filePosition = pos;
    return 0;
  }

  /**
   * Copies exactly fullEventLen bytes in chunks of at most 8192. The last chunk gets its own
   * smaller array because readFully fills the whole array: 20000 bytes are read as 8192, 8192 and
   * 3616. A length of zero gives an empty byte array.
   */
  public DataInfo readFullEvent(int fullEventLen) throws IOException {
    if (fullEventLen < 0) {
      throw new IOException("Invalid event length: " + fullEventLen);
    }
    ByteArrayOutputStream eventBytes = new ByteArrayOutputStream(Math.min(fullEventLen, READ_CHUNK_SIZE));
    byte[] chunk = new byte[Math.min(fullEventLen, READ_CHUNK_SIZE)];
    int remaining = fullEventLen;
    while (remaining > 0) {
      int n = Math.min(remaining, chunk.length);
      if (n != chunk.length) {
        chunk = new byte[n];
      }
      getIInputStream().readFully(chunk);
      eventBytes.write(chunk, 0, n);
      remaining -= n;
    }
    byte[] fullEventMb = eventBytes.toByteArray();
    filePosition += fullEventLen;
    return new DataInfo(fullEventMb);
  }

  /**
   * An empty string turns event filtering off. Otherwise entries must be plain decimal integers
   * with no spaces, or Integer.parseInt throws NumberFormatException.
   */
  public void setEventList(String eventListString) {
    if (eventListString.isEmpty()) {
      filterEvents = false;
      return;
    }
    filterEvents = true;
    String[] eventStringSplit = eventListString.split(",");
    eventList = new ArrayList<>();
    for (int ii = 0; ii < eventStringSplit.length; ii++) {
      eventList.add(Integer.parseInt(eventStringSplit[ii]));
    }
  }

  /**
   * Each entry is trimmed and always parsed as hex, with or without a 0x prefix. " 0x1A2B" and
   * "1A2B" both give 6699, and "100" gives 256, not 100.
   */
  public void setUeTraceIdList(String ueTraceIdListString) {
    if (ueTraceIdListString.isEmpty()) {
      filterUeTraceIds = false;
    } else {
      filterUeTraceIds = true;
      String[] ueTraceIdStringSplit = ueTraceIdListString.split(",");
      ueTraceIdList = new ArrayList<>();
      for (int ii = 0; ii < ueTraceIdStringSplit.length; ii++) {
        if (ueTraceIdStringSplit[ii].contains("0x")) {
          ueTraceIdList.add(Long.parseUnsignedLong(ueTraceIdStringSplit[ii].trim().substring(2), 16));
        } else {
          ueTraceIdList.add(Long.parseUnsignedLong(ueTraceIdStringSplit[ii].trim(), 16));
        }
      }
    }
  }
}

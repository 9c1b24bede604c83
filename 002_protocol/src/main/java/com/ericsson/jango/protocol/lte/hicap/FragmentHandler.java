package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldUtility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * Handles fragmented hicap traces. Will try to recreate the fragmented trace by
 * using sequence number and fragment number given in the hicap header. If not
 * all fragments for a specific sequence number have arrived, the fragments will
 * be stored. This handler will also make sure that all fragments stored for a
 * specific sequence number will be deleted if the fragment is considered so old
 * that it will not ever arrive.
 * 
 */
public class FragmentHandler {
  /**
   * Sequence numbers wrap modulo this value, so 65535 is followed by 0.
   */
  private static final int SEQUENCE_NUMBER_MAX = 65536;
  
  /**
   * For how long time will we keep a fragment before we throw it away. When the
   * difference between the current sequence number and the sequence number of
   * the stored fragments is below this value, we will remove all
   * fragments stored for this sequence number.
   */
  private static final int MAX_SEQ_DELAY = -1000;

  /**
   * From sequence number to fragment number and data (in byte format).
   */
  private final Map<Integer, Map<Integer, byte[]>> seqToFrags = new HashMap<>();
  
  /**
   * From sequence number to {@link Layer}.
   */
  private final Map<Integer, List<Layer>> seqToLayers = new HashMap<>();
  
  /**
   * From sequence number to position in file of each fragment.
   */
  private final Map<Integer, List<Long>> seqToPositions = new HashMap<>();

  /**
   * From sequence number to {@link Field} for trace bus header.
   */
  private final Map<Integer, Field> seqToTraceBusHeader = new HashMap<>();

  /**
   * Takes a fragment as input and merges it with previously received fragments
   * of the same sequence number.
   * 
   * @param currentFrag
   *          current received fragment
   * @param commonHeaderField
   *          the common header root field
   * @param fragTotal
   *          the total number of fragments
   * @param context
   *          the data context
   * @param bbbData
   *          the BBB data
   * @return the complete fragmented trace or <code>null</code> if all fragments
   *         for this sequence number has not yet arrived.
   */
  public IDataInfo handleFragment(Layer currentFrag, Field commonHeaderField, int fragTotal, MessageContext context, IDataInfo bbbData) {
    int headerVersion = (int) commonHeaderField.getField("headerVersion").getValue(Integer.TYPE);
    int currentSeqNo = (int) commonHeaderField.getField("sequenceNumber").getValue(Integer.TYPE);
    int currentFragNo = (int) commonHeaderField.getField("currentFragmentNo").getValue(Integer.TYPE);
    
    IDataInfo payloadInfo = null;
    
    Map<Integer, byte[]> frags = seqToFrags.get(currentSeqNo);
    List<Layer> layers = seqToLayers.get(currentSeqNo);
    List<Long> positions = seqToPositions.get(currentSeqNo);
    
    // For header versions other than 1, only fragment 0 carries the trace bus header. It is kept
    // here so completeLayers can copy it onto the other fragments of the same sequence.
    if (headerVersion != 1 && currentFragNo == 0) {
      Field traceBusHeader = commonHeaderField.getField("traces").getField("traceBusHeader");
      seqToTraceBusHeader.put(currentSeqNo, traceBusHeader);
    }
    
    // The first fragment seen for a sequence number creates all per-sequence entries, so later
    // lookups for that number are never null.
    if (Objects.isNull(frags)) {
      currentFrag.setComplete(false);
      byte[] bytes = getBytes(bbbData);
      addSequenceNumber(currentSeqNo, currentFragNo, fragTotal, currentFrag, bytes, context);
    } else if (frags.size() + 1 < fragTotal) {
      currentFrag.setComplete(false);
      byte[] bytes = getBytes(bbbData);
      frags.put(currentFragNo, bytes);
      layers.add(currentFrag);
      // The file position is moved out of the context, not copied, so the next message cannot pick
      // up this fragment's position.
      if (context.contains("position")) {
        positions.add((long)context.remove("position", Long.TYPE));
      } else if (context.contains("positionList")) {
        positions.addAll((List)context.remove("positionList", List.class));
      }
    } else {
      // complete
      byte[] bytes = getBytes(bbbData);
      frags.put(currentFragNo, bytes);
      layers.add(currentFrag);
      if (context.contains("position")) {
        positions.add((long)context.remove("position", Long.TYPE));
      } else if (context.contains("positionList")) {
        positions.addAll((List)context.remove("positionList", List.class));
      }
      // The count can be reached while a fragment number is still missing, because a repeated
      // fragment number replaces its map entry. Each expected number is therefore checked here.
      if (hasAllFragments(headerVersion, fragTotal, frags)) {
        // Hands the positions of every fragment to the context for the rebuilt message.
        context.set("positionList", positions);
        payloadInfo = getPayload(headerVersion, currentSeqNo, fragTotal, frags, layers);
      } else {
        currentFrag.setComplete(false);
      }
    }

    // This runs on every call, including the one that completes a sequence, so stale sequences
    // expire relative to the newest sequence number.
    cleanFragmentList(currentSeqNo, context);
    return payloadInfo;
  }

  /**
   * Removes all stored fragments, adding a parsing error layer for each
   * incomplete sequence number. Called on terminate.
   * 
   * @param context
   *          the current message context
   */
  public void removeAllFragments(MessageContext context) {
    // Copied so removeFragments can delete from seqToFrags without iterating over the live key
    // set.
    removeFragments(new HashSet<>(seqToFrags.keySet()), context);
  }
  
  /**
   * Flushes each listed sequence as an error. Its layers are marked complete, a parsing error
   * layer is attached to the last layer received, and its positions are merged into the context's
   * positionList, which is created if absent.
   */
  private void removeFragments(Collection<Integer> seqNoToRemove, MessageContext context) {
    List<Long> positions = (List<Long>) context.get("positionList", List.class);
    if (Objects.isNull(positions)) {
      positions = new ArrayList<>();
      context.set("positionList", positions);
    }
    
    for (int seqNo : seqNoToRemove) {
      List<Layer> layers = seqToLayers.get(seqNo);
      completeLayers(seqNo, layers);
      // Never empty here, because every stored sequence starts with one layer.
      Layer parent = layers.get(layers.size() - 1);
      parent.addLayer(createParsingErrorLayer(seqNo, layers, parent));
      seqToFrags.remove(seqNo);
      seqToLayers.remove(seqNo);
      seqToTraceBusHeader.remove(seqNo);
      positions.addAll(seqToPositions.remove(seqNo));
    }
  }

  /**
   * The total is read from the last layer. If the list is empty, the total stays -1.
   */
  Layer createParsingErrorLayer(int seqNo, List<Layer> layers, Layer parent) {
    StringJoiner fragments = new StringJoiner(", ");
    int totalNoFragmentsTmp = -1;
    for (Layer layer : layers) {
      int currentFragmentNo = (int) layer.getField("commonHeader.currentFragmentNo").getValue(Integer.TYPE);
      int totalNoFragments = (int) layer.getField("commonHeader.totalNoFragments").getValue(Integer.TYPE);
      fragments.add(String.valueOf(currentFragmentNo));
      totalNoFragmentsTmp = totalNoFragments;
    }

    StringBuilder info = new StringBuilder();
    // Example: "Missing fragment(s) for sequence number 7. This is fragment number 0, 2. Total
    // number of fragments are 3."
    info.append("Missing fragment(s) for sequence number ").append(seqNo);
    info.append(". This is fragment number ").append(fragments);
    info.append(". Total number of fragments are ").append(totalNoFragmentsTmp).append(".");
    
    Layer parsingErrorLayer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(), parent);
    parsingErrorLayer.addField(FieldUtility.createStringField("info", info.toString()));
    return parsingErrorLayer;
  }

  private void addSequenceNumber(int seqNo, int fragNo, int fragTotal, Layer frag, byte[] bytes, MessageContext context) {
    Map<Integer, byte[]> frags = new HashMap<>();
    frags.put(fragNo, bytes);
    seqToFrags.put(seqNo, frags);
    
    List<Layer> layers = new ArrayList<>();
    layers.add(frag);
    seqToLayers.put(seqNo, layers);
    
    List<Long> positions = new ArrayList<>();
    if (context.contains("position")) {
      positions.add((long)context.remove("position", Long.TYPE));
    } else if (context.contains("positionList")){
      positions.addAll((List)context.remove("positionList", List.class));
    }
    seqToPositions.put(seqNo, positions);
  }

  private boolean hasAllFragments(int headerVersion, int fragTotal, Map<Integer, byte[]> frags) {
    if (frags.size() < fragTotal) {
      return false;
    }
    // Version 1 numbers fragments from 1 to fragTotal, other versions from 0 to fragTotal - 1. For
    // fragTotal 3, version 1 needs keys 1, 2 and 3.
    int firstFragment = headerVersion == 1 ? 1 : 0;
    for (int i = 0; i < fragTotal; i++) {
      if (!frags.containsKey(firstFragment + i)) {
        return false;
      }
    }
    return true;
  }

  private IDataInfo getPayload(int headerVersion, int seqNo, int fragTotal, Map<Integer, byte[]> frags, List<Layer> layers) {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    byte[] frag;
    
    int firstFragment;
    int lastFragment;
    if (headerVersion == 1) {
      firstFragment = 1;
      lastFragment = fragTotal;
    } else {
      firstFragment = 0;
      lastFragment = fragTotal - 1;
    }
    
    // Concatenates in fragment number order, whatever the arrival order was. hasAllFragments has
    // already confirmed that every key exists.
    for (int i = firstFragment; i <= lastFragment; i++) {
      frag = frags.get(i);
      data.write(frag, 0, frag.length);
    }

    // All state for the sequence is dropped once its payload is built, so a later reuse of the
    // number after wrap starts fresh.
    completeLayers(seqNo, layers);
    seqToFrags.remove(seqNo);
    seqToLayers.remove(seqNo);
    seqToTraceBusHeader.remove(seqNo);
    seqToPositions.remove(seqNo);
    
    return new DataInfo(data.toByteArray());
  }

  private byte[] getBytes(IDataInfo dataInfo) {
    // Lengths are in bits, so the count is rounded up to whole bytes. For example, 20 bits give 3
    // bytes.
    byte[] data = new byte[(int) Math.ceil(dataInfo.getRemainingLength() / 8.0)];
    dataInfo.get(data, dataInfo.getCurrentPosition(), dataInfo.getRemainingLength());
    // Consumes the rest of the data so that nothing is left for later dissection of this fragment.
    dataInfo.movePosition(dataInfo.getRemainingLength());
    return data;
  }

  private void cleanFragmentList(int currentSeqNo, MessageContext context) {
    List<Integer> seqNoToRemove = new ArrayList<>();
    for (int seqNo : seqToFrags.keySet()) {
      // A negative diff means the stored sequence is behind the current one. Sequences more than
      // 1000 behind are flushed as incomplete.
      if (getDiff(currentSeqNo, seqNo) < MAX_SEQ_DELAY) {
        seqNoToRemove.add(seqNo);
      }
    }
    
    removeFragments(seqNoToRemove, context);
  }

  /**
   * The error layer shares the parent's data and offset, because it has no bytes of its own.
   */
  private Layer createLayer(ILayerFactory layerType, Layer parent) {
    Layer layer = new Layer(layerType);
    layer.setComplete(true);
    layer.setDataInfo(parent.getDataInfo());
    layer.setOffset(parent.getDataInfo().getOffset());
    layer.setParent(parent);
    return layer;
  }

  private void completeLayers(int seqNo, List<Layer> layers) {
    Field traceBusHeader = seqToTraceBusHeader.get(seqNo);
    seqToTraceBusHeader.remove(seqNo);
    for (Layer layer : layers) {
      if (Objects.nonNull(traceBusHeader)) {
        Field traces = layer.getField("commonHeader").getField("traces");
        // A fragment that already has a trace bus header keeps its own.
        if (!traces.hasField("traceBusHeader")) {
          traces.addChild(traceBusHeader);
        }
      }
      layer.setComplete(true);
    }
  }

  /**
   * Returns the signed shortest distance from current to old on the 65536 ring. Example: current
   * 10 and old 65530 give forward 65520 and backward -16, so the result is -16.
   */
  private int getDiff(int currentSequenceNumber, int oldSequenceNumber) {
    int diffSequenceNumber = oldSequenceNumber - currentSequenceNumber;
    int diffForward;
    int diffBackward;
    
    if (oldSequenceNumber >= currentSequenceNumber) {
      diffForward = diffSequenceNumber;
      diffBackward = diffSequenceNumber - SEQUENCE_NUMBER_MAX;
    } else {
      diffForward = diffSequenceNumber + SEQUENCE_NUMBER_MAX;
      diffBackward = diffSequenceNumber;
    }
    
    // On a tie, such as a distance of 32768, the forward (positive) value is returned.
    if (Math.abs(diffForward) > Math.abs(diffBackward)) {
      return diffBackward;
    } else {
      return diffForward;
    }
  }
}

/*
 * Sends HiCap payloads through fragment reassembly. When the commonHeader reports more than one
 * fragment, the message goes to a FragmentHandler chosen by reader, source and producer, so
 * fragments from different streams are never merged. Unfragmented, non-empty data passes through
 * unchanged. terminate removes a reader's handlers after flushing their incomplete fragments into
 * parsing-error layers.
 */
package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.IReassembler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HiCapReassembler implements IReassembler {
  /**
   * Nested lookup from reader id to source id to producer id to handler. The outer map is locked
   * on itself while it is read or changed.
   */
  private Map<Long, Map<Long, Map<Integer, FragmentHandler>>> fragmentHandlers = new HashMap<>();
  
  @Override
  public IDataInfo process(Layer layer, MessageContext context, IDataInfo dataInfo) {
    Field commonHeader = layer.getField("commonHeader");
    int fragTotal = (int)commonHeader.getField("totalNoFragments").getValue(Integer.TYPE);
    // A total of 0 or 1 counts as unfragmented. A null from handleFragment means the handler is
    // still waiting for more fragments of that sequence number.
    if (fragTotal > 1) {
      int producerId = (int)commonHeader.getField("producerId").getValue(Integer.TYPE);
      FragmentHandler fragmentHandler = getFragmentHandler(context.getReaderId(), context.getSrcId(), producerId);
      return fragmentHandler.handleFragment(layer, commonHeader, fragTotal, context, dataInfo);
    } else if (!dataInfo.isEmpty()){
      return dataInfo;
    }

    // Unfragmented but empty data also yields null, the same result as an incomplete fragment set.
    return null;
  }

  @Override
  public void terminate(MessageContext context) {
    Map<Long, Map<Integer, FragmentHandler>> srcIdToProducerId;
    synchronized (fragmentHandlers) {
      // The reader's whole subtree is removed first, so a later fragment from the same reader
      // starts a fresh set of handlers.
      srcIdToProducerId = fragmentHandlers.remove(context.getReaderId());
    }
    if (Objects.isNull(srcIdToProducerId)) {
      return;
    }
    for (Map<Integer, FragmentHandler> producerToFragmentHandler : srcIdToProducerId.values()) {
      for (FragmentHandler fragmentHandler : producerToFragmentHandler.values()) {
        fragmentHandler.removeAllFragments(context);
      }
    }
  }
  
  private FragmentHandler getFragmentHandler(long readerId, long srcId, int producerId) {
    FragmentHandler fragmentHandler;
    Map<Long, Map<Integer, FragmentHandler>> srcIdToProducerId;
    Map<Integer, FragmentHandler> producerToFragmentHandler;
    synchronized (fragmentHandlers)
    {
      srcIdToProducerId = fragmentHandlers.get(readerId);
      if (Objects.isNull(srcIdToProducerId)) {
        srcIdToProducerId = new HashMap<>();
        fragmentHandlers.put(readerId, srcIdToProducerId);
      }
    }
    producerToFragmentHandler = srcIdToProducerId.get(srcId);
    if (Objects.isNull(producerToFragmentHandler)) {
      producerToFragmentHandler = new HashMap<>();
      srcIdToProducerId.put(srcId, producerToFragmentHandler);
    }
    fragmentHandler = producerToFragmentHandler.get(producerId);
    if (Objects.isNull(fragmentHandler)) {
      fragmentHandler = new FragmentHandler();
      producerToFragmentHandler.put(producerId, fragmentHandler);
    }
    return fragmentHandler;
  }

}

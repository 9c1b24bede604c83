package com.ericsson.jango.reader.common.pcapng;

import java.util.HashMap;
import java.util.Map;

/**
 * Block types of the pcapng format.
 */
public enum BlockType
{
    /**
     * Each constant holds one shared definition instance. Every read of that type overwrites it,
     * so results must be used before the next block of the same type is read.
     */
    SECTION_HEADER_BLOCK(new SectionHeaderBlock()),

    INTERFACE_DESCRIPTION_BLOCK(new InterfaceDescriptionBlock()),

    INTERFACE_STATISTICS_BLOCK(new InterfaceStatisticsBlock()),

    SIMPLE_PACKET_BLOCK(new SimplePacketBlock()),

    ENHANCED_PACKET_BLOCK(new EnhancedPacketBlock()),

    GENERIC_BLOCK(new GenericBlock()),;

    private final IBlockDefinition blockDefinition;

    /**
     * Keyed by each definition's getBlockType(). GenericBlock reports -1 before any read, so it is
     * stored under -1. If two ids collide, the later constant wins.
     */
    private static final Map<Integer, BlockType> BLOCK_DEFINITIONS = new HashMap<>();

    BlockType(IBlockDefinition blockDefinition)
    {
        this.blockDefinition = blockDefinition;
    }

    static
    {
        for (BlockType blockType : values())
        {
            BLOCK_DEFINITIONS.put(blockType.getBlockDefinition().getBlockType(), blockType);
        }
    }

    public IBlockDefinition getBlockDefinition()
    {
        return blockDefinition;
    }

    /**
     * Gets the instance of the IBlockDefinition for the given block type id.
     * 
     * @param blockType
     *            Block type id
     * @return The IBlockDefinition implementation corresponding to the block type id. Unknown block
     *         types will return a <code>GenericBlock</code> instance.
     */
    public static BlockType getBlockType(int blockType)
    {
        BlockType blockDefinition = BLOCK_DEFINITIONS.get(blockType);
        if (blockDefinition == null)
        {
            return GENERIC_BLOCK;
        }

        return blockDefinition;
    }

}

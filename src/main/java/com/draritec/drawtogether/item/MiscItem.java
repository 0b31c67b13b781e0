package com.draritec.drawtogether.item;

import net.minecraft.world.item.Item;

// Plain item with no extra behaviour
public class MiscItem extends BaseItem {

    public MiscItem(Item.Properties properties) {
        super(properties);
    }

}

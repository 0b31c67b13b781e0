/*
 * A plain Item subclass that adds no behaviour of its own.
 */
package com.draritec.drawtogether.item;

import net.minecraft.world.item.Item;

public class BaseItem extends Item {

    public BaseItem(Item.Properties properties) {
        super(properties);
    }

}

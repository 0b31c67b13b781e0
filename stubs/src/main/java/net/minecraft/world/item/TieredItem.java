// Stand-in for the game's class net.minecraft.world.item.TieredItem (Minecraft 1.21.1).
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties);
    }
}

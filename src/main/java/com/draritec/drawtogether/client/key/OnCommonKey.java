package com.draritec.drawtogether.client.key;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface OnCommonKey {
    /**
     * 通用按键按下后调用
     * @param level 当前世界
     * @param player 触发玩家
     * @param stack 物品栈
     */
    void onCommonKeyDown(Level level, Player player, ItemStack stack);

    /**
     * 用于切换模式等切换后显示的文本
     * @return 显示内容
     */
    String getCommonKeyDesc();
}

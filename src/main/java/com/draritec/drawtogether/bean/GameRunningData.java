/*
 * Static, process-wide state: timestamps in milliseconds, a few flags and a per-player record map
 * keyed by string UUID. The timing helpers only compare against the system clock. Nothing here
 * resets the state between worlds.
 */
package com.draritec.drawtogether.bean;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.tuple.Pair;

public class GameRunningData {
    public static long giveAppleMillis = 0, boomRMillis = 0, boomWaitMillis = 0, chatFixTipMillis = 0;
    public static int boomWaitUUID = 0;
    public static BlockPos backBackPosition;
    public static ResourceKey<Level> backBackDimension;

    public static boolean displayDoll = false;

    public static boolean isDev = false;

    private static Map<String, ClientData> playerData;

    public static class ClientData {
        private final String uuid;
        public long giveAppleMillis = 0;
        public int drawingColor = 0;

        ClientData(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * The map is created on first use, and computeIfAbsent gives each UUID exactly one ClientData,
     * creating it on its first lookup.
     */
    public static ClientData playerData(String uuid) {
        if (playerData == null)
            playerData = new HashMap<>();
        return playerData.computeIfAbsent(uuid, ClientData::new);
    }

    public static ClientData playerData(Player player) {
        return playerData(player.getStringUUID());
    }

    /**
     * Returns true once at least passedTime ms have passed since fieldMillis; a field still at 0
     * passes as soon as the clock exceeds passedTime.
     */
    public static boolean passed(long fieldMillis, long passedTime) {
        return System.currentTimeMillis() - fieldMillis >= passedTime;
    }

    /**
     * Writes nothing: the caller gets the check and the current time and must store the time
     * itself to reset. For example, fieldMillis 1000, passedTime 500 and now 1600 give (true,
     * 1600).
     */
    public static Pair<Boolean, Long> passedAndReset(long fieldMillis, long passedTime) {
        long now = System.currentTimeMillis();
        return Pair.of((now - fieldMillis >= passedTime), now);
    }
}

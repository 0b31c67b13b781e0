// Stand-in for NeoForge's enum net.neoforged.api.distmarker.Dist (21.1).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

// Stand-in for NeoForge's enum net.neoforged.neoforge.client.settings.KeyConflictContext (21.1).
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL, GUI, IN_GAME
}

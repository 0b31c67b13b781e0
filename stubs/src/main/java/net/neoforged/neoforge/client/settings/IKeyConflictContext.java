// Stand-in for NeoForge's interface net.neoforged.neoforge.client.settings.IKeyConflictContext (21.1).
package net.neoforged.neoforge.client.settings;

public interface IKeyConflictContext {
}

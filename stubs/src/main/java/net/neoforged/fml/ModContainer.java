// Stand-in for NeoForge's class net.neoforged.fml.ModContainer (21.1): a loaded mod.
package net.neoforged.fml;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }
}

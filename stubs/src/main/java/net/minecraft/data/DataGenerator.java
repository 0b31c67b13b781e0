// Stand-in for the game's class net.minecraft.data.DataGenerator (Minecraft 1.21.1).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path rootOutputFolder) {
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
    }

    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() {
        // Writes every file via NO_CACHE; the game's generator skips files its hash cache finds
        // unchanged.
        providers.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join());
    }
}

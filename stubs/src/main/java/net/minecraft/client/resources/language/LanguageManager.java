// Stand-in for the game's class net.minecraft.client.resources.language.LanguageManager (Minecraft 1.21.1).
package net.minecraft.client.resources.language;

public class LanguageManager {
    private String currentCode;

    public LanguageManager(String currentCode) {
        this.currentCode = currentCode;
    }

    public String getSelected() {
        return currentCode;
    }

    public void setSelected(String code) {
        currentCode = code;
    }
}

// Stand-in for the game's class net.minecraft.network.chat.HoverEvent (Minecraft 1.21.1).
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    /**
     * Keeps action and value but exposes neither, unlike the game's class, which has getters for
     * both.
     */
    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    public static class Action<T> {
        public static final Action<Component> SHOW_TEXT = new Action<>("show_text");

        private final String name;

        private Action(String name) {
            this.name = name;
        }
    }
}

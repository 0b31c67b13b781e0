// Stand-in for NeoForge's class net.neoforged.neoforge.client.event.InputEvent (21.1).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        /**
         * The four arguments are dropped in this stub; NeoForge keeps them for the event's
         * getters.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
        }
    }
}

// Stand-in for the game's interface net.minecraft.network.chat.Component (Minecraft 1.21.1).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    Style getStyle();

    /** The text of this component alone, without its siblings. */
    String getContents();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder text = new StringBuilder(getContents());
        getSiblings().forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    default MutableComponent copy() {
        MutableComponent copy = new MutableComponent(this::getContents).setStyle(getStyle());
        getSiblings().forEach(copy::append);
        return copy;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key) {
        // The key is looked up on each read against the current Language; unlike the game, this
        // stub has no overload taking format arguments.
        return new MutableComponent(() -> net.minecraft.locale.Language.getInstance().getOrDefault(key));
    }

    static MutableComponent empty() {
        return literal("");
    }
}

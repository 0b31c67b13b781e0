/*
 * Registers the mod's single data component type, a string carried on item stacks. persistent with
 * Codec.STRING saves it along with the stack, and networkSynchronized sends it to clients as
 * UTF-8.
 */
package com.draritec.drawtogether.all;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents("drawtogether");

    /**
     * A saved painting's canvas, as the JSON of DrawingData.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> STRING_DATA = DATA_COMPONENTS.registerComponentType(
            "string_data", builder -> builder.persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8));

    /**
     * DrawTogether's constructor calls this so the component type is registered with the others.
     */
    public static void register(IEventBus bus) {
        DATA_COMPONENTS.register(bus);
    }
}

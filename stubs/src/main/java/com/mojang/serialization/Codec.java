// Stand-in for Mojang's DataFixerUpper interface com.mojang.serialization.Codec: names the form a data
// component is saved in. The stand-in saves no world, so a codec here only identifies its type.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
    };
}

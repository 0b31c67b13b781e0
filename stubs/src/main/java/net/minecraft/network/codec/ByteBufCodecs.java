// Stand-in for the game's interface net.minecraft.network.codec.ByteBufCodecs (Minecraft 1.21.1):
// the codecs the mod uses, in the game's wire format (VarInt, VarInt-prefixed UTF-8, three floats).
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import org.joml.Vector3f;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            buf.writeByte(rest & 0x7F | 0x80);
            rest >>>= 7;
        }
        buf.writeByte(rest);
    }, buf -> {
        int value = 0;
        int shift = 0;
        byte read;
        do {
            read = buf.readByte();
            value |= (read & 0x7F) << shift;
            shift += 7;
            if (shift > 35) {
                throw new IllegalArgumentException("VarInt too big");
            }
        } while ((read & 0x80) != 0);
        return value;
    });

    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        VAR_INT.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        // No length limit here; the game's STRING_UTF8 rejects strings over 32767 characters.
        byte[] bytes = new byte[VAR_INT.decode(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    StreamCodec<ByteBuf, Vector3f> VECTOR3F = StreamCodec.of((buf, value) -> {
        buf.writeFloat(value.x());
        buf.writeFloat(value.y());
        buf.writeFloat(value.z());
    }, buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()));
}

// Stand-in for the game's class net.minecraft.client.gui.GuiGraphics (Minecraft 1.21.1): draws into an
// ARGB image with AWT. Textures are read from assets/NAMESPACE/PATH on the class path.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class GuiGraphics {
    private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new HashMap<>();

    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    public PoseStack pose() {
        return pose;
    }

    /** The shader colour; the AWT drawing has no shader, so this does nothing. */
    public void setColor(float red, float green, float blue, float alpha) {
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        for (int x = Math.min(minX, maxX); x < Math.max(minX, maxX); x++) {
            for (int y = Math.min(minY, maxY); y < Math.max(minY, maxY); y++) {
                blend(x, y, color);
            }
        }
    }

    private void blend(int x, int y, int color) {
        // Only the pose's translation applies, cut to whole pixels; the game transforms by the
        // full pose matrix, scale included.
        float[] translation = pose.translation();
        x += (int) translation[0];
        y += (int) translation[1];
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
            return;
        }
        int alpha = color >>> 24;
        int below = image.getRGB(x, y);
        int belowAlpha = below >>> 24;
        int outAlpha = alpha + belowAlpha * (255 - alpha) / 255;
        if (outAlpha == 0) {
            return;
        }
        int rgb = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            int channel = ((color >> shift & 0xFF) * alpha + (below >> shift & 0xFF) * belowAlpha * (255 - alpha) / 255) / outAlpha;
            rgb |= channel << shift;
        }
        image.setRGB(x, y, outAlpha << 24 | rgb);
    }

    public int drawString(Font font, @Nullable String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (dropShadow) {
            drawText(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        }
        drawText(text, x, y, color);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        TextColor textColor = text.getStyle().getColor();
        // One colour, the root style's, covers all the text; the game draws each part in its own
        // style, bold and italic included.
        return drawString(font, text.getString(), x, y, textColor != null ? textColor.getValue() | color & 0xFF000000 : color, dropShadow);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    private void drawText(String text, int x, int y, int color) {
        float[] translation = pose.translation();
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(Font.AWT_FONT);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x + translation[0], y + translation[1] + 8);
        graphics.dispose();
    }

    /** Draws the width x height area at u, v of a texture that is textureWidth x textureHeight, repeating it past its edge. */
    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        BufferedImage texture = texture(atlasLocation);
        // A missing texture draws nothing here; the game draws its magenta and black
        // missing-texture pattern.
        if (texture == null) {
            return;
        }
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                double u = (uOffset + i) / textureWidth;
                double v = (vOffset + j) / textureHeight;
                int texelX = (int) ((u - Math.floor(u)) * texture.getWidth());
                int texelY = (int) ((v - Math.floor(v)) * texture.getHeight());
                blend(x + i, y + j, texture.getRGB(texelX, texelY));
            }
        }
    }

    /** Draws a GUI sprite, textures/gui/sprites/PATH.png, stretched over the area. */
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        // Always stretches; the game reads each sprite's scaling from its metadata, so nine-sliced
        // or tiled sprites look different there.
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(sprite.getNamespace(), "textures/gui/sprites/" + sprite.getPath() + ".png");
        blit(location, x, y, 0, 0, width, height, width, height);
    }

    @Nullable
    private static BufferedImage texture(ResourceLocation location) {
        return TEXTURES.computeIfAbsent(location, key -> {
            try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream("assets/" + key.getNamespace() + "/" + key.getPath())) {
                if (in == null) {
                    Main.print("[missing texture] " + key);
                    return Optional.empty();
                }
                return Optional.of(ImageIO.read(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).orElse(null);
    }

    /** The game's tooltip: a dark box beside the pointer, the first line set apart. */
    public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
        int width = lines.stream().mapToInt(line -> font.width(line.getString())).max().orElse(0);
        int height = lines.size() == 1 ? 8 : 10 + (lines.size() - 1) * 10;
        int x = mouseX + 12;
        int y = mouseY - 12;
        if (x + width > guiWidth()) {
            x = Math.max(4, mouseX - 16 - width);
        }
        if (y + height + 3 > guiHeight()) {
            y = guiHeight() - height - 3;
        }
        fill(x - 3, y - 3, x + width + 3, y + height + 3, 0xF0100010);
        // Only flat top and bottom border lines are drawn; the game also draws side borders,
        // shading from the top colour to the bottom.
        fill(x - 3, y - 3, x + width + 3, y - 2, 0x505000FF);
        fill(x - 3, y + height + 2, x + width + 3, y + height + 3, 0x5028007F);
        for (int i = 0; i < lines.size(); i++) {
            drawString(font, lines.get(i), x, y + (i == 0 ? 0 : 2 + i * 10), 0xFFFFFFFF);
        }
    }
}

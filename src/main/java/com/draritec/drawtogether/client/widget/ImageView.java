package com.draritec.drawtogether.client.widget;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A widget that displays an image as a background sprite.
 * <p>
 * This is a simple widget that will render an image as a background sprite. It is useful for displaying
 * images in a GUI.
 */
@OnlyIn(Dist.CLIENT)
public class ImageView extends AbstractWidget {
    private String imageFileName;
    private ResourceLocation resourceLocation;

    public ImageView(int x, int y, int width, int height, String imageFileName) {
        super(x, y, width, height, Component.empty());
        this.imageFileName = imageFileName;
        // The name is used as a sprite path in the "drawtogether" namespace, because blitSprite
        // resolves it as a GUI sprite id. Characters that are not valid in a resource path make
        // fromNamespaceAndPath throw.
        this.resourceLocation = ResourceLocation.fromNamespaceAndPath("drawtogether", this.imageFileName);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.blitSprite(resourceLocation, this.getX(), this.getY(), this.width, this.height);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {

    }

    public String getImageFileName() {
        return imageFileName;
    }

    /**
     * Rebuilds the location along with the name so that the two always match.
     */
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
        this.resourceLocation = ResourceLocation.fromNamespaceAndPath("drawtogether", this.imageFileName);
    }
}

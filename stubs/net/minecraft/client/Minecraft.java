// Stand-in for Minecraft's client: the one game of this process, made by the host.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final GameRenderer gameRenderer;
    public LocalPlayer player;
    public ClientLevel level;

    public Minecraft(File gameDirectory, GameRenderer gameRenderer) {
        this.gameDirectory = gameDirectory;
        this.gameRenderer = gameRenderer;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public ModelManager getModelManager() {
        // A fresh one each call; Minecraft returns its single model manager.
        return new ModelManager();
    }
}

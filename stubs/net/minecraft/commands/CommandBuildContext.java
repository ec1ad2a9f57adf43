// Stand-in for Minecraft's CommandBuildContext: handed to command registration, unused by this mod.
package net.minecraft.commands;

public class CommandBuildContext {
}

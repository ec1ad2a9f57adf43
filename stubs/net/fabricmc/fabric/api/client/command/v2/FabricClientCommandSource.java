// Stand-in for Fabric API's FabricClientCommandSource: replies are printed as chat lines.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

public class FabricClientCommandSource {
    public void sendFeedback(Component message) {
        System.out.println(message.getString());
    }

    public void sendError(Component message) {
        // Printed like feedback here; Fabric API shows errors in red.
        System.out.println(message.getString());
    }
}

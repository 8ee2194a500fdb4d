/*
 * Network message that carries one player's morph-capability NBT and that player's UUID from
 * server to client. encode writes the tag and then the UUID, and decode must read them back in the
 * same order. On the client's main thread, handle finds the player with that UUID in the loaded
 * level, clears its morph, loads the NBT and recomputes its size.
 */
package com.pelvitix.bjornlib.forge;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SyncPlayerMorphToClient {
    CompoundTag tag;
    /**
     * UUID of the player the tag describes. When tracking starts, this is not the player who
     * receives the message.
     */
    UUID sender;
    public SyncPlayerMorphToClient(CompoundTag tag, UUID sender) {
        this.tag = tag;
        this.sender = sender;
    }

    public static void encode(SyncPlayerMorphToClient msg, FriendlyByteBuf buf) {
        buf.writeNbt(msg.tag);
        buf.writeUUID(msg.sender);
    }

    public static SyncPlayerMorphToClient decode(FriendlyByteBuf buf) {
        return new SyncPlayerMorphToClient(buf.readNbt(), buf.readUUID());
    }

    public static void handle(SyncPlayerMorphToClient msg, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            // Clientbound packet: there is no sending player, so look the target up in the client level
            if (Minecraft.getInstance().level == null) {
                // Before a world is loaded there are no players to update, so the message is
                // dropped.
                return;
            }
            for (Player player : Minecraft.getInstance().level.players()) {
                if (player.getUUID().equals(msg.sender)) {
                    PlayerMorphCapability playerData = player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
                    if (playerData != null) {
                        // Cleared first because deserializeNBT keeps the old morph when the tag
                        // has no "morph" key. That way an empty tag from the server means
                        // unmorphed.
                        playerData.setMorph(null);
                        playerData.deserializeNBT(player.registryAccess(), msg.tag);
                        // Recomputes the player's size now that its morph has changed.
                        player.refreshDimensions();
                    }
                }
            }
        });
        // Marked handled right away; the queued work runs later on the client's main thread.
        context.setPacketHandled(true);
    }
}

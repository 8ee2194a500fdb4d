/*
 * Gives each player a single morph slot as a Forge capability, and saves it as NBT under
 * bjornlib:morph. On login, respawn, dimension change and when another player starts tracking, the
 * server calls morph(player) on the stored morph to re-apply it. It then sends the capability NBT
 * to one client through SyncPlayerMorphToClient and broadcasts the max-health attribute. On a
 * death clone the NBT is copied from the old player to the new one, and at the end of every player
 * tick the morph's tick runs. On the client, NameTagManager swaps a morphed player's name tag for
 * the name of the player the morph copies.
 */
package com.pelvitix.bjornlib.forge;

import com.pelvitix.bjornlib.morph.AbstractPlayerMorph;
import com.pelvitix.bjornlib.morph.IMorph;
import com.pelvitix.bjornlib.registry.MorphRegistry;

import java.util.Collections;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "bjornlib", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerMorphCapability implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * Handle resolved from the type token. getCapability hands out this instance only when it is
     * asked for this handle.
     */
    public static final Capability<PlayerMorphCapability> MORPH = CapabilityManager.get(new CapabilityToken<>() {
    });
    /**
     * Null means not morphed. Every handler below checks for null before calling into it.
     */
    private IMorph morph;

    public IMorph getMorph() {
        return morph;
    }

    /**
     * Plain assignment that calls neither unMorph nor morph. The client sync handler uses it to
     * clear the slot before loading NBT.
     */
    public void setMorph(IMorph morph) {
        this.morph = morph;
    }

    /**
     * Calls unMorph on the previous morph first and only then morph on the new one. The argument
     * must be non-null, because morph(player) is called on it.
     */
    public void setMorph(IMorph morph, Player player) {
        if (this.morph != null){
            this.morph.unMorph(player);
        }
        this.morph = morph;
        this.morph.morph(player);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Returns empty for any other capability, and a new LazyOptional over this instance on
        // every call.
        return MORPH.orEmpty(cap, LazyOptional.of(() -> this));
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players receive the slot, so the capability is absent on every other entity.
        if (event.getObject() instanceof Player) {
            event.addCapability(ResourceLocation.fromNamespaceAndPath("bjornlib", "morph"), new PlayerMorphCapability());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
        Player oldPlayer = event.getOriginal();
        // Reviving the dead original lets its capabilities be read again. They are invalidated
        // once more after the copy.
        oldPlayer.revive();

        // Carries over the base max health without modifiers. For example, an old base of 30 gives
        // the new player 30 instead of the default 20.
        event.getEntity().getAttribute(Attributes.MAX_HEALTH).setBaseValue(oldPlayer.getAttribute(Attributes.MAX_HEALTH).getBaseValue());

        event.getOriginal().getCapability(PlayerMorphCapability.MORPH).ifPresent(oldCap ->
        {
            // Copying through serializeNBT and deserializeNBT gives the new player a fresh clone
            // from MorphRegistry rather than the old object. morph(player) is not called here; the
            // respawn handler calls it.
            event.getEntity().getCapability(PlayerMorphCapability.MORPH).ifPresent(newCap->newCap.deserializeNBT(event.getEntity().registryAccess(), oldCap.serializeNBT(event.getEntity().registryAccess())));
        });
        event.getOriginal().invalidateCaps();
    }

    /**
     * Server only. Sends just the max-health attribute, through broadcastAndSend, to the players
     * tracking this player and to the player itself.
     */
    public static void synchronise(Player player) {
        if (player != null && !player.getCommandSenderWorld().isClientSide) {
            AttributeInstance entityMaxHealthAttribute = player.getAttribute(Attributes.MAX_HEALTH);

            ClientboundUpdateAttributesPacket packet = new ClientboundUpdateAttributesPacket(
                    player.getId(), Collections.singleton(entityMaxHealthAttribute));

            ((ServerLevel) player.getCommandSenderWorld()).getChunkSource().broadcastAndSend(player, packet);
        }
    }

    @SubscribeEvent
    public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Morph data loaded from NBT is applied to the player only by the morph(player) call.
        if (event.getEntity() instanceof Player && !event.getEntity().level().isClientSide) {
            PlayerMorphCapability capability = event.getEntity().getCapability(PlayerMorphCapability.MORPH).orElse(null);
            if (capability == null) {
                return;
            }
            if (capability.morph != null) {
                capability.morph.morph(event.getEntity());
            }
            // Sent only to the joining player, tagged with its own UUID so the client updates that
            // player.
            Networking.INSTANCE.send(new SyncPlayerMorphToClient(capability.serializeNBT(event.getEntity().registryAccess()), event.getEntity().getUUID()), PacketDistributor.PLAYER.with((ServerPlayer) event.getEntity()));
            synchronise(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // The event fires at the START and END of each tick; the morph ticks once, at END.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        PlayerMorphCapability capability = event.player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
        if (capability == null) {
            return;
        }
        if (capability.morph != null) {
            capability.morph.tick(event.player);
        }
    }

    @SubscribeEvent
    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!event.getEntity().level().isClientSide) {
            PlayerMorphCapability capability = event.getEntity().getCapability(PlayerMorphCapability.MORPH).orElse(null);
            if (capability == null) {
                return;
            }
            if (capability.morph != null) {
                capability.morph.morph(event.getEntity());
            }
            Networking.INSTANCE.send(new SyncPlayerMorphToClient(capability.serializeNBT(event.getEntity().registryAccess()), event.getEntity().getUUID()), PacketDistributor.PLAYER.with((ServerPlayer) event.getEntity()));
            synchronise(event.getEntity());
            // Heals by the full max-health value after the morph has been applied. If a morph
            // raises max health to 40, the player respawns with 40 health.
            event.getEntity().heal((float) (event.getEntity().getAttribute(Attributes.MAX_HEALTH).getValue()));
        }
    }

    @SubscribeEvent
    public static void onPlayerStartTrackingEvent(final PlayerEvent.StartTracking event) {
        // getEntity() is the player who starts tracking another entity. The tracked entity's morph
        // is re-applied to it and sent to the tracking player.
        if (event.getEntity() instanceof Player && !event.getEntity().level().isClientSide) {
            // The tracked target may be any entity. Only players have the capability, so for any
            // other target this returns, which is why the target can be cast to Player below.
            PlayerMorphCapability capability = event.getTarget().getCapability(PlayerMorphCapability.MORPH).orElse(null);
            if (capability == null) {
                return;
            }
            if (capability.morph != null) {
                capability.morph.morph((Player) event.getTarget());
            }
            // The NBT describes the target but goes to the tracking player, keyed by the target's
            // UUID, so that client updates the right entity.
            Networking.INSTANCE.send(new SyncPlayerMorphToClient(capability.serializeNBT(event.getEntity().registryAccess()), event.getTarget().getUUID()), PacketDistributor.PLAYER.with((ServerPlayer) event.getEntity()));
            synchronise(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onPlayerDimChangedEvent(final PlayerEvent.PlayerChangedDimensionEvent event) {
        // The ServerPlayer check matches the cast that PacketDistributor.PLAYER needs below.
        if (event.getEntity() instanceof ServerPlayer && !event.getEntity().level().isClientSide) {
            PlayerMorphCapability capability = event.getEntity().getCapability(PlayerMorphCapability.MORPH).orElse(null);
            if (capability == null) {
                return;
            }
            if (capability.morph != null) {
                capability.morph.morph(event.getEntity());
            }
            Networking.INSTANCE.send(new SyncPlayerMorphToClient(capability.serializeNBT(event.getEntity().registryAccess()), event.getEntity().getUUID()), PacketDistributor.PLAYER.with((ServerPlayer) event.getEntity()));
            synchronise(event.getEntity());
        }
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider registryAccess) {
        CompoundTag tag = new CompoundTag();
        if (morph != null) {
            CompoundTag morphTag = new CompoundTag();
            String id = morph.id().toString();
            CompoundTag morphSavedTag = morph.saveData(new CompoundTag());
            morphTag.putString("morphId", id);
            morphTag.put("morphSavedTag", morphSavedTag);
            tag.put("morph", morphTag);
        }
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        // A tag without "morph" leaves the current morph in place. Callers that want to clear the
        // slot must set it to null first.
        if (nbt.contains("morph")) {
            CompoundTag morphTag = nbt.getCompound("morph");
            ResourceLocation id = ResourceLocation.parse(morphTag.getString("morphId"));
            CompoundTag morphSavedTag = morphTag.getCompound("morphSavedTag");
            // The registry entry is cloned before readData runs, so each player's saved data
            // changes its own instance and not the shared entry.
            IMorph loadedMorph = MorphRegistry.getMorph(id).clone();
            loadedMorph.readData(morphSavedTag);
            this.morph = loadedMorph;
        }
    }

    /**
     * Registered only on the client, where Minecraft and the connection's player list exist.
     */
    @Mod.EventBusSubscriber(modid = "bjornlib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    static class NameTagManager {
        @SubscribeEvent
        public static void renderNameTag(RenderNameTagEvent event) {
            if (event.getEntity() instanceof Player player) {
                PlayerMorphCapability morphCapability = player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
                if (morphCapability == null) return;
                // Only AbstractPlayerMorphs that name a player are handled. If that player is
                // missing from the connection's player list, the vanilla name tag is left
                // unchanged.
                if (morphCapability.getMorph() != null && morphCapability.getMorph() instanceof AbstractPlayerMorph playerMorph && playerMorph.getPlayerMorph() != null) {
                    PlayerInfo playerinfo = Minecraft.getInstance().getConnection().getPlayerInfo(playerMorph.getPlayerMorph());
                    if (playerinfo != null) {
                        event.setContent(Component.literal(playerinfo.getProfile().getName()));
                    }
                }
            }

        }
    }
}

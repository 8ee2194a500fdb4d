/*
 * Holds one player's current morph as a capability attached to each Player. It saves the morph as
 * its registry id plus the morph's own data, and rebuilds it by cloning the registered morph for
 * that id before reading that data back in. Server-side handlers for login, respawn, start of
 * tracking and dimension change all do the same three things: run morph again on the current
 * morph, send the serialized capability to one client in a SyncPlayerMorphToClient packet, and
 * resend the Attributes.f_22276_ attribute. The tick handler calls morph.tick on both sides. The
 * size handler takes the hitbox and eye height from an entity morph's entity, and a client-only
 * nested class changes the name tag of a player who holds a player morph.
 */
package com.pelvitix.bjornlib.neo;

import com.pelvitix.bjornlib.morph.AbstractEntityMorph;
import com.pelvitix.bjornlib.morph.AbstractPlayerMorph;
import com.pelvitix.bjornlib.morph.IMorph;
import com.pelvitix.bjornlib.registry.MorphRegistry;

import java.util.Collections;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.Direction;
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
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "bjornlib", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerMorphCapability implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    public static final Capability<PlayerMorphCapability> MORPH = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * Null until a morph is set or loaded; every handler checks for null before calling into it.
     */
    private IMorph morph;

    public IMorph getMorph() {
        return this.morph;
    }

    /**
     * Plain setter: unlike setMorph(IMorph, Player), it runs neither unMorph nor morph.
     */
    public void setMorph(IMorph morph) {
        this.morph = morph;
    }

    /**
     * Calls unMorph on the outgoing morph before morph on the new one, so the old morph can undo
     * its effects first. The new morph must be non-null, because the field is assigned before
     * morph is called on it.
     */
    public void setMorph(IMorph morph, Player player) {
        if (this.morph != null)
            this.morph.unMorph(player);
        this.morph = morph;
        this.morph.morph(player);
        player.m_6210_();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Answers only for the MORPH capability, wrapping this instance in a new LazyOptional on
        // each call; any other capability gets an empty result.
        return MORPH.orEmpty(cap, LazyOptional.of(() -> this));
    }

    @Override
    public CompoundTag serializeNBT() {
        // When no morph is set, the returned tag stays empty.
        CompoundTag tag = new CompoundTag();
        if(morph != null) {
            CompoundTag morphTag = new CompoundTag();
            String id = morph.id().toString();
            CompoundTag morphSavedTag = morph.saveData(new CompoundTag());
            morphTag.m_128359_("morphId", id);
            morphTag.m_128365_("morphSavedTag", morphSavedTag);
            tag.m_128365_("morph", morphTag);
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        if (tag.m_128441_("morph")) {
            CompoundTag morphTag = tag.m_128469_("morph");
            ResourceLocation id = new ResourceLocation(morphTag.m_128461_("morphId"));
            CompoundTag morphSavedTag = morphTag.m_128469_("morphSavedTag");
            // Cloning keeps readData from writing into the shared registered instance, so each
            // player gets a morph of its own.
            IMorph loadedMorph = MorphRegistry.getMorph(id).clone();
            loadedMorph.readData(morphSavedTag);
            // No entity is built here; an AbstractEntityMorph builds it from the tag it read on
            // its next morph or tick call.
            morph = loadedMorph;
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
        // Attached to every Player, on the client and on the server.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("bjornlib", "morph"), new PlayerMorphCapability());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(final PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        // The old player is revived first, and its capabilities are invalidated only after the
        // morph data has been copied.
        oldPlayer.revive();
        // Carries the Attributes.f_22276_ attribute value over to the new player entity.
        event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(oldPlayer.m_21051_(Attributes.f_22276_).m_22115_());
        // The morph is copied by serializing and then deserializing, so the new player gets a
        // freshly cloned morph rather than the old instance. Nothing is copied if either player
        // lacks the capability.
        event.getOriginal().getCapability(MORPH).ifPresent(oldCapability -> event.getEntity().getCapability(MORPH).ifPresent(newCapability -> newCapability.deserializeNBT(oldCapability.serializeNBT())));
        event.getOriginal().invalidateCaps();
    }

    public static void synchronise(final Player player) {
        // Returns for a null player or when the level's f_46443_ flag is set; otherwise the level
        // is cast to ServerLevel below.
        if (player == null || player.m_20193_().f_46443_) return;
        final AttributeInstance entityMaxHealthAttribute = player.m_21051_(Attributes.f_22276_);
        // The packet carries only the Attributes.f_22276_ attribute instance of this player.
        final ClientboundUpdateAttributesPacket packet = new ClientboundUpdateAttributesPacket(player.m_19879_(), Collections.singleton(entityMaxHealthAttribute));
        ((ServerLevel) player.m_20193_()).m_7726_().m_8394_(player, packet);
    }

    @SubscribeEvent
    public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Skipped when the level's f_46443_ flag is set, as in the respawn, tracking and dimension
        // handlers.
        if (!(event.getEntity() instanceof Player) || event.getEntity().m_9236_().f_46443_) return;
        PlayerMorphCapability capability = event.getEntity().getCapability(PlayerMorphCapability.MORPH).orElse(null);
        if (capability == null) return;
        // Running morph again lets an entity morph loaded from a tag build its entity before the
        // state is sent.
        if (capability.morph != null)
            capability.morph.morph(event.getEntity());
        // Sends the whole capability tag, with the player's m_20148_ value, to this player only.
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SyncPlayerMorphToClient(capability.serializeNBT(), event.getEntity().m_20148_()));
        synchronise(event.getEntity());
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // No side check: tick runs on client and server, once a tick at its END phase.
        if (event.phase != TickEvent.Phase.END) return;
        PlayerMorphCapability capability = event.player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
        if (capability == null) return;
        // tick also builds an entity morph's entity on the client side once data has been read
        // there.
        if (capability.morph != null)
            capability.morph.tick(event.player);
    }

    @SubscribeEvent
    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        PlayerMorphCapability capability = event.getEntity().getCapability(PlayerMorphCapability.MORPH).orElse(null);
        if (capability == null) return;
        if (capability.morph != null)
            capability.morph.morph(event.getEntity());
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SyncPlayerMorphToClient(capability.serializeNBT(), event.getEntity().m_20148_()));
        synchronise(event.getEntity());
        // Runs last, after the morph is applied again and the attribute is synced, passing the
        // attribute's m_22135_ value as a float to m_5634_.
        event.getEntity().m_5634_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
    }

    @SubscribeEvent
    public static void onPlayerStartTrackingEvent(final PlayerEvent.StartTracking event) {
        // event.getEntity() is the player who starts watching. The checks apply to that player,
        // while the morph that is read belongs to the target.
        if (!(event.getEntity() instanceof Player) || event.getEntity().m_9236_().f_46443_) return;
        // the tracking player needs the morph of the tracked entity
        PlayerMorphCapability capability = event.getTarget().getCapability(PlayerMorphCapability.MORPH).orElse(null);
        if (capability == null) return;
        // The cast to Player is only reached for players, because only Players get the capability
        // and the return above handles every other target.
        if (capability.morph != null)
            capability.morph.morph((Player) event.getTarget());
        // The packet goes to the watcher but carries the target's m_20148_ value.
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SyncPlayerMorphToClient(capability.serializeNBT(), event.getTarget().m_20148_()));
        // Resends the watcher's own attribute, not the target's.
        synchronise(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Requires a ServerPlayer, while the other handlers test for Player.
        if (!(event.getEntity() instanceof ServerPlayer) || event.getEntity().m_9236_().f_46443_) return;
        PlayerMorphCapability capability = event.getEntity().getCapability(PlayerMorphCapability.MORPH).orElse(null);
        if (capability == null) return;
        if (capability.morph != null)
            capability.morph.morph(event.getEntity());
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SyncPlayerMorphToClient(capability.serializeNBT(), event.getEntity().m_20148_()));
        synchronise(event.getEntity());
    }

    @SubscribeEvent
    public static void changeSize(EntityEvent.Size event) {
        // Only players that have already been added to the world are resized.
        if (event.getEntity().isAddedToWorld() && event.getEntity() instanceof Player player) {
            PlayerMorphCapability morphCapability = player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
            // With a player morph or no morph at all, the player keeps its normal size.
            if(morphCapability != null && morphCapability.getMorph() != null && morphCapability.getMorph() instanceof AbstractEntityMorph) {
                // getEntityMorph stays null until morph or tick has built the entity, so this
                // relies on one of them having run first.
                event.setNewSize(((AbstractEntityMorph) morphCapability.getMorph()).getEntityMorph().m_6095_().m_20680_(), true);
                event.setNewEyeHeight(((AbstractEntityMorph) morphCapability.getMorph()).getEntityMorph().m_20192_());
            }
        }
    }

    /**
     * Registered only on the client distribution, since it uses Minecraft and PlayerInfo.
     */
    @Mod.EventBusSubscriber(modid = "bjornlib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    static class NameTagManager {
        @SubscribeEvent
        public static void renderNameTag(RenderNameTagEvent event) {
            if (event.getEntity() instanceof Player player) {
                PlayerMorphCapability morphCapability = player.getCapability(PlayerMorphCapability.MORPH).orElse(null);
                // Applies only to an AbstractPlayerMorph that holds a UUID.
                if(morphCapability != null && morphCapability.getMorph() != null && morphCapability.getMorph() instanceof AbstractPlayerMorph playerMorph && playerMorph.getPlayerMorph() != null) {
                    PlayerInfo playerinfo = Minecraft.m_91087_().m_91403_().m_104949_(playerMorph.getPlayerMorph());
                    // When the UUID has no PlayerInfo entry, the normal name tag is kept.
                    if(playerinfo != null)
                        event.setContent(Component.m_237113_(playerinfo.m_105312_().getName()));
                }
            }
        }
    }
}

/*
 * Holds the settings for one complex structure decoded from JSON through CODEC: the starting pool
 * it applies to, the minimum piece count, the number of tries, whether to give up after the last
 * try, and optional injected-piece rules. The lookup methods search the injected-piece rules in
 * list order, match pools by equality and return the first match.
 */
package com.pelvitix.bjornlib.structures;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ComplexStructure {

    /**
     * The four listed fields are required. When injectedPieces is absent, it decodes to
     * Optional.empty() instead of failing.
     */
    public static final Codec<ComplexStructure> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("startingPool").forGetter(c -> c.startingPool),
            Codec.INT.fieldOf("minPieces").forGetter(c -> c.minPieces),
            Codec.INT.fieldOf("maxTries").forGetter(c -> c.maxTries),
            Codec.BOOL.fieldOf("stopAfterMaxTry").forGetter(c -> c.stopAfterMaxTry),
            InjectedPiece.CODEC.listOf().optionalFieldOf("injectedPieces").forGetter(c -> c.injectedPieces)
    ).apply(instance, ComplexStructure::new));

    /**
     * This field is package-private so that ComplexStructureManager can compare it with a start
     * pool's key.
     */
    ResourceLocation startingPool;

    public int getMaxTries(){
        return maxTries;
    }
    public int getMinPieces(){
        return minPieces;
    }
    public boolean stopAfterMaxTry(){
        return stopAfterMaxTry;
    }
    public Optional<List<InjectedPiece>> getOptionalInjectedPieces(){
        return injectedPieces;
    }
    /**
     * When no rules are set, a new empty list is returned, so callers can stream over it without
     * checking; anything added to that list is not stored.
     */
    public List<InjectedPiece> getInjectedPieces(){
        return injectedPieces.orElseGet(ArrayList::new);
    }

    /**
     * Returns the first rule that targets this pool, whose source pool is not yet in piecesAdded,
     * and for which piecesCount is strictly greater than afterPiece. For example, with afterPiece
     * 3, a piecesCount of 3 does not match and a piecesCount of 4 does.
     */
    public Optional<InjectedPiece> getInjectedPieceFromPool(ResourceLocation pool, Set<ResourceLocation> piecesAdded, int piecesCount){
        return getInjectedPieces().stream().
                filter(injectedPiece ->
                        injectedPiece.piecePoolMatch(pool) &&
                        !piecesAdded.contains(injectedPiece.injectedFromPool) &&
                        piecesCount>injectedPiece.afterPiece).findFirst();
    }
    /**
     * Unlike getInjectedPieceFromPool, this lookup matches on the source pool and ignores the
     * piece count and the pieces already added.
     */
    public Optional<InjectedPiece> getInjectedPieceFromInjectedPool(ResourceLocation pool){
        return getInjectedPieces().stream().
                filter(injectedPiece ->
                        injectedPiece.pieceInjectedPoolMatch(pool)).findFirst();
    }
    public boolean anyPiecePoolMatch(ResourceLocation pool){
        return getInjectedPieces().stream().anyMatch(injectedPiece -> injectedPiece.piecePoolMatch(pool));
    }
    public boolean anyInjectedPiecePoolMatch(ResourceLocation pool){
        return getInjectedPieces().stream().anyMatch(injectedPiece -> injectedPiece.pieceInjectedPoolMatch(pool));
    }

    int minPieces;
    int maxTries;
    boolean stopAfterMaxTry;
    /**
     * This field is kept as an Optional so that the codec can write it back out, and therefore a
     * missing list stays missing when encoded.
     */
    Optional<List<InjectedPiece>> injectedPieces;

    public ComplexStructure(ResourceLocation startingPool, int minPieces, int maxTries, boolean stopAfterMaxTry, Optional<List<InjectedPiece>> injectedPieces) {
        this.startingPool = startingPool;
        this.minPieces = minPieces;
        this.maxTries = maxTries;
        this.stopAfterMaxTry = stopAfterMaxTry;
        this.injectedPieces = injectedPieces;
    }


    /**
     * One injection rule: a piece from injectedFromPool is meant to be placed on injectOnPool, and
     * only after more than afterPiece pieces exist.
     */
    public static class InjectedPiece{

        public static final Codec<InjectedPiece> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.CODEC.fieldOf("injectOnPool").forGetter(c -> c.injectOnPool),
                ResourceLocation.CODEC.fieldOf("injectedFromPool").forGetter(c -> c.injectedFromPool),
                Codec.INT.fieldOf("afterPiece").forGetter(c -> c.afterPiece)
        ).apply(instance, InjectedPiece::new));

        /**
         * injectOnPool is the target pool; piecePoolMatch compares against it.
         */
        ResourceLocation injectOnPool;
        /**
         * injectedFromPool is the source pool; pieceInjectedPoolMatch compares against it, and
         * getInjectedPieceFromPool checks it against the pieces already added.
         */
        ResourceLocation injectedFromPool;
        int afterPiece;

        public InjectedPiece(ResourceLocation injectOnPool, ResourceLocation injectedFromPool, int afterPiece) {
            this.injectOnPool = injectOnPool;
            this.injectedFromPool = injectedFromPool;
            this.afterPiece = afterPiece;
        }

        public int getAfterPiece() {
            return afterPiece;
        }

        public boolean piecePoolMatch(ResourceLocation pool){
            return injectOnPool.equals(pool);
        }
        public boolean pieceInjectedPoolMatch(ResourceLocation pool){
            return injectedFromPool.equals(pool);
        }
        public ResourceLocation getInjectedFromPool() {
            return injectedFromPool;
        }
        public ResourceLocation getInjectOnPool() {
            return injectOnPool;
        }
    }

}

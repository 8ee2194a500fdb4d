/*
 * Holds the state of one ability slot on a screen: the ability type it shows, its position, id,
 * unlock level, ability level, required points, and flags for clicking, unlocking and drawing. The
 * fields are public, so callers read and set them directly.
 */
package com.pelvitix.bjornlib.api.client.screen;

import com.pelvitix.bjornlib.api.misc.ability.AbilityType;

    public class AbilitySlot {
        /**
         * Starts as AbilityType.EMPTY, but both constructors replace it with the type they are
         * given.
         */
        public AbilityType ability = AbilityType.EMPTY;
        public int x, y;
        public int slotId;
        public int unlockAtLvl = 0;
        public int abilityLevel = 0;
        public int requieredPoints = 0;

        public boolean isClickable = true;
        public boolean parentUnlocked = false;

        public boolean canHoldAbilities = false;

        public boolean needParent = false;

        public boolean unlocked = false;
        public boolean renderBg = false;

        public AbilityType.AbilityCastType castType;

        public AbilitySlot (AbilityType ab, int x, int y, int id) {
            this.ability = ab;
            this.x = x;
            this.y = y;
            this.slotId = id;
            // castType is read from the given type only here, so a later setAbility leaves it
            // unchanged, and a null type throws NullPointerException.
            this.castType = ab.getCastType();
        }

        /**
         * Same as the four-argument constructor with slot id 0.
         */
        public AbilitySlot (AbilityType ab, int x, int y) {
            this.ability = ab;
            this.x = x;
            this.y = y;
            this.slotId = 0;

            this.castType = ab.getCastType();
        }

        public AbilityType getAbility () {return ability;}

        public void setAbility (AbilityType type) {this.ability = type;}
        /**
         * @param i the level at which to unlock the skill.
         */
        public void setUnlockLvl(int i) {
            unlockAtLvl = i;
        }

        public void addLevel () {
            abilityLevel++;
        }
    }

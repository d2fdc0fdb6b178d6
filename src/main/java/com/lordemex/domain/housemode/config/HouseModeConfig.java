/*
 * Immutable value holding the current and previous house mode, a loading flag and a mode-change
 * delay. Both modes must be non-null. copy builds a new instance from four explicit values.
 * equals, hashCode and toString cover all four fields, so two configs with equal values compare
 * equal and hash alike.
 */
package com.lordemex.domain.housemode.config;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import kotlin.jvm.internal.Intrinsics;

public final class HouseModeConfig {
   private final HouseMode.ModeType currentHouseMode;
   private final HouseMode.ModeType previousHouseMode;
   private final boolean isLoading;
   private final int modeChangeDelay;

   public HouseModeConfig(HouseMode.ModeType currentHouseMode, HouseMode.ModeType previousHouseMode, boolean isLoading, int delay) {
      Intrinsics.checkNotNullParameter(currentHouseMode, "currentHouseMode");
      Intrinsics.checkNotNullParameter(previousHouseMode, "previousHouseMode");
      this.currentHouseMode = currentHouseMode;
      this.previousHouseMode = previousHouseMode;
      this.isLoading = isLoading;
      this.modeChangeDelay = delay;
   }

   public final HouseMode.ModeType getCurrentHouseMode() {
      return this.currentHouseMode;
   }

   /**
    * The delay is stored as given; no unit or range is checked here.
    */
   public final int getModeChangeDelay() {
      return this.modeChangeDelay;
   }

   public final HouseMode.ModeType getPreviousHouseMode() {
      return this.previousHouseMode;
   }

   public final boolean isLoading() {
      return this.isLoading;
   }

   /**
    * Every argument must be supplied; there are no default values taken from this instance.
    */
   public final HouseModeConfig copy(HouseMode.ModeType currentHouseMode, HouseMode.ModeType previousHouseMode, boolean isLoading, int modeChangeDelay) {
      Intrinsics.checkNotNullParameter(currentHouseMode, "currentHouseMode");
      Intrinsics.checkNotNullParameter(previousHouseMode, "previousHouseMode");
      return new HouseModeConfig(currentHouseMode, previousHouseMode, isLoading, modeChangeDelay);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof HouseModeConfig)) {
         return false;
      }
      HouseModeConfig config = (HouseModeConfig)other;
      // Modes are compared with ==, by reference.
      if(this.currentHouseMode != config.currentHouseMode) {
         return false;
      }
      if(this.previousHouseMode != config.previousHouseMode) {
         return false;
      }
      if(this.isLoading != config.isLoading) {
         return false;
      }
      return this.modeChangeDelay == config.modeChangeDelay;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combine; with mode hashes 10 and 20, loading true and delay 5:
      // (10*31+20)*31 = 10230, +1 = 10231, *31 = 317161, +5 = 317166.
      int result = (this.currentHouseMode.hashCode() * 31 + this.previousHouseMode.hashCode()) * 31;
      int loadingHash = this.isLoading ? 1 : 0;
      // The conditional adds 1 when loading and 0 otherwise.
      return (result + (loadingHash != 0 ? 1 : loadingHash)) * 31 + this.modeChangeDelay;
   }

   @Override
   public String toString() {
      return "HouseModeConfig(currentHouseMode=" + this.currentHouseMode + ", previousHouseMode=" + this.previousHouseMode + ", isLoading=" + this.isLoading
              + ", modeChangeDelay=" + this.modeChangeDelay + ")";
   }
}

/*
 * Non-instantiable holder for the device state value types, all subclasses of SensorState.
 * SecurityState and LockState are fixed once built, while BlindState takes its step delta at
 * construction and its angle and position through setters. Each type compares by its fields and
 * requires the exact same class, so states of different kinds are never equal.
 */
package com.lordemex.domain.Pella.controllers.models;

/**
 * The states a Pella device can report; PellaDeviceMapper extracts at most one of them per device.
 */
public final class Properties {

    private Properties() {
    }

    /**
     * One extracted state of a device: a security, lock or blind state.
     */
    public abstract static class SensorState {
    }

    public static class SecurityState extends SensorState {

        private final boolean armed;
        private final boolean tripped;
        /**
         * A third flag kept apart from armed and tripped; the code does not derive it from them.
         */
        private final boolean armedTripped;

        public SecurityState(boolean armed, boolean tripped, boolean armedTripped) {
            this.armed = armed;
            this.tripped = tripped;
            this.armedTripped = armedTripped;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass check rather than instanceof means a subclass instance never equals a
            // SecurityState.
            if (o == null || getClass() != o.getClass()) return false;

            SecurityState that = (SecurityState)o;

            return armed == that.armed && tripped == that.tripped && armedTripped == that.armedTripped;
        }

        @Override public int hashCode() {
            // Example: armed=true, tripped=false, armedTripped=true gives 1, then 31*1+0=31, then
            // 31*31+1=962.
            int result = armed ? 1 : 0;
            result = 31 * result + (tripped ? 1 : 0);
            result = 31 * result + (armedTripped ? 1 : 0);
            return result;
        }
    }

    public static class LockState extends SensorState {

        private final boolean locked;

        public LockState(boolean locked) {
            this.locked = locked;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            return locked == ((LockState)o).locked;
        }

        @Override public int hashCode() {
            // Only two hash values occur: 1 when locked, 0 when not.
            return locked ? 1 : 0;
        }
    }

    /**
     * The step delta is known when the state is built; angle and current position are set after.
     */
    public static class BlindState extends SensorState {

        private final int stepDelta;
        /**
         * Not final; angle and currentPosition stay at 0 until their setters are called after
         * construction.
         */
        private float angle;
        private int currentPosition;

        public BlindState(int stepDelta) {
            this.stepDelta = stepDelta;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        /**
         * Equality and hash include the mutable angle and position, so set them before using a
         * state as a key in a hash-based collection.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BlindState that = (BlindState)o;

            // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
            return stepDelta == that.stepDelta
                    && Float.compare(angle, that.angle) == 0
                    && currentPosition == that.currentPosition;
        }

        @Override public int hashCode() {
            int result = stepDelta;
            // floatToIntBits matches the Float.compare rule in equals, so states that are equal
            // always share a hash.
            result = 31 * result + Float.floatToIntBits(angle);
            result = 31 * result + currentPosition;
            return result;
        }
    }
}

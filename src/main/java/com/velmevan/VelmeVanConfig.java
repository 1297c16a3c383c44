/*
 * Exposes the mod's settings as typed accessors over an owo ConfigWrapper built for BMConfigModel.
 * Instances are built only through the two createAndLoad factories, which construct a wrapper and
 * call load before returning it. Each setting has a Keys entry, a private Option field looked up
 * by that key, and a getter and setter that share a name. The getter unboxes Option.value and the
 * setter forwards to Option.set. The settings cover minecart speed and drag, four speed, off-speed
 * and acceleration triples for the accelerator names, collision behaviour and derailment.
 */
package com.velmevan;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

@SuppressWarnings("all")
public class VelmeVanConfig extends ConfigWrapper<BMConfigModel> {

    /**
     * Must stay above the Option fields. Instance initializers run in textual order after the
     * super constructor, so a key read through this.keys before this line would still be null.
     */
    public final Keys keys = new Keys();

    /**
     * Each lookup runs once per instance, after ConfigWrapper's constructor has run with
     * BMConfigModel, and the option is kept for the life of the wrapper.
     */
    private final Option<Double> minecartSpeedCap = this.optionForKey(this.keys.minecartSpeedCap);
    private final Option<Double> poweredRailTargetSpeed = this.optionForKey(this.keys.poweredRailTargetSpeed);
    private final Option<Double> poweredRailAcceleration = this.optionForKey(this.keys.poweredRailAcceleration);
    private final Option<Double> offRailDrag = this.optionForKey(this.keys.offRailDrag);
    private final Option<Double> inAirDrag = this.optionForKey(this.keys.inAirDrag);
    /**
     * The accelerator settings are triples of speed, off speed and acceleration for the base,
     * exposed, weathered and oxidised names; this class has no separate triple for the waxed
     * names.
     */
    private final Option<Double> acceleratorSpeed = this.optionForKey(this.keys.acceleratorSpeed);
    private final Option<Double> acceleratorOffSpeed = this.optionForKey(this.keys.acceleratorOffSpeed);
    private final Option<Double> acceleratorAcceleration = this.optionForKey(this.keys.acceleratorAcceleration);
    private final Option<Double> acceleratorExposedSpeed = this.optionForKey(this.keys.acceleratorExposedSpeed);
    private final Option<Double> acceleratorExposedOffSpeed = this.optionForKey(this.keys.acceleratorExposedOffSpeed);
    private final Option<Double> acceleratorExposedAcceleration = this.optionForKey(this.keys.acceleratorExposedAcceleration);
    private final Option<Double> acceleratorWeatheredSpeed = this.optionForKey(this.keys.acceleratorWeatheredSpeed);
    private final Option<Double> acceleratorWeatheredOffSpeed = this.optionForKey(this.keys.acceleratorWeatheredOffSpeed);
    private final Option<Double> acceleratorWeatheredAcceleration = this.optionForKey(this.keys.acceleratorWeatheredAcceleration);
    private final Option<Double> acceleratorOxidisedSpeed = this.optionForKey(this.keys.acceleratorOxidisedSpeed);
    private final Option<Double> acceleratorOxidisedOffSpeed = this.optionForKey(this.keys.acceleratorOxidisedOffSpeed);
    private final Option<Double> acceleratorOxidisedAcceleration = this.optionForKey(this.keys.acceleratorOxidisedAcceleration);
    private final Option<Boolean> collisionDamage = this.optionForKey(this.keys.collisionDamage);
    /**
     * This is the only Float option, so its accessor pair uses float while the other numeric
     * settings use double.
     */
    private final Option<Float> collisionDamageMultiplier = this.optionForKey(this.keys.collisionDamageMultiplier);
    private final Option<Boolean> collisionDestroysMinecart = this.optionForKey(this.keys.collisionDestroysMinecart);
    private final Option<Double> collisionEffectsSpeed = this.optionForKey(this.keys.collisionEffectsSpeed);
    private final Option<Boolean> enableDerailment = this.optionForKey(this.keys.enableDerailment);
    private final Option<Double> derailmentSpeed = this.optionForKey(this.keys.derailmentSpeed);

    /**
     * Private, so callers can get a wrapper only from a createAndLoad factory, which has already
     * called load.
     */
    private VelmeVanConfig() {
        super(BMConfigModel.class);
    }

    /**
     * Like the no-argument constructor, but it passes on a consumer that can adjust the Jankson
     * builder the wrapper uses.
     */
    private VelmeVanConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(BMConfigModel.class, janksonBuilder);
    }

    /**
     * Each call builds a new wrapper and reads the file again. VelmeVan keeps a single instance
     * in CONFIG.
     */
    public static VelmeVanConfig createAndLoad() {
        var wrapper = new VelmeVanConfig();
        // load runs before the wrapper is returned, and this call is what separates the factories
        // from the private constructors.
        wrapper.load();
        return wrapper;
    }

    /**
     * Takes the same steps as the no-argument factory and passes the builder consumer to the
     * constructor.
     */
    public static VelmeVanConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new VelmeVanConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * Getter and setter share a name and differ by parameter, a pattern every option below
     * repeats; auto-unboxing turns the Double from value() into a double.
     */
    public double minecartSpeedCap() {
        return this.minecartSpeedCap.value();
    }

    /**
     * Writes through Option.set, so the new value is held by the same option object that the
     * getter reads.
     */
    public void minecartSpeedCap(double value) {
        this.minecartSpeedCap.set(value);
    }

    public double poweredRailTargetSpeed() {
        return this.poweredRailTargetSpeed.value();
    }

    public void poweredRailTargetSpeed(double value) {
        this.poweredRailTargetSpeed.set(value);
    }

    public double poweredRailAcceleration() {
        return this.poweredRailAcceleration.value();
    }

    public void poweredRailAcceleration(double value) {
        this.poweredRailAcceleration.set(value);
    }

    public double offRailDrag() {
        return this.offRailDrag.value();
    }

    public void offRailDrag(double value) {
        this.offRailDrag.set(value);
    }

    public double inAirDrag() {
        return this.inAirDrag.value();
    }

    public void inAirDrag(double value) {
        this.inAirDrag.set(value);
    }

    /**
     * First of the four accelerator triples; the exposed, weathered and oxidised triples below
     * follow the same three-accessor layout.
     */
    public double acceleratorSpeed() {
        return this.acceleratorSpeed.value();
    }

    public void acceleratorSpeed(double value) {
        this.acceleratorSpeed.set(value);
    }

    public double acceleratorOffSpeed() {
        return this.acceleratorOffSpeed.value();
    }

    public void acceleratorOffSpeed(double value) {
        this.acceleratorOffSpeed.set(value);
    }

    public double acceleratorAcceleration() {
        return this.acceleratorAcceleration.value();
    }

    public void acceleratorAcceleration(double value) {
        this.acceleratorAcceleration.set(value);
    }

    public double acceleratorExposedSpeed() {
        return this.acceleratorExposedSpeed.value();
    }

    public void acceleratorExposedSpeed(double value) {
        this.acceleratorExposedSpeed.set(value);
    }

    public double acceleratorExposedOffSpeed() {
        return this.acceleratorExposedOffSpeed.value();
    }

    public void acceleratorExposedOffSpeed(double value) {
        this.acceleratorExposedOffSpeed.set(value);
    }

    public double acceleratorExposedAcceleration() {
        return this.acceleratorExposedAcceleration.value();
    }

    public void acceleratorExposedAcceleration(double value) {
        this.acceleratorExposedAcceleration.set(value);
    }

    public double acceleratorWeatheredSpeed() {
        return this.acceleratorWeatheredSpeed.value();
    }

    public void acceleratorWeatheredSpeed(double value) {
        this.acceleratorWeatheredSpeed.set(value);
    }

    public double acceleratorWeatheredOffSpeed() {
        return this.acceleratorWeatheredOffSpeed.value();
    }

    public void acceleratorWeatheredOffSpeed(double value) {
        this.acceleratorWeatheredOffSpeed.set(value);
    }

    public double acceleratorWeatheredAcceleration() {
        return this.acceleratorWeatheredAcceleration.value();
    }

    public void acceleratorWeatheredAcceleration(double value) {
        this.acceleratorWeatheredAcceleration.set(value);
    }

    public double acceleratorOxidisedSpeed() {
        return this.acceleratorOxidisedSpeed.value();
    }

    public void acceleratorOxidisedSpeed(double value) {
        this.acceleratorOxidisedSpeed.set(value);
    }

    public double acceleratorOxidisedOffSpeed() {
        return this.acceleratorOxidisedOffSpeed.value();
    }

    public void acceleratorOxidisedOffSpeed(double value) {
        this.acceleratorOxidisedOffSpeed.set(value);
    }

    public double acceleratorOxidisedAcceleration() {
        return this.acceleratorOxidisedAcceleration.value();
    }

    public void acceleratorOxidisedAcceleration(double value) {
        this.acceleratorOxidisedAcceleration.set(value);
    }

    /**
     * Boolean options unbox to boolean in the same way as the Double ones.
     */
    public boolean collisionDamage() {
        return this.collisionDamage.value();
    }

    public void collisionDamage(boolean value) {
        this.collisionDamage.set(value);
    }

    /**
     * Returns float to match the Float option field, unlike the double getters around it.
     */
    public float collisionDamageMultiplier() {
        return this.collisionDamageMultiplier.value();
    }

    public void collisionDamageMultiplier(float value) {
        this.collisionDamageMultiplier.set(value);
    }

    public boolean collisionDestroysMinecart() {
        return this.collisionDestroysMinecart.value();
    }

    public void collisionDestroysMinecart(boolean value) {
        this.collisionDestroysMinecart.set(value);
    }

    public double collisionEffectsSpeed() {
        return this.collisionEffectsSpeed.value();
    }

    public void collisionEffectsSpeed(double value) {
        this.collisionEffectsSpeed.set(value);
    }

    /**
     * enableDerailment and derailmentSpeed are read through separate accessors, and this class
     * does not tie one to the other.
     */
    public boolean enableDerailment() {
        return this.enableDerailment.value();
    }

    public void enableDerailment(boolean value) {
        this.enableDerailment.set(value);
    }

    public double derailmentSpeed() {
        return this.derailmentSpeed.value();
    }

    public void derailmentSpeed(double value) {
        this.derailmentSpeed.set(value);
    }

    /**
     * Holds one Option.Key per setting. Each key string equals its field name, which is also the
     * name of the matching option field and accessor pair in the enclosing class.
     */
    public static class Keys {
        /**
         * A new setting needs a key here, an option field and an accessor pair, all under the same
         * name.
         */
        public final Option.Key minecartSpeedCap = new Option.Key("minecartSpeedCap");
        public final Option.Key poweredRailTargetSpeed = new Option.Key("poweredRailTargetSpeed");
        public final Option.Key poweredRailAcceleration = new Option.Key("poweredRailAcceleration");
        public final Option.Key offRailDrag = new Option.Key("offRailDrag");
        public final Option.Key inAirDrag = new Option.Key("inAirDrag");
        public final Option.Key acceleratorSpeed = new Option.Key("acceleratorSpeed");
        public final Option.Key acceleratorOffSpeed = new Option.Key("acceleratorOffSpeed");
        public final Option.Key acceleratorAcceleration = new Option.Key("acceleratorAcceleration");
        public final Option.Key acceleratorExposedSpeed = new Option.Key("acceleratorExposedSpeed");
        public final Option.Key acceleratorExposedOffSpeed = new Option.Key("acceleratorExposedOffSpeed");
        public final Option.Key acceleratorExposedAcceleration = new Option.Key("acceleratorExposedAcceleration");
        public final Option.Key acceleratorWeatheredSpeed = new Option.Key("acceleratorWeatheredSpeed");
        public final Option.Key acceleratorWeatheredOffSpeed = new Option.Key("acceleratorWeatheredOffSpeed");
        public final Option.Key acceleratorWeatheredAcceleration = new Option.Key("acceleratorWeatheredAcceleration");
        public final Option.Key acceleratorOxidisedSpeed = new Option.Key("acceleratorOxidisedSpeed");
        public final Option.Key acceleratorOxidisedOffSpeed = new Option.Key("acceleratorOxidisedOffSpeed");
        public final Option.Key acceleratorOxidisedAcceleration = new Option.Key("acceleratorOxidisedAcceleration");
        /**
         * The collision keys and then the derailment keys close the list, in the same order as the
         * option fields.
         */
        public final Option.Key collisionDamage = new Option.Key("collisionDamage");
        public final Option.Key collisionDamageMultiplier = new Option.Key("collisionDamageMultiplier");
        public final Option.Key collisionDestroysMinecart = new Option.Key("collisionDestroysMinecart");
        public final Option.Key collisionEffectsSpeed = new Option.Key("collisionEffectsSpeed");
        public final Option.Key enableDerailment = new Option.Key("enableDerailment");
        public final Option.Key derailmentSpeed = new Option.Key("derailmentSpeed");
    }
}

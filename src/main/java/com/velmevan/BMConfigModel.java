/*
 * Declares the mod's tunable settings as public fields with defaults, grouped into speeds,
 * collisions and derailment sections. The owo config annotations build a wrapper named
 * VelmeVanConfig from it and list it under the better_rails mod id.
 */
package com.velmevan;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.SectionHeader;

@Modmenu(modId = "better_rails")
@Config(name = "better_rails-config", wrapperName = "VelmeVanConfig")
public class BMConfigModel {
    /**
     * Four general movement values are followed by a speed, off speed and acceleration for each
     * accelerator stage. Default speeds fall from 30 to 20 to 14 to 2, and every off speed
     * defaults to 0.
     */
    @SectionHeader("speeds")
    public double minecartSpeedCap = 30.0d;
    public double poweredRailTargetSpeed = 8.0d;
    public double poweredRailAcceleration = 0.35;
    public double offRailDrag = 0.85;
    public double inAirDrag = 0.975;

    public double acceleratorSpeed = 30.0d;
    public double acceleratorOffSpeed = 0.0d;
    public double acceleratorAcceleration = 0.03;

    public double acceleratorExposedSpeed = 20.0d;
    public double acceleratorExposedOffSpeed = 0.0d;
    public double acceleratorExposedAcceleration = 0.03;

    public double acceleratorWeatheredSpeed = 14.0d;
    public double acceleratorWeatheredOffSpeed = 0.0d;
    public double acceleratorWeatheredAcceleration = 0.02;

    public double acceleratorOxidisedSpeed = 2.0d;
    public double acceleratorOxidisedOffSpeed = 0.0d;
    public double acceleratorOxidisedAcceleration = 0.02;

    /**
     * The damage multiplier is a float while the speed threshold is a double.
     */
    @SectionHeader("collisions")
    public boolean collisionDamage = true;
    public float collisionDamageMultiplier = 1.0f;
    public boolean collisionDestroysMinecart = true;
    public double collisionEffectsSpeed = 10;

    /**
     * The default derailment speed of 10 matches the default collisionEffectsSpeed.
     */
    @SectionHeader("derailment")
    public boolean enableDerailment = true;
    public double derailmentSpeed = 10.;
}

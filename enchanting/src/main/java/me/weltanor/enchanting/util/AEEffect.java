package me.weltanor.enchanting.util;

import java.util.EnumSet;
import java.util.HashMap;

import org.bukkit.Effect;

/**
 * This enum class contains all the standardized AE custom effects
 */
public enum AEEffect {
	
	/**
	 * Indicates that this effect is one or more ender signals.
	 */
	ENDER(Effect.ENDER_SIGNAL),
	
	/**
	 * Indicates that this effect is a potion break animation.
	 */
	POTION(Effect.POTION_BREAK);
	
	/**
	 * The Bukkit effect this value stands for.
	 */
	private Effect effect;
	
	/**
	 * A hashmap of each Bukkit effect mapped to its AEEffect
	 */
	private static final HashMap<Effect, AEEffect> EFFECT_LIST = new HashMap<Effect, AEEffect>();
	
	static {
		// Enum constants are built before this block runs, so each getEffect() is already set; the
		// map gives one entry per effect, from Bukkit effect back to its value.
		for (AEEffect aee : EnumSet.allOf(AEEffect.class)) {
			EFFECT_LIST.put(aee.getEffect(), aee);
		}
	}
	
	private AEEffect(Effect e) {
		effect = e;
	}

	public Effect getEffect() {
		return effect;
	}
	
}

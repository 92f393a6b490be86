package me.weltanor.enchanting.util;

/**
 * Thrown whenever the configured max value is set over 30000
 */
public class EnchantmentLevelException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Unchecked, so callers need not declare it; the message is fixed.
	 */
	public EnchantmentLevelException() {
		super("Config max value over 30000!");
	}

}

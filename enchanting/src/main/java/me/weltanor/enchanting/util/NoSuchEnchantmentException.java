/*
 * Checked exception thrown by ConfigParser.getEnchantment, keeping the unresolved command input so
 * callers can report it.
 */
package me.weltanor.enchanting.util;

public class NoSuchEnchantmentException extends Exception {

	private static final long serialVersionUID = 1L;
	private String input;
	
	public String getInputted() {
		return input;
	}
	
	public NoSuchEnchantmentException(String commandInput) {
		this.input = commandInput;
	}
	
}

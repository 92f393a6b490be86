package me.weltanor.enchanting.util;

/**
 * Thrown whenever a version string cannot be parsed as a number
 */
public class ParserException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public ParserException() {
		super("Version is not a number!");
	}

}

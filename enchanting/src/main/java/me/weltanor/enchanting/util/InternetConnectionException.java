/*
 * Checked exception with no message or cause, thrown by UpdateChecker when a check fails.
 */
package me.weltanor.enchanting.util;

public class InternetConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

}

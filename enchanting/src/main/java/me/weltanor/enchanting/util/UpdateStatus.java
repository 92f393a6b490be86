/*
 * Enum of two constants, one for having a connection and one for having none.
 */
package me.weltanor.enchanting.util;

public enum UpdateStatus {

	NO_CONNECTION,
	CONNECTION
	
}

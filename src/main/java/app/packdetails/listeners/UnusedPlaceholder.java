/*
 * Declares an empty public class with no members of its own.
 */
package app.packdetails.listeners;

public class UnusedPlaceholder {
}

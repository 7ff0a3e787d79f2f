/*
 * Final class with no members, so it defines no behavior of its own.
 */
package app.core;

public final class ReservedHolder {
}

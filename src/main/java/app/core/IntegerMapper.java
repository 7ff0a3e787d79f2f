/*
 * Declares a final Mapper from Integer to AdsConfig.Builder.Listener, with no members.
 */
package app.core;

public  final class IntegerMapper implements Mapper<Integer, AdsConfig.Builder.Listener> {
}

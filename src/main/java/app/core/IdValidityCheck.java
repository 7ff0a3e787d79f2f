/*
 * Predicate that is true when a number maps to a resource in AdsConfig.Holder.resources.
 */
package app.core;

public final class IdValidityCheck implements Predicate {
   public static final Predicate INSTANCE = new IdValidityCheck();

   public final boolean hasResource(int number) {
      return AdsConfig.Holder.resources.getResource(number) != null;
   }
}

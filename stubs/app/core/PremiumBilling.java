// Stand-in for the store's billing client behind the premium purchase: it reaches no store, and
// the app stays unpaid (a purchase answers unpaid). Only a test's own call to setPaid marks it paid.
package app.core;

import android.app.Activity;
import android.content.Context;

public class PremiumBilling {
    private static boolean paid;

    public static boolean isPaid(Context context) {
        return paid;
    }

    /** Returns whether the app is paid after the purchase: no store answers, so it stays as it was. */
    public static boolean purchase(Activity activity) {
        return paid;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }
}

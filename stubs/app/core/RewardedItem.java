// Stand-in for an ad SDK type that is not served: the reward RewardedAdListener logs.
package app.core;

public interface RewardedItem {
    String getType();
    int getAmount();
}

// Stand-in for an ad SDK type that is not served: the base of ReadOnlyListView.
package app.core;

public abstract class FixedSizeList<E> {
    public FixedSizeList(int sourceSize, int length) {
    }

    public abstract E get(int index);
}

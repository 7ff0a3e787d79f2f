// Stand-in for an ad SDK type that is not served: the source ReadOnlyListView reads.
package app.core;

public interface IndexedSource<E> {
    int size();
    E get(int index);
}

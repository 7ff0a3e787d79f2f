package app.core;

/**
 * List view whose get reads straight through to the source. The superclass receives the source's
 * size at construction together with the given length.
 */
public final class ReadOnlyListView<E> extends FixedSizeList<E> {

    public final IndexedSource<E> source;

    public ReadOnlyListView(IndexedSource<E> source, int length) {
        super(source.size(), length);
        this.source = source;
    }

    @Override
    public E get(int index) {
        return source.get(index);
    }


}

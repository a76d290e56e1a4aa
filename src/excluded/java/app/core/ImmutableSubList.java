/*
 * A read-only window of size elements over another immutable list, starting at offset, that maps
 * each index onto the source.
 */
package app.core;

public final class ImmutableSubList extends ImmutableList
{
    public final transient int size;
    public final transient int offset;
    public final ImmutableList source;

    public ImmutableSubList(ImmutableList source, int offset, int size)
    {
        super();

        this.source = source;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final boolean isRandomAccess()
    {
        return true;
    }

    @Override
    public final Object[] internalArray()
    {
        return source.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex)
    {
        // Example: subList(1, 3) on a view at offset 4 asks the source for 5 to 7 instead of
        // wrapping this view.
        Checks2.checkPositionIndexes(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return this.source.subList(offset + fromIndex, offset + toIndex);
    }

    @Override
    public final Object get(int index)
    {
        // The index is checked against this view's size, so index 3 fails on a size-3 view even
        // when the source is longer.
        Checks2.checkElementIndex(index, this.size, "index");
        return this.source.get(index + this.offset);
    }

    @Override
    public final int getFirstIndex()
    {
        return source.getFirstIndex() + offset;
    }

    @Override
    public final int getSourceSize()
    {
        // The end position in the source: its first index plus offset plus size.
        return source.getFirstIndex() + offset + size;
    }

    @Override
    public final int size()
    {
        return size;
    }

}

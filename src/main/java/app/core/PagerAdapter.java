/*
 * Base adapter for paging views. Each ViewGroup callback forwards to a deprecated View overload,
 * so subclasses can override either one. Data-change notices go to one directly set observer and
 * then to all observers registered on the shared DataSetObservable.
 */
package app.core;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;
    /**
     * Returned by getItemPosition to mean the item's position has not changed.
     */
    public static final int POSITION_UNCHANGED = -1;
    /**
     * A value callers can return from getItemPosition overrides; the default never returns it.
     */
    public static final int POSITION_NONE = -2;
    
    public abstract int getCount();
    
    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);
    
    @Nullable
    public CharSequence getPageTitle(int position) {
        return null;
    }
    
    /**
     * A fraction of the container width; the default of 1 means each page fills one full width.
     */
    public float getPageWidth(int position) {
        return 1;
    }
    
    public void startUpdate(@NonNull ViewGroup container) {
        // The cast picks the View overload, so an override of the deprecated form still runs.
        startUpdate((View)container);
    }

    @Deprecated
    public void startUpdate(@NonNull View container) {}

    public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }

    @Deprecated
    public @NonNull Object instantiateItem(@NonNull View container, int position) {
        // Thrown when neither the ViewGroup overload nor this View overload is overridden.
        throw new UnsupportedOperationException(
                "Required method instantiateItem was not overridden");
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        destroyItem((View)container, position, object);
    }

    @Deprecated
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        setPrimaryItem((View)container, position, object);
    }

    @Deprecated
    public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {}

    public void finishUpdate(@NonNull ViewGroup container) {
        finishUpdate((View)container);
    }

    @Deprecated
    public void finishUpdate(@NonNull View container) {}

    @Nullable
    public Parcelable saveState() {
        return null;
    }
    
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    /**
     * Returning UNCHANGED by default means a data change never reports an item as moved or
     * removed.
     */
    public int getItemPosition(@NonNull Object object) {
        return POSITION_UNCHANGED;
    }

    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
    
    /**
     * Holds a single observer apart from the observable's list; setting a new one replaces the
     * old, and null clears it.
     */
    public void setDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }
    
    public void notifyDataSetChanged() {
        synchronized (this) {
            // The directly set observer is told first, under the adapter's lock; the registered
            // observers are notified afterwards, outside that lock.
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }
}

/*
 * Two-argument function whose kind selects either a comparison or a fold step over coroutine
 * context elements. The comparing kinds, 0, 4, 5, 12 and the default, return the Integer from
 * Date.compareTo with the arguments swapped so later dates sort first, and OrderComparator unboxes
 * it. The remaining kinds take an accumulator and an element. They test for copyable elements,
 * merge elements into a context, join them into a string, count them, pick out a thread context
 * element, or record thread context updates in a ThreadState.
 */
package app.lock.tasks;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;

import coroutine.context.CoroutineContext;
import coroutine.context.Element;
import coroutine.context.Interceptor;
import coroutine.context.Key;
import coroutine.core.CopyableElement;
import coroutine.core.ThreadContextElement;
import coroutine.debug.ThreadState;

import function.SuspendFunction2;

import unit.UnitValue;

import java.io.File;
import java.util.Date;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SortFunction implements SuspendFunction2 {
    public final int kind;

    public SortFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                RecycleFile file = (RecycleFile) first;
                RecycleFile other = (RecycleFile) second;
                Date date = new Date(file.getRemoveDate());
                // Comparing the second date to the first reverses the order: a file removed later
                // than the other yields a negative result and sorts ahead.
                return new Date(other.getRemoveDate()).compareTo(date);
            }
            case 1: {
                int value = SplashActivity.DEFAULT_VALUE;
                // Returns the unit value whatever the arguments are.
                return UnitValue.INSTANCE;
            }
            case 2: {
                boolean booleanValue = (Boolean) first;
                Element element = (Element) second;
                // Once true the result stays true, so folding from false reports whether any
                // element is copyable.
                return booleanValue || element instanceof CopyableElement;
            }
            case 3: {
                CoroutineContext context = (CoroutineContext) first;
                Element element = (Element) second;
                // Copyable elements are added as their child copy, others as they are.
                return element instanceof CopyableElement
                        ? context.plus(((CopyableElement) element).copyForChild())
                        : context.plus((CoroutineContext) element);
            }
            case 4: {
                HideImage image = (HideImage) first;
                HideImage other = (HideImage) second;
                Date date = new Date(image.getMoveDate());
                return new Date(other.getMoveDate()).compareTo(date);
            }
            case 5: {
                UrlDownload download = (UrlDownload) first;
                UrlDownload other = (UrlDownload) second;
                // File.lastModified is 0 for a missing file, so such downloads sort after existing
                // ones.
                Date date = new Date(new File(download.getPath()).lastModified());
                return new Date(new File(other.getPath()).lastModified()).compareTo(date);
            }
            case 6: {
                String acc = (String) first;
                Element element = (Element) second;
                // Only later elements get a separator: "" then A gives "A", then B gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 7: {
                CoroutineContext acc = (CoroutineContext) first;
                Element element = (Element) second;
                // Removes any element with the same key before adding this one, so the element
                // replaces an entry rather than duplicating it.
                CoroutineContext removed = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                CoroutineContext combined;
                if (removed == empty) {
                    combined = (CoroutineContext) element;
                } else {
                    Key key = Key.INSTANCE;
                    // When an Interceptor is present, it is taken out and placed outermost, on the
                    // left of the new combination.
                    Interceptor interceptor = (Interceptor) removed.get(key);
                    if (interceptor == null) {
                        combined = new CombinedContext(element, removed);
                    } else {
                        CoroutineContext left = removed.minusKey(key);
                        // If the interceptor was the only other entry, the result is just the
                        // interceptor combined with the element.
                        combined = left == empty
                                ? new CombinedContext(interceptor, (CoroutineContext) element)
                                : new CombinedContext(interceptor, new CombinedContext(element, left));
                    }
                }
                return combined;
            }
            case 8: {
                int intValue = (Integer) first;
                // Counts one per element folded.
                return intValue + 1;
            }
            case 9: {
                Element element = (Element) second;
                if (element instanceof ThreadContextElement) {
                    Integer count = null;
                    // A non-Integer accumulator is an element stored earlier and counts as 1:
                    // folding from 0 goes 0, first element, 2, 3.
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    }
                    int intValue;
                    if (count != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            case 10: {
                ThreadContextElement found = (ThreadContextElement) first;
                Element element = (Element) second;
                Object result = null;
                // The first thread context element found is kept; later ones are ignored.
                if (found != null) {
                    result = found;
                } else if (element instanceof ThreadContextElement) {
                    result = (ThreadContextElement) element;
                }
                return result;
            }
            case 11: {
                ThreadState state = (ThreadState) first;
                Element element = (Element) second;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) element;
                    // The old value and its element are stored at the same index, then the index
                    // advances; values and elements must hold one slot per thread context element
                    // or the store throws.
                    Object oldValue = threadElement.updateThreadContext(state.context);
                    int index = state.index;
                    state.values[index] = oldValue;
                    state.index = 1 + index;
                    state.elements[index] = threadElement;
                }
                return state;
            }
            case 12: {
                HideVideo video = (HideVideo) first;
                HideVideo other = (HideVideo) second;
                Date date = new Date(video.getMoveDate());
                return new Date(other.getMoveDate()).compareTo(date);
            }
            // Same comparison as kind 5, by file modification time.
            default: {
                UrlDownload download = (UrlDownload) first;
                UrlDownload other = (UrlDownload) second;
                Date date = new Date(new File(download.getPath()).lastModified());
                return new Date(new File(other.getPath()).lastModified()).compareTo(date);
            }
        }
    }
}

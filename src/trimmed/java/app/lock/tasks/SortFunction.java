/*
 * Two-argument function over kotlin and kotlinx coroutine types whose kind selects a comparison or
 * a fold step. Kinds 0, 4, 5, 12 and the default compare records by date with the arguments
 * swapped, returning the Integer from Date.compareTo so later dates sort first. Kinds 2, 3, 6, 8,
 * 9 and 10 fold coroutine context elements. Kinds 7 and 11 have no case and fall to the default
 * download comparison, which casts both arguments to UrlDownload.
 */
package app.lock.tasks;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.ThreadContextElement;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.io.File;
import java.util.Date;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SortFunction implements Function2 {
    public final int kind;

    public SortFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments are cast per kind, so a mismatched pair throws ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                RecycleFile file = (RecycleFile) first;
                RecycleFile other = (RecycleFile) second;
                Date date = new Date(file.getRemoveDate());
                // A record removed later yields a negative value and sorts ahead; equal dates give
                // 0.
                return new Date(other.getRemoveDate()).compareTo(date);
            }
            case 1: {
                int value = SplashActivity.DEFAULT_VALUE;
                // Ignores both arguments and returns Unit.
                return Unit.INSTANCE;
            }
            case 2: {
                boolean booleanValue = (Boolean) first;
                Element element = (Element) second;
                // Once true it stays true, so folding from false answers whether any
                // CopyableThreadContextElement is present.
                return booleanValue || element instanceof CopyableThreadContextElement;
            }
            case 3: {
                CoroutineContext context = (CoroutineContext) first;
                Element element = (Element) second;
                // A copyable element contributes copyForChild() rather than itself.
                return element instanceof CopyableThreadContextElement
                        ? context.plus(((CopyableThreadContextElement) element).copyForChild())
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
                Date date = new Date(new File(download.getPath()).lastModified());
                // Missing files have lastModified 0 and therefore sort last.
                return new Date(new File(other.getPath()).lastModified()).compareTo(date);
            }
            case 6: {
                String acc = (String) first;
                Element element = (Element) second;
                // Separators go only between elements: "" and A give "A", then B gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 8: {
                int intValue = (Integer) first;
                // Adds one per element, counting the elements folded.
                return intValue + 1;
            }
            case 9: {
                Element element = (Element) second;
                if (element instanceof ThreadContextElement) {
                    Integer count = null;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    }
                    int intValue;
                    if (count != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    // An accumulator of 0 becomes the first ThreadContextElement; a stored element
                    // then counts as 1, so the next gives 2, then 3; other elements leave it
                    // unchanged.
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
                // Keeps the first ThreadContextElement seen and ignores any later one.
                if (found != null) {
                    result = found;
                } else if (element instanceof ThreadContextElement) {
                    result = (ThreadContextElement) element;
                }
                return result;
            }
            case 12: {
                HideVideo video = (HideVideo) first;
                HideVideo other = (HideVideo) second;
                Date date = new Date(video.getMoveDate());
                // Same reverse order for videos, by move date.
                return new Date(other.getMoveDate()).compareTo(date);
            }
            // Shares the kind 5 comparison of file modification times.
            default: {
                UrlDownload download = (UrlDownload) first;
                UrlDownload other = (UrlDownload) second;
                Date date = new Date(new File(download.getPath()).lastModified());
                return new Date(new File(other.getPath()).lastModified()).compareTo(date);
            }
        }
    }
}

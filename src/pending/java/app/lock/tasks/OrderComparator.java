/*
 * Comparator whose kind picks the ordering. Kinds 0, 1, 2, 4 and 5 call a SortFunction held in arg
 * and unbox its Number result. Kind 3 ranks candidates by the class they target, and every other
 * kind ranks Size values by how close they are to the Rect in arg.
 */
package app.lock.tasks;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import surfaces.Candidate;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int kind;
    public final Object arg;

    public OrderComparator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 1:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 2:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 3: {
                Candidate candidate = (Candidate) first;
                Candidate other = (Candidate) second;
                Class firstClass = candidate.info.targetClass;
                int var8;
                // Ranks are c_2 0, any other class 1 and MediaCodec 2; ascending order puts c_2
                // first and MediaCodec last, and equal ranks compare as 0.
                if (firstClass == MediaCodec.class) {
                    var8 = 2;
                } else if (firstClass == androidx.camera.core.c_2.class) {
                    var8 = 0;
                } else {
                    var8 = 1;
                }

                Class secondClass = other.info.targetClass;
                int var7 = 1;
                if (secondClass == MediaCodec.class) {
                    var7 = 2;
                } else if (secondClass == androidx.camera.core.c_2.class) {
                    var7 = 0;
                }

                return var8 - var7;
            }
            case 4:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 5:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            default: {
                Size size = (Size) first;
                Size other = (Size) second;
                Rect rect = (Rect) this.arg;
                // Sums the width and height gaps to the Rect: against 1920x1080, a 1280x720 size
                // scores 640 + 360 = 1000 and a 1920x1080 size scores 0, so the exact match sorts
                // first.
                return Math.abs(size.getWidth() - rect.width()) + Math.abs(size.getHeight() - rect.height()) - (Math.abs(other.getWidth() - rect.width()) + Math.abs(other.getHeight() - rect.height()));
            }
        }
    }
}

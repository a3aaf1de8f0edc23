/*
 * Cuts a snapshot of a view into a grid of image tiles, puts a layout of those tiles where the
 * view was, and animates the tiles apart with one of several effects. Callers set the public
 * fields and setGridSize, then call startAnimation. That method reads every setting as it builds
 * each tile. When no effect flag and not cancelled are set, it uses offsetFor to push the outer
 * tiles outward. The tiles sit in horizontal row layouts stacked inside a vertical layout.
 * Clipping is turned off from the parent up to the root. An AnimationEndListener on the first tile
 * receives this object and the tile layout.
 */
package animation;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrelin.caculator.lock.widget.AnimationLayout;

public final class TileAnimator {

    /**
     * The view that is snapshotted and then swapped out for the tile layout; startAnimation uses
     * it only as a plain View.
     */
    public final AnimationLayout target;

    /**
     * Set to the target's parent at the start of startAnimation. The clipping loop then walks this
     * field up the hierarchy, so afterwards it holds the root view rather than the original
     * parent.
     */
    public ViewGroup parent;

    /**
     * The last value passed to setGridSize; startAnimation compares it with 16 and 41 to choose
     * the slide-apart effects.
     */
    public int type;

    /**
     * Taken by setGridSize from the digits of the grid value. Both must be at least 1, because
     * startAnimation divides the snapshot's width and height by them.
     */
    public int columns, rows;

    public BaseInterpolator interpolator;

    /**
     * Milliseconds given to every tile's animation.
     */
    public long duration;

    public AnimationTarget listener;

    /**
     * running: read by AnimationEndListener kind 1 when the tiles are done; the view comes back
     * visible when set, invisible (keeping its space) when not.
     */
    public boolean running, cancelled;

    /**
     * When any of these flags, or cancelled, is set, startAnimation takes the effect branch
     * instead of the default burst. Several flags may be set at once; a later animate() call
     * replaces an earlier value for the same property on a tile.
     */
    public boolean rotate, swing, swingUp, spinLeft, spinRight;

    /**
     * Defaults to code 35 (3 columns by 5 rows), 500 ms, accelerate-decelerate easing and every
     * flag off.
     */
    public TileAnimator(AnimationLayout target) {
        this.target = target;
        setGridSize(35);
        interpolator = new AccelerateDecelerateInterpolator();
        duration = 500;
        rotate = false;
        swing = false;
        spinLeft = false;
        spinRight = false;
        listener = null;
        running = false;
        cancelled = false;
        swingUp = false;
    }

    /**
     * Gives the x/y translation for an edge tile of a row. The top row gets (-width, -height), the
     * bottom row (-width, height), and with an odd row count the middle row gets (-width, 0);
     * other rows get (0, 0). Callers pass -width to move right, or 0 for no sideways move. Example
     * with rows 5: last is 4 and mid is 2, so row 0 gives (-w, -h), row 2 gives (-w, 0), and rows
     * 1 and 3 give (0, 0).
     */
    public static int[] offsetFor(int index, int width, int height, int rows) {
        int[] result = new int[2];
        int last = rows - 1;
        int mid = last / 2;
        if (index == 0) {
            result[0] = -width;
            result[1] = -height;
        } else if (index == last) {
            result[0] = -width;
            result[1] = height;
        }
        // This test runs after the first/last test. With one row, last and mid are both 0, so the
        // result ends up (-width, 0) and the tile only moves sideways.
        if (rows % 2 != 0 && index == mid) {
            result[0] = -width;
            result[1] = 0;
        }
        return result;
    }

    public final void startAnimation() {
        View view = target;
        LinearLayout parentLayout = new LinearLayout(view.getContext());
        LinearLayout[] rowsLayout = new LinearLayout[rows];

        this.parent = (ViewGroup) view.getParent();
        // The tile layout copies the target's layout params so it fills the same slot once swapped
        // in. Clipping is off so tiles moved past its bounds still draw.
        parentLayout.setLayoutParams(view.getLayoutParams());
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setClipChildren(false);


        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache(true);
        // getDrawingCache can return null, for example for a view with no size. The method then
        // returns with nothing replaced; only parent has been set.
        if (bitmap == null) {
            return;
        }

        int size = columns * rows;
        // Tile size uses integer division, so leftover pixels at the right and bottom edges are
        // never copied. For example, a 320x500 snapshot in a 3x5 grid gives 106x100 tiles and
        // drops 2 pixel columns.
        int width = bitmap.getWidth() / columns;
        int height = bitmap.getHeight() / rows;

        // row and column track the tile's grid cell as i runs row by row. The loop header advances
        // column, and each row's first tile resets it to 0.
        int row = 0, column = 0;
        int[] coordinate = new int[2];

        ImageView[] imageView = new ImageView[size];

        for (int i = 0; i < size; i++, column++) {
            int offsetX = 0, offsetY = 0;

            // Default burst: every tile shrinks to half size and fades out. The left and right
            // tiles of the top, bottom and (with an odd row count) middle rows also move outward,
            // and so do the middle-column tiles of the top and bottom rows.
            if (!rotate && !swing && !spinLeft && !spinRight && !cancelled && !swingUp) {
                // A row's first tile creates that row's layout before any tile is added to it, and
                // gets offsetFor's leftward offset.
                if (i % columns == 0) {
                    if (i != 0) {
                        row++;
                    }
                    rowsLayout[row] = new LinearLayout(view.getContext());
                    rowsLayout[row].setClipChildren(false);
                    column = 0;
                    coordinate = offsetFor(row, width, height, rows);
                    offsetX = coordinate[0];
                    offsetY = coordinate[1];
                } else if (i % columns == columns - 1) {
                    // Passing -width flips the sign of x. For example, the right tile of the top
                    // row gets (width, -height) and moves right and up.
                    coordinate = offsetFor(row, -width, height, rows);
                    offsetX = coordinate[0];
                    offsetY = coordinate[1];
                } else if (column == (columns - 1) / 2) {
                    if (row == 0) {
                        // A single row has no top or bottom edge, so its middle tile does not move
                        // vertically.
                        if (rows == 1) {
                            offsetY = 0;
                        } else {
                            offsetY = -height;
                        }
                        offsetX = 0;
                    } else if (row == rows - 1) {
                        offsetX = 0;
                        offsetY = height;
                    } else {
                        offsetX = 0;
                        offsetY = 0;
                    }
                }
                // With one column, every tile is both first and last in its row. This override
                // passes zero width so tiles move only up or down: in a 1x5 grid, row 0 moves by
                // -height, row 2 stays and row 4 moves by height.
                if (columns == 1) {
                    coordinate = offsetFor(row, 0, height, rows);
                    offsetX = coordinate[0];
                    offsetY = coordinate[1];
                }

                imageView[i] = new ImageView(view.getContext());
                // Each tile copies its cell out of the snapshot, starting at (width*column,
                // height*row).
                imageView[i].setImageBitmap(Bitmap.createBitmap(bitmap, width * column, height * row, width, height));
                // The By offsets add to the tile's current translation, which is zero for a new
                // ImageView.
                imageView[i].animate()
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .translationXBy(offsetX)
                        .translationYBy(offsetY)
                        .alpha(0.0f)
                        .setInterpolator(interpolator)
                        .setDuration(duration);
            } else {
                // The same row bookkeeping as the default branch; the effect blocks below only add
                // animation settings.
                if (i % columns == 0) {
                    if (i != 0) {
                        row++;
                    }
                    rowsLayout[row] = new LinearLayout(view.getContext());
                    rowsLayout[row].setClipChildren(false);
                    column = 0;
                }

                imageView[i] = new ImageView(view.getContext());
                imageView[i].setImageBitmap(Bitmap.createBitmap(bitmap, width * column, height * row, width, height));

                if (rotate) {
                    imageView[i].animate()
                            .rotation(245)
                            .alpha(0.5f)
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .setInterpolator(interpolator)
                            .setDuration(duration);
                }
                if (swing) {
                    // Even rows end at translationX 50 and odd rows at -50, so neighbouring rows
                    // drift apart while each tile drops one tile height and fades. coordinate
                    // serves only as scratch here.
                    if (row % 2 == 0) {
                        coordinate[0] = 50;
                    } else {
                        coordinate[0] = -50;
                    }
                    imageView[i].animate()
                            .scaleX(0.8f)
                            .scaleY(0.8f)
                            .translationX(coordinate[0])
                            .translationYBy(height)
                            .alpha(0f)
                            .setInterpolator(interpolator)
                            .setDuration(duration);
                }
                // The same as swing, but the tiles rise by one tile height.
                if (swingUp) {
                    if (row % 2 == 0) {
                        coordinate[0] = 50;
                    } else {
                        coordinate[0] = -50;
                    }
                    imageView[i].animate()
                            .scaleX(0.8f)
                            .scaleY(0.8f)
                            .translationX(coordinate[0])
                            .translationYBy(-height)
                            .alpha(0f)
                            .setInterpolator(interpolator)
                            .setDuration(duration);
                }
                if (spinRight) {
                    int finalRotation;
                    int temp = 1, two = 2, four = 4;

                    // With an odd row count, the middle row (rows-1)/2 stays level. Example: in a
                    // 3x5 grid with 100x100 tiles, the tile at row 1, column 2 gets rotation -45
                    // and offsets (50, -50).
                    if (rows % 2 != 0) {

                        if (row == (rows - temp) / two) {
                            finalRotation = 0;
                        } else if (row < (rows - temp) / two) {
                            finalRotation = -45;
                        } else {
                            finalRotation = 45;
                        }

                        // First-column tiles move only right, so the fan opens from the left edge.
                        if (i % columns == 0) {
                            offsetX = width / 2;
                            offsetY = 0;
                        } else {
                            offsetX = width / two;
                            if (row == (rows - temp) / two) {
                                offsetY = 0;
                            } else if (row < (rows - temp) / two) {
                                offsetY = -height / two;
                            } else {
                                offsetY = height / two;
                            }
                        }
                    } else {
                        // With an even row count there is no level row. Rows below rows/2 turn to
                        // -245 and move up; the rest turn to 245 and move down. With 4 rows, rows
                        // 0-1 go up and rows 2-3 go down.
                        if (row < rows / two) {
                            finalRotation = -245;
                        } else {
                            finalRotation = 245;
                        }

                        if (i % columns == 0) {
                            offsetX = width / two;
                            offsetY = 0;
                        } else if (i % columns == 1) {
                            offsetX = width / two;
                            if (row < rows / two) {
                                offsetY = -height / four;
                            } else {
                                offsetY = height / four;
                            }
                        } else {
                            offsetX = width / two;
                            if (row < rows / two) {
                                offsetY = -height / two;
                            } else {
                                offsetY = height / two;
                            }
                        }
                    }

                    imageView[i].animate()
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .translationXBy(offsetX)
                            .translationYBy(offsetY)
                            .alpha(0.0f)
                            .rotation(finalRotation)
                            .setInterpolator(interpolator)
                            .setDuration(duration);
                }
                // Mirror of spinRight: tiles move half a width left, rotation signs are swapped,
                // and the last column instead of the first stays level.
                if (spinLeft) {
                    int finalRotation;
                    int temp = 1, two = 2, four = 4;

                    if (rows % 2 != 0) {
                        if (row == (rows - temp) / two) {
                            finalRotation = 0;
                        } else if (row < (rows - temp) / two) {
                            finalRotation = 45;
                        } else {
                            finalRotation = -45;
                        }

                        if (i % columns == columns - 1) {
                            offsetX = -width / two;
                            offsetY = 0;
                        } else {
                            offsetX = -width / two;
                            if (row == (rows - temp) / two) {
                                offsetY = 0;
                            } else if (row < (rows - temp) / two) {
                                offsetY = -height / two;
                            } else {
                                offsetY = height / two;
                            }
                        }
                    } else {
                        if (row < rows / two) {
                            finalRotation = 245;
                        } else {
                            finalRotation = -245;
                        }
                        if (i % columns == columns - 1) {
                            offsetX = -width / two;
                            offsetY = 0;
                        } else if (i % columns == columns - two) {
                            offsetX = -width / two;
                            if (row < rows / two) {
                                offsetY = -height / four;
                            } else {
                                offsetY = height / four;
                            }
                        } else {
                            offsetX = -width / two;
                            if (row < rows / two) {
                                offsetY = -height / two;
                            } else {
                                offsetY = height / two;
                            }
                        }
                    }

                    imageView[i].animate()
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .translationXBy(offsetX)
                            .translationYBy(offsetY)
                            .alpha(0.0f)
                            .rotation(finalRotation)
                            .setInterpolator(interpolator)
                            .setDuration(duration);

                }
                // Grid type 16: alternate tiles slide apart horizontally
                if (type == 16) {
                    // Type 16 is 1 column by 6 rows, so i equals the row, and alternate rows slide
                    // one tile width left or right at full scale. These type checks run only in
                    // this branch, i.e. when an effect flag or cancelled is set.
                    if (i % 2 == 0) {
                        imageView[i].animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .translationXBy(-width)
                                .setInterpolator(interpolator)
                                .setDuration(duration);
                    } else {
                        imageView[i].animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .translationXBy(width)
                                .setInterpolator(interpolator)
                                .setDuration(duration);
                    }
                }
                // Grid type 41: alternate tiles slide apart vertically
                if (type == 41) {
                    // Type 41 is 4 columns by 1 row, so i equals the column, and alternate columns
                    // slide one tile height up or down.
                    if (i % 2 == 0) {
                        imageView[i].animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .translationYBy(-height)
                                .setInterpolator(interpolator)
                                .setDuration(duration);
                    } else {
                        imageView[i].animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .translationYBy(height)
                                .setInterpolator(interpolator)
                                .setDuration(duration);
                    }
                }
            }

            // The row's layout exists at this point because each row's first tile, reached first,
            // creates it.
            rowsLayout[row].addView(imageView[i]);
        }

        // Rows are stacked top to bottom, which rebuilds the snapshot's arrangement.
        for (int i = 0; i < rows; i++) {
            parentLayout.addView(rowsLayout[i]);
        }

        // With no parent, the tiles are built but never shown and no end listener is attached.
        if (parent != null) {
            // The tile layout takes the view's index so the siblings keep their order.
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(parentLayout, index);

            // Clipping is turned off on each ancestor from the parent up to the root, so tiles
            // moved past the tile layout's bounds still draw.
            ViewGroup container = (ViewGroup) parentLayout.getRootView();
            while (!parent.equals(container)) {
                parent.setClipChildren(false);

                parent = (ViewGroup) parent.getParent();
            }
            container.setClipChildren(false);

            // Attach the end listener to the first tile's animation
            imageView[0].animate().setListener(new AnimationEndListener(1, this, parentLayout));
        }
    }

    /**
     * Decodes the grid code: the tens give columns and the ones give rows, so 35 is 3 by 5 and 16
     * is 1 by 6. The whole code is also kept in type.
     */
    public final void setGridSize(int grid) {
        type = grid;
        columns = grid / 10;
        rows = grid % 10;
    }
}

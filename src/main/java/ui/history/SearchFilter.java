/*
 * Pairs a label with a mode number and an enabled flag that starts true.
 */
package ui.history;

public final class SearchFilter {
    public final String label;
    public final int mode;

    public boolean enabled = true;


    public SearchFilter(String label, int mode) {
        this.label = label;
        this.mode = mode;
    }
}

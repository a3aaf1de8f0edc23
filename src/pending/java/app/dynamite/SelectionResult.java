/*
 * Mutable holder for local, remote and selection values, all starting at zero.
 */
package app.dynamite;

public final class SelectionResult {
    public int localVersion = 0;
    public int remoteVersion = 0;
    public int selectionType = 0;
}

package tab;

/**
 * A browser tab; the tab shown is the browser screen's currentTab.
 */
public interface TabController {
}

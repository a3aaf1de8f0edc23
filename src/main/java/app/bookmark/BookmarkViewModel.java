package app.bookmark;

/** Source of the browser's bookmark list; target is the browser screen. */
public class BookmarkViewModel {
    public final Object target;

    public BookmarkViewModel(Object target) {
        this.target = target;
    }
}

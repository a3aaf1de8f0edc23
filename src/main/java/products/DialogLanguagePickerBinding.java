package products;

/**
 * The shared purchase and product store under the name this package's callers use; all state
 * lives in store.DialogLanguagePickerBinding's backing stores.
 */
public final class DialogLanguagePickerBinding extends store.DialogLanguagePickerBinding {
    public static volatile DialogLanguagePickerBinding instance;

    public DialogLanguagePickerBinding(int kind) {
        super(kind);
    }
}

package choice;

/** Receives the answer of a yes/no choice (e.g. whether to keep the original files). */
public interface ChoiceCallback {
    void onChoice(boolean checked);
}

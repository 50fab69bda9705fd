package listener;

/**
 * Told the position of the language picked in LanguageSelectPop.
 */
public interface OnLanguageSelectListener {
    void onLanguageSelected(int position);
}

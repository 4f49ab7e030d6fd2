package skin;

/** A view that resets what it drew from the old skin when the skin changes. */
public interface ThemeSkinAware {
    void onReset();
}

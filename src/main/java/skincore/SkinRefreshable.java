package skincore;

/** A view (or activity) that re-reads its skinned resources when the skin changes. */
public interface SkinRefreshable {
    void applySkin();
}

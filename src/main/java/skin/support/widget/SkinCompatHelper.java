package skin.support.widget;

public final class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    private SkinCompatHelper() {
    }

    /** {@code resId} if a skin can stand in for it, else {@link #INVALID_ID} (none, or a framework resource). */
    public static int checkResourceId(int resId) {
        return resId == 0 || (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }
}

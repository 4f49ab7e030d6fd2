package ad.unit;

// Callback for AdUnitState that holds the AdUnitManager it reports to

public final class AdUnitCallbackAdapter implements AdUnitState.AdUnitCallback {
    public AdUnitCallbackAdapter(AdUnitManager adUnitManager) {
        this.manager = adUnitManager;

    }

    /**
     * Final and assigned only in the constructor.
     */
    public final AdUnitManager manager;
}

package ad.unit;

/**
 * Listener for {@link AdUnitState} that holds the {@link AdUnitManager} it reports to.
 */
public final class PlacementEventAdapter implements AdUnitState.AdUnitListener {
    public PlacementEventAdapter(AdUnitManager adUnitManager) {
        this.manager = adUnitManager;
    }

    /**
     * Final and assigned only in the constructor.
     */
    public final AdUnitManager manager;
}

package app.media;

/**
 * Abstract on/off switch with a shared instance.
 */
public abstract class BooleanGate {

	/**
	 * The shared instance.
	 */
	public static BooleanGate instance;

	/**
	 * Tells whether the gate is open.
	 *
	 * @return whether the gate is open
	 */
	public abstract boolean isEnabled();
}

package app.media;

/**
 * Runnable that hands its owner to {@link TaskHost#process(TaskHost)}.
 */
public final class CallbackTask implements Runnable {

	/**
	 * The owner passed on when run.
	 */
	public final TaskHost owner;

	/**
	 * Constructs a new callback task.
	 * 
	 * @param owner the owner passed on when run
	 */
	public CallbackTask(TaskHost owner) {
		// The owner is stored as given and is not checked for null.
		this.owner = owner;
	}

	/**
	 * Passes the owner on.
	 */
	@Override
	public final void run() {
		TaskHost.process(owner);
	}
}

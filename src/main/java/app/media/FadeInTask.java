package app.media;

/**
 * Runnable responsible for fading a view in.
 */
public final class FadeInTask implements Runnable {

	/**
	 * The view to fade in.
	 */
	public final views.AnimatedView view;

	/**
	 * Constructs a new fade-in task.
	 *
	 * @param view
	 *            view to fade in
	 */
	public FadeInTask(views.AnimatedView view) {
		// The view is fixed at construction. run() fades it to full opacity over 500 ms.
		this.view = view;
	}

	/**
	 * Animates the view to full opacity.
	 */
	@Override
	public final void run() {
		// Animate the view in
		view.animate().alpha(1f).setDuration(500).setListener(new FadeInListener(this));
	}
}

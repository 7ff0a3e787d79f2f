package app.core;

public final class RefreshRunnable implements Runnable {

	public final AdSignalManager target;

	public RefreshRunnable(AdSignalManager target) {
		this.target = target;
	}

	/**
	 * Wraps the static runFetch call so it can be posted or scheduled as a Runnable.
	 */
	@Override
	public final void run() {
		AdSignalManager.runFetch(target);
	}
}

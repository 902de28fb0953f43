// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.event;

/** An event; the server honours the cancelled flag where its own action follows the event. */
public abstract class Event {
	/**
	 * Any event can be cancelled here, unlike Bukkit, where only Cancellable events carry this
	 * flag.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

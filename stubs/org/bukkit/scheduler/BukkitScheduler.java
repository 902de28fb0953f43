// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs each task on the tick it is due; a repeating task is due again a period later. */
public class BukkitScheduler {
	private static class Task {
		final Runnable run;
		final long period;
		long due;

		Task(Runnable run, long due, long period) {
			this.run = run;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int ids;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A period of 0 runs once here, where Bukkit repeats it every tick.
		tasks.add(new Task(task, tick + Math.max(1, delay), period));
		return ++ids;
	}

	/** Stand-in: one tick of the server. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.due > tick) continue;
			if (t.period > 0) t.due += t.period;
			else tasks.remove(t);
			try {
				t.run.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}

// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.command;

/** A command that plugin.yml names, run by the executor its plug-in sets. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// An unset executor gives false here; Bukkit runs the owning plug-in's onCommand instead.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}

// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/** A player; everything that reaches the player is printed with the name and kept in received. */
public class Player extends LivingEntity implements CommandSender, OfflinePlayer, InventoryHolder {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final boolean playedBefore;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;

	protected Player(String name, UUID uuid, boolean playedBefore) {
		super(uuid);
		this.name = name;
		this.playedBefore = playedBefore;
	}

	/** Stand-in: what the client shows the player. */
	public void show(String text) {
		received.add(text);
		System.out.println("[" + name + "] " + text);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	public boolean hasPermission(String permission) {
		// An op passes every check here, and a permission not added is false; Bukkit goes by each
		// permission's declared default.
		return op || permissions.contains(permission);
	}

	public void addAttachment(Plugin plugin, String permission, boolean value) {
		if (value) permissions.add(permission);
		else permissions.remove(permission);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("[Inventory] " + inventory);
	}

	/** Stand-in: the inventory open on the screen, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		// No close event is fired, unlike Bukkit.
		openInventory = null;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/** A line the player types: a command after a slash, else a chat message to everyone. */
	public void chat(String line) {
		// Goes straight to the command or broadcast, without the command or chat events Bukkit
		// fires first.
		if (line.startsWith("/")) performCommand(line.substring(1));
		else Bukkit.broadcastMessage("<" + name + "> " + line);
	}

	@Override
	public boolean teleport(Location to) {
		World from = location == null ? null : getWorld();
		// No teleport event is fired and the result is always true, unlike Bukkit.
		super.teleport(to);
		if (from != null && from != to.getWorld()) Bukkit.getServer().call(new PlayerChangedWorldEvent(this, from));
		return true;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) show("[Sidebar] " + sidebar);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored.
		show("[Sound] " + sound);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		show("[Effect] " + effect);
	}

	/** The death: its event decides the drops and the message; the player stays dead until respawned. */
	@Override
	protected void die() {
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack[] items : new ItemStack[][] {inventory.getContents(), inventory.getArmorContents()}) {
			for (ItemStack item : items) {
				if (item != null) drops.add(item);
			}
		}
		inventory.clear();
		inventory.setHelmet(null);
		inventory.setChestplate(null);
		inventory.setLeggings(null);
		inventory.setBoots(null);
		PlayerDeathEvent e = Bukkit.getServer().call(new PlayerDeathEvent(this, drops, name + " died"));
		for (ItemStack item : e.getDrops()) {
			getWorld().dropItemNaturally(getLocation(), item);
		}
		if (e.getDeathMessage() != null) Bukkit.broadcastMessage(e.getDeathMessage());
	}
}

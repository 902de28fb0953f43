// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** The player class of the server, with the actions a player's client sends it. */
public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, boolean playedBefore) {
		super(name, offlineId(name), playedBefore);
	}

	/** The UUID a server in offline mode gives a name. */
	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** The dead player comes back where the respawn event says, by default at the first world's spawn. */
	public void respawn() {
		if (!isDead()) return;
		Location spawn = Bukkit.getServer().getWorlds().get(0).getSpawnLocation();
		PlayerRespawnEvent e = Bukkit.getServer().call(new PlayerRespawnEvent(this, spawn));
		revive();
		teleport(e.getRespawnLocation());
	}

	public BlockBreakEvent breakBlock(Block b) {
		BlockBreakEvent e = Bukkit.getServer().call(new BlockBreakEvent(b, this));
		if (!e.isCancelled()) b.setType(Material.AIR);
		return e;
	}

	public BlockPlaceEvent placeBlock(Block b, Material type) {
		Material old = b.getType();
		b.setType(type);
		BlockPlaceEvent e = Bukkit.getServer().call(new BlockPlaceEvent(b, this));
		if (e.isCancelled()) b.setType(old);
		return e;
	}

	/** Places a sign post and writes the lines that the sign event ends with. */
	public SignChangeEvent placeSign(Block b, String... lines) {
		b.setType(Material.SIGN_POST);
		SignChangeEvent e = Bukkit.getServer().call(new SignChangeEvent(b, this, lines.clone()));
		for (int i = 0; i < 4 && !e.isCancelled(); i++) {
			((Sign) b.getState()).setLine(i, e.getLine(i));
		}
		return e;
	}

	/** A click on a block, or on air with a null block; a right click opens a chest. */
	public PlayerInteractEvent interact(Action action, Block b) {
		PlayerInteractEvent e = Bukkit.getServer().call(new PlayerInteractEvent(this, action, b));
		if (!e.isCancelled() && action == Action.RIGHT_CLICK_BLOCK && (b.getType() == Material.CHEST || b.getType() == Material.TRAPPED_CHEST)) {
			openInventory(Bukkit.createInventory(null, InventoryType.CHEST));
		}
		return e;
	}

	/** A right click on an entity; an empty item frame takes the item in the hand (slot 0). */
	public PlayerInteractEntityEvent interactEntity(Entity en) {
		PlayerInteractEntityEvent e = Bukkit.getServer().call(new PlayerInteractEntityEvent(this, en));
		// The hand is always slot 0 here, where Spigot uses the held slot.
		ItemStack hand = getInventory().getItem(0);
		if (!e.isCancelled() && en instanceof ItemFrame && ((ItemFrame) en).getItem().getType() == Material.AIR && hand != null) {
			((ItemFrame) en).setItem(hand);
			getInventory().setItem(0, null);
		}
		return e;
	}

	/** A click on a slot of the open view, counting the player's own 36 slots after it; the item is taken. */
	public InventoryClickEvent click(int slot) {
		Inventory top = getOpenInventory();
		Inventory clicked = slot < top.getSize() ? top : getInventory();
		int index = slot < top.getSize() ? slot : slot - top.getSize();
		InventoryClickEvent e = Bukkit.getServer().call(new InventoryClickEvent(this, top, clicked, clicked.getItem(index)));
		if (!e.isCancelled() && clicked.getItem(index) != null) {
			(clicked == top ? getInventory() : top).addItem(clicked.getItem(index));
			clicked.setItem(index, null);
		}
		return e;
	}

	/** The player stands at the new place while the move event runs, and goes back if it is cancelled. */
	public PlayerMoveEvent moveTo(Location to) {
		Location from = getLocation();
		location = to.clone();
		PlayerMoveEvent e = Bukkit.getServer().call(new PlayerMoveEvent(this, from, to));
		if (e.isCancelled()) location = from;
		return e;
	}
}

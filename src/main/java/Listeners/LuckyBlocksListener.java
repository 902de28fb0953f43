/*
 * Turns sponge blocks in one configured world into lucky blocks. Breaking one cancels the normal
 * break, clears the block and runs exactly one of 83 equally likely outcomes: item drops, custom
 * potions or enchanted gear, or mobs spawned at the player. When the replace option is on, a
 * delayed task on the main server thread puts the sponge and its data value back after a
 * configured number of seconds. Other blocks, and every block while lucky blocks are switched off,
 * go through a protection rule. When its flag is set, that rule lets only creative players with
 * the build permission break blocks in the configured world. Nothing is cached in the listener, so
 * each event reads the enabled flag, world name, delay and protection flags from the configuration
 * as it currently stands.
 */
package Listeners;

import Main.Main_2;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Receives block-break events once registered with the server's plugin manager. Apart from the
 * plugin reference it keeps no state between events, so each break is handled on its own.
 */
public class LuckyBlocksListener implements Listener{

	/**
	 * Set once by the constructor and never changed. It serves two purposes: reading the
	 * configuration on every event, and acting as the owning plugin that the Bukkit scheduler
	 * requires for the replace task.
	 */
	private Main_2 pl;

	public LuckyBlocksListener(Main_2 main) {
		pl = main;
	}

	/**
	 * Returns a number from 0 to max - 1, because Random.nextInt excludes its bound. Callers add
	 * 1, so RandomAmount(64) + 1 gives a stack size from 1 to 64. The bound must be positive,
	 * since nextInt throws IllegalArgumentException for zero or a negative value. A new generator
	 * is built on every call, so no sequence is shared between calls.
	 */
	public static int RandomAmount(int max) {

		Random r = new Random();
		return r.nextInt(max);

	}

	/**
	 * Registered at default priority and without ignoreCancelled. It therefore still runs when an
	 * earlier handler has cancelled the break, and its own setCancelled calls can overturn that
	 * earlier decision in either direction.
	 */
	@EventHandler
	public void onLBBreak(final BlockBreakEvent e) {

		Player p = e.getPlayer();
		// The single world where both lucky blocks and protection apply; it is compared
		// case-insensitively below. If this value is null, equalsIgnoreCase returns false, so no
		// world ever matches.
		String world = pl.getConfig().getString("Config.Enabled World");

		// Master switch. When it is false, control skips to the outer else at the end, where only
		// the protection rule is applied and sponges get no special treatment.
		if(pl.getConfig().getBoolean("Lucky Blocks.Enabled") == true) {

			// With lucky blocks on but the player in some other world, neither the lucky-block
			// logic nor the protection rule runs, and the event is left exactly as it arrived.
			if(p.getWorld().getName().equalsIgnoreCase(world)) {


				final Block b = e.getBlock();
				// Replace delay in seconds. It is multiplied by 20 when scheduling because the
				// scheduler counts server ticks at 20 per second, so a setting of 5 becomes a
				// 100-tick delay and 0 runs the task on the next tick.
				final int time = pl.getConfig().getInt("Lucky Blocks.Replace Time");
				final double b_loc_x = b.getLocation().getX();
				final double b_loc_y = b.getLocation().getY();
				final double b_loc_z = b.getLocation().getZ();	
				final String b_loc_world = b.getWorld().getName();
				final World bworld = Bukkit.getWorld(b_loc_world);
				// Rebuilt from the block's own coordinates and world. The delayed task therefore
				// reaches the same position through bworld.getBlockAt, while the data value is
				// restored through b, which also refers to that position.
				final Location bloc = new Location(bworld, b_loc_x, b_loc_y, b_loc_z);
				// Read before the block is cleared so the task can later restore the same legacy
				// variant. The byte from getData is widened to int here and narrowed back to byte
				// on restore, so no value is lost.
				final int b_data = b.getData();

				// Only sponge counts as a lucky block. Every other material falls to the
				// protection branch in the else below.
				if(b.getType() == Material.SPONGE) {

					// Cancelling stops the normal break and its usual drops. Setting type id 0
					// then clears the block to air by hand, so the switch below produces the only
					// loot. This happens in every game mode.
					e.setCancelled(true);
					b.setTypeId(0);

					// When false, the sponge is gone for good once broken. When true, every broken
					// sponge comes back after the delay, regardless of how it got there.
					if(pl.getConfig().getBoolean("Lucky Blocks.Replace Placed Lucky Blocks") == true) {

						// Each break schedules its own independent task, and nothing keeps a
						// handle to it. Breaking many sponges therefore queues one task per block,
						// each on the main thread, so world access inside run needs no extra
						// synchronization.
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

							@Override
							public void run() {

								// The type is set back to sponge first, and then the saved data
								// value is applied. This restores the variant that was captured
								// before the block was cleared.
								bworld.getBlockAt(bloc).setType(Material.SPONGE);
								b.setData((byte) b_data);

							}
						}, time * 20);

					}

					// Picks one outcome from 0 to 82, each with equal chance. Adding a case needs
					// this bound changed to match.
					Random r = new Random();
					// The bound of 83 lines up with cases 0 through 82 one to one, so there is no
					// default branch and any single break gives one outcome with chance 1/83,
					// about 1.2 percent.
					int zufall = r.nextInt(83);

					// Items drop at the broken block's location with the small random scatter
					// dropItemNaturally adds. Mobs spawn at the player's own location instead, so
					// fights start next to the player rather than at the block.
					switch(zufall) {
					case 0:

						ItemStack is1 = new ItemStack(Material.POTION);
						// PotionEffect arguments are type, duration in ticks, amplifier and
						// ambient. Here 600 ticks is 30 seconds and amplifier 4 means level V.
						// Healing is an instant effect, so its 100-tick duration never plays out
						// as a lasting effect.
						PotionEffect ef1 = new PotionEffect(PotionEffectType.ABSORPTION, 600, 4, true);
						PotionEffect ef2 = new PotionEffect(PotionEffectType.HEAL, 100, 4, true);
						PotionMeta m1 = (PotionMeta) is1.getItemMeta();
						// The true argument lets this custom effect replace any existing effect of
						// the same type on the meta instead of being refused. The same call form
						// is used for every custom potion and tipped arrow below.
						m1.addCustomEffect(ef1, true);
						m1.addCustomEffect(ef2, true);
						// Hiding the effect list leaves only the formatted display name in the
						// tooltip, so the player cannot see what the potion does until they drink
						// it.
						m1.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
						m1.setDisplayName("§eLucky Healing Potion");
						// Changes to the meta only reach the stack once setItemMeta is called,
						// which is why every renamed or enchanted drop below ends with this call
						// before dropping the item.
						is1.setItemMeta(m1);
						b.getWorld().dropItemNaturally(b.getLocation(), is1);

						break;
					case 1:


						Zombie z = (Zombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
						z.setCustomName("§e§lBOB");
						z.setCustomNameVisible(true);
						// The maximum is raised before the health is set, because setHealth
						// rejects a value above the current maximum with IllegalArgumentException.
						// Swapping these two lines would throw whenever 50 exceeds the zombie's
						// default maximum.
						z.setMaxHealth(50);
						z.setHealth(50);
						z.setVillagerProfession(Villager.Profession.HUSK);
						EntityEquipment equip1 = z.getEquipment();
						// Equipment is placed in the armor slots and the main hand; whether the
						// zombie drops any of it on death is left to the server's default drop
						// chances.
						equip1.setHelmet(new ItemStack(Material.IRON_HELMET));
						equip1.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						equip1.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip1.setBoots(new ItemStack(Material.IRON_BOOTS));
						equip1.setItemInHand(new ItemStack(Material.DIAMOND_AXE));

						break;
					case 2:

						// Stack size from 1 to 64, traced through RandomAmount. A roll of 0 gives
						// 1 diamond and a roll of 63 gives a full stack of 64.
						ItemStack is2 = new ItemStack(Material.DIAMOND, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is2);

						break;
					case 3:

						ItemStack is3 = new ItemStack(Material.ENDER_PEARL, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is3);

						break;
					case 4:

						// The blaze keeps default stats; only a visible custom name is added,
						// using section-sign formatting codes.
						Blaze bl = (Blaze) p.getWorld().spawnEntity(p.getLocation(), EntityType.BLAZE);
						bl.setCustomName("§e§lJAY");
						bl.setCustomNameVisible(true);

						break;
					case 5:

						ItemStack is4 = new ItemStack(Material.GOLDEN_APPLE);
						b.getWorld().dropItemNaturally(b.getLocation(), is4);

						break;
					case 6:

						ItemStack is5 = new ItemStack(Material.GOLD_AXE);
						b.getWorld().dropItemNaturally(b.getLocation(), is5);

						break;
					case 7:

						ItemStack is6 = new ItemStack(Material.DIAMOND_CHESTPLATE);
						ItemMeta im6 = is6.getItemMeta();
						// The third argument, ignoreLevelRestriction, permits levels above the
						// normal maximum. Drops further down rely on it for levels such as Thorns
						// 10, Sharpness 100 or Fire Aspect 10, which addEnchant would otherwise
						// refuse.
						im6.addEnchant(Enchantment.THORNS, 2, true);
						is6.setItemMeta(im6);
						b.getWorld().dropItemNaturally(b.getLocation(), is6);

						break;
					case 8:

						ItemStack is7 = new ItemStack(Material.EXP_BOTTLE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is7);

						break;
					case 9:

						ItemStack is8 = new ItemStack(Material.FISHING_ROD);
						b.getWorld().dropItemNaturally(b.getLocation(), is8);

						break;
					case 10: 

						// Cases 10 through 19 each drop one potion chosen by a legacy numeric
						// durability value, passed as the third constructor argument. Changing a
						// number changes which potion drops.
						ItemStack is9 = new ItemStack(Material.POTION, 1, (short) 16430);
						b.getWorld().dropItemNaturally(b.getLocation(), is9);

						break;
					case 11:

						ItemStack is10 = new ItemStack(Material.POTION, 1, (short) 16417);
						b.getWorld().dropItemNaturally(b.getLocation(), is10);

						break;
					case 12:

						ItemStack is11 = new ItemStack(Material.POTION, 1, (short) 16421);
						b.getWorld().dropItemNaturally(b.getLocation(), is11);

						break;
					case 13:

						ItemStack is12 = new ItemStack(Material.POTION, 1, (short) 16424);
						b.getWorld().dropItemNaturally(b.getLocation(), is12);

						break;
					case 14:

						ItemStack is13 = new ItemStack(Material.POTION, 1, (short) 16393);
						b.getWorld().dropItemNaturally(b.getLocation(), is13);

						break;
					case 15:

						ItemStack is14 = new ItemStack(Material.POTION, 1, (short) 16427);
						b.getWorld().dropItemNaturally(b.getLocation(), is14);

						break;
					case 16:

						ItemStack is15 = new ItemStack(Material.POTION, 1, (short) 16460);
						b.getWorld().dropItemNaturally(b.getLocation(), is15);

						break;
					case 17:

						ItemStack is16 = new ItemStack(Material.POTION, 1, (short) 16428);
						b.getWorld().dropItemNaturally(b.getLocation(), is16);

						break;
					case 18:

						ItemStack is17 = new ItemStack(Material.POTION, 1, (short) 16420);
						b.getWorld().dropItemNaturally(b.getLocation(), is17);

						break;
					case 19:

						ItemStack is18 = new ItemStack(Material.POTION, 1, (short) 16388);
						b.getWorld().dropItemNaturally(b.getLocation(), is18);

						break;
					case 20:

						ItemStack is19 = new ItemStack(Material.STICK);
						ItemMeta im19 = is19.getItemMeta();
						im19.addEnchant(Enchantment.KNOCKBACK, 1, true);
						// DAMAGE_ALL is Bukkit's name for Sharpness, so this stick hits like a
						// level III sword with knockback.
						im19.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
						is19.setItemMeta(im19);
						b.getWorld().dropItemNaturally(b.getLocation(), is19);

						break;
					case 21:

						ItemStack is20 = new ItemStack(Material.GOLD_PICKAXE);
						ItemMeta im20 = is20.getItemMeta();
						// Fire Aspect 5 and Looting 5 (LOOT_BONUS_MOBS) are both above their
						// normal caps, which the true flag allows.
						im20.addEnchant(Enchantment.FIRE_ASPECT, 5, true);
						im20.addEnchant(Enchantment.MENDING, 1, true);
						im20.addEnchant(Enchantment.LOOT_BONUS_MOBS, 5, true);
						is20.setItemMeta(im20);
						b.getWorld().dropItemNaturally(b.getLocation(), is20);

						break;
					case 22:

						ItemStack is21 = new ItemStack(Material.IRON_AXE);
						ItemMeta im21 = is21.getItemMeta();
						im21.addEnchant(Enchantment.LURE, 1, true);
						im21.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
						is21.setItemMeta(im21);
						b.getWorld().dropItemNaturally(b.getLocation(), is21);

						break;
					case 23:

						ItemStack is22 = new ItemStack(Material.GOLD_BOOTS);
						ItemMeta im22 = is22.getItemMeta();
						im22.setDisplayName("§eLucky Boots");
						// DURABILITY is Unbreaking, PROTECTION_ENVIRONMENTAL is Protection and
						// PROTECTION_FALL is Feather Falling; all levels here exceed the normal
						// caps.
						im22.addEnchant(Enchantment.DURABILITY, 10, true);
						im22.addEnchant(Enchantment.THORNS, 5, true);
						im22.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
						im22.addEnchant(Enchantment.PROTECTION_FALL, 9, true);
						im22.addEnchant(Enchantment.PROTECTION_PROJECTILE, 6, true);
						is22.setItemMeta(im22);
						// Legacy durability counts damage already taken, not what remains, so
						// these boots start 88 points worn.
						is22.setDurability((short) 88);
						b.getWorld().dropItemNaturally(b.getLocation(), is22);

						break;
					case 24:

						ItemStack is23 = new ItemStack(Material.ARROW, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is23);

						break;
					case 25:

						ItemStack is24 = new ItemStack(Material.GOLD_BOOTS);
						ItemMeta im24 = is24.getItemMeta();
						im24.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
						is24.setItemMeta(im24);
						// Same rule as above: this pair starts 60 points worn, after its meta has
						// already been set.
						is24.setDurability((short) 60);
						b.getWorld().dropItemNaturally(b.getLocation(), is24);

						break;
					case 26:

						ItemStack is25 = new ItemStack(Material.EMERALD);
						b.getWorld().dropItemNaturally(b.getLocation(), is25);

						break;
					case 27:

						ItemStack is26 = new ItemStack(Material.GOLD_SWORD);
						b.getWorld().dropItemNaturally(b.getLocation(), is26);

						break;
					case 28:

						ItemStack is27 = new ItemStack(Material.LEATHER_CHESTPLATE);
						ItemMeta im27 = is27.getItemMeta();
						im27.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
						im27.addEnchant(Enchantment.THORNS, 10, true);
						is27.setItemMeta(im27);
						b.getWorld().dropItemNaturally(b.getLocation(), is27);

						break;
					case 29:

						ItemStack is28 = new ItemStack(Material.CHAINMAIL_LEGGINGS);
						ItemMeta im28 = is28.getItemMeta();
						im28.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 7, true);
						im28.addEnchant(Enchantment.THORNS, 1, true);
						is28.setItemMeta(im28);
						b.getWorld().dropItemNaturally(b.getLocation(), is28);

						break;
					case 30:

						ItemStack is29 = new ItemStack(Material.BOW);
						ItemMeta im29 = is29.getItemMeta();
						im29.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
						im29.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
						im29.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
						im29.addEnchant(Enchantment.MENDING, 1, true);
						is29.setItemMeta(im29);

						// This bow is never dropped. It goes into the skeleton's hand instead, so
						// the player only meets it as the weapon fired at them.
						Skeleton s = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						s.setCustomName("§e§lJIMMY");
						s.setCustomNameVisible(true);
						s.setSkeletonType(Skeleton.SkeletonType.STRAY);
						// Duration 356000 ticks is 17,800 seconds, about 4.9 hours at 20 ticks per
						// second. Amplifier 2 gives Speed III and 0 gives Regeneration I.
						s.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 2, true));
						s.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 356000, 0, true));
						EntityEquipment equip2 = s.getEquipment();
						equip2.setHelmet(new ItemStack(Material.GOLD_HELMET));
						equip2.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip2.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip2.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
						equip2.setItemInHand(is29);

						break;
					case 31:

						ItemStack is30 = new ItemStack(Material.POTION);
						// The effects mix harm and help. Durations of 600 ticks are 30 seconds and
						// those of 2400 ticks are 2 minutes; amplifier 4 on FAST_DIGGING gives
						// Haste V.
						PotionEffect ef30 = new PotionEffect(PotionEffectType.BLINDNESS, 600, 0, true);
						PotionEffect ef31 = new PotionEffect(PotionEffectType.INVISIBILITY, 2400, 0, true);
						PotionEffect ef32 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2400, 1, true);
						PotionEffect ef33 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1, true);
						PotionEffect ef34 = new PotionEffect(PotionEffectType.HUNGER, 2400, 1, true);
						PotionEffect ef35 = new PotionEffect(PotionEffectType.FAST_DIGGING, 2400, 4, true);
						PotionMeta m30 = (PotionMeta) is30.getItemMeta();
						m30.addCustomEffect(ef30, true);
						m30.addCustomEffect(ef31, true);
						m30.addCustomEffect(ef32, true);
						m30.addCustomEffect(ef33, true);
						m30.addCustomEffect(ef34, true);
						m30.addCustomEffect(ef35, true);
						m30.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
						m30.setDisplayName("§eOP Lucky Potion");
						is30.setItemMeta(m30);
						b.getWorld().dropItemNaturally(b.getLocation(), is30);

						break;
					case 32:

						// Cases 32 and 33 build the same drop, so a stack of 1 to 64 golden apples
						// comes out on 2 of the 83 rolls.
						ItemStack is31 = new ItemStack(Material.GOLDEN_APPLE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is31);

						break;
					case 33:

						ItemStack is32 = new ItemStack(Material.GOLDEN_APPLE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is32);

						break;
					case 34:

						ItemStack is33 = new ItemStack(Material.FISHING_ROD);
						ItemMeta m33 = is33.getItemMeta();
						m33.addEnchant(Enchantment.DURABILITY, 10, true);
						m33.addEnchant(Enchantment.LUCK, 1, true);
						m33.addEnchant(Enchantment.KNOCKBACK, 2, true);
						is33.setItemMeta(m33);
						b.getWorld().dropItemNaturally(b.getLocation(), is33);

						break;
					case 35:

						ItemStack is34 = new ItemStack(Material.FLINT_AND_STEEL);
						ItemMeta m34 = is34.getItemMeta();
						m34.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
						m34.addEnchant(Enchantment.DAMAGE_ALL, 6, true);
						// DAMAGE_UNDEAD is Smite. Enchantments on an item that is not a weapon
						// only work if the server applies them to whatever the item hits.
						m34.addEnchant(Enchantment.DAMAGE_UNDEAD, 10, true);
						is34.setItemMeta(m34);
						b.getWorld().dropItemNaturally(b.getLocation(), is34);

						break;
					case 36:

						ItemStack is36 = new ItemStack(Material.WOOD_SWORD);
						ItemMeta m36 = is36.getItemMeta();
						m36.addEnchant(Enchantment.FIRE_ASPECT, 10, true);
						m36.addEnchant(Enchantment.DAMAGE_ALL, 100, true);
						// Durability is set on the stack and the meta is applied after it. The
						// same ordering question arises anywhere durability and meta are both
						// changed on one stack.
						is36.setDurability((short) 58);
						is36.setItemMeta(m36);
						b.getWorld().dropItemNaturally(b.getLocation(), is36);

						break;
					case 37:

						ItemStack is37 = new ItemStack(Material.POTION);
						PotionEffect ef37 = new PotionEffect(PotionEffectType.REGENERATION, 600, 0, true);
						PotionEffect ef38 = new PotionEffect(PotionEffectType.HEALTH_BOOST, 2400, 2, true);
						PotionEffect ef39 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2400, 1, true);
						PotionEffect ef40 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1, true);
						PotionEffect ef42 = new PotionEffect(PotionEffectType.FAST_DIGGING, 2400, 4, true);
						PotionMeta m37 = (PotionMeta) is37.getItemMeta();
						m37.addCustomEffect(ef37, true);
						m37.addCustomEffect(ef38, true);
						m37.addCustomEffect(ef39, true);
						m37.addCustomEffect(ef40, true);
						m37.addCustomEffect(ef42, true);
						m37.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
						// Cases 37 and 38 share this display name and both hide their effects, so
						// a player cannot tell the helpful mix from the harmful one before
						// drinking.
						m37.setDisplayName("§eOP or NOT?");
						is37.setItemMeta(m37);
						b.getWorld().dropItemNaturally(b.getLocation(), is37);

						break;
					case 38:

						ItemStack is38 = new ItemStack(Material.POTION);
						// Wither, nausea (CONFUSION), Mining Fatigue V (SLOW_DIGGING amplifier 4)
						// and Slowness, softened only by 10 seconds of Regeneration II.
						PotionEffect ef43 = new PotionEffect(PotionEffectType.WITHER, 600, 0, true);
						PotionEffect ef44 = new PotionEffect(PotionEffectType.REGENERATION, 200, 1, true);
						PotionEffect ef45 = new PotionEffect(PotionEffectType.CONFUSION, 1200, 0, true);
						PotionEffect ef46 = new PotionEffect(PotionEffectType.SLOW_DIGGING, 600, 4, true);
						PotionEffect ef47 = new PotionEffect(PotionEffectType.SLOW, 2400, 0, true);
						PotionMeta m38 = (PotionMeta) is38.getItemMeta();
						m38.addCustomEffect(ef43, true);
						m38.addCustomEffect(ef44, true);
						m38.addCustomEffect(ef45, true);
						m38.addCustomEffect(ef46, true);
						m38.addCustomEffect(ef47, true);
						m38.setDisplayName("§eOP or NOT?");
						m38.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
						is38.setItemMeta(m38);
						b.getWorld().dropItemNaturally(b.getLocation(), is38);

						break;
					case 39:

						// Ten sheep spawn at the player's location. Each gets the same custom name
						// with the floating label turned off, so the name is set on the entity but
						// not shown above it.
						Sheep sh1 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh2 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh3 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh4 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh5 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh6 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh7 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh8 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh9 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh10 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						sh1.setCustomName("jeb_");
						sh1.setCustomNameVisible(false);
						sh2.setCustomName("jeb_");
						sh2.setCustomNameVisible(false);
						sh3.setCustomName("jeb_");
						sh3.setCustomNameVisible(false);
						sh4.setCustomName("jeb_");
						sh4.setCustomNameVisible(false);
						sh5.setCustomName("jeb_");
						sh5.setCustomNameVisible(false);
						sh6.setCustomName("jeb_");
						sh6.setCustomNameVisible(false);
						sh7.setCustomName("jeb_");
						sh7.setCustomNameVisible(false);
						sh8.setCustomName("jeb_");
						sh8.setCustomNameVisible(false);
						sh9.setCustomName("jeb_");
						sh9.setCustomNameVisible(false);
						sh10.setCustomName("jeb_");
						sh10.setCustomNameVisible(false);

						break;
					case 40: 

						// The only outcome with no drop or spawn. Just the breaking player
						// receives the message.
						p.sendMessage("§c§oNothing...");

						break;
					case 41:

						// Sixteen wool stacks with data values 0 through 15, each from 1 to 64
						// items, so this roll drops between 16 and 1024 wool in total.
						ItemStack is39 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 0);
						ItemStack is40 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 1);
						ItemStack is41 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 2);
						ItemStack is42 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 3);
						ItemStack is43 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 4);
						ItemStack is44 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 5);
						ItemStack is45 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 6);
						ItemStack is46 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 7);
						ItemStack is47 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 8);
						ItemStack is48 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 9);
						ItemStack is49 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 10);
						ItemStack is50 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 11);
						ItemStack is51 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 12);
						ItemStack is52 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 13);
						ItemStack is53 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 14);
						ItemStack is54 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 15);
						b.getWorld().dropItemNaturally(b.getLocation(), is39);
						b.getWorld().dropItemNaturally(b.getLocation(), is40);
						b.getWorld().dropItemNaturally(b.getLocation(), is41);
						b.getWorld().dropItemNaturally(b.getLocation(), is42);
						b.getWorld().dropItemNaturally(b.getLocation(), is43);
						b.getWorld().dropItemNaturally(b.getLocation(), is44);
						b.getWorld().dropItemNaturally(b.getLocation(), is45);
						b.getWorld().dropItemNaturally(b.getLocation(), is46);
						b.getWorld().dropItemNaturally(b.getLocation(), is47);
						b.getWorld().dropItemNaturally(b.getLocation(), is48);
						b.getWorld().dropItemNaturally(b.getLocation(), is49);
						b.getWorld().dropItemNaturally(b.getLocation(), is50);
						b.getWorld().dropItemNaturally(b.getLocation(), is51);
						b.getWorld().dropItemNaturally(b.getLocation(), is52);
						b.getWorld().dropItemNaturally(b.getLocation(), is53);
						b.getWorld().dropItemNaturally(b.getLocation(), is54);


						break;
					case 42:

						ItemStack is55 = new ItemStack(Material.NETHER_STAR);
						b.getWorld().dropItemNaturally(b.getLocation(), is55);

						break;
					case 43:

						// Cases 24 and 44 both drop 1 to 64 arrows, giving plain arrows two rolls
						// out of 83.
						ItemStack is56 = new ItemStack(Material.RED_MUSHROOM, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is56);

						break;
					case 44:

						ItemStack is57 = new ItemStack(Material.ARROW, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is57);

						break;
					case 45:

						ItemStack is58 = new ItemStack(Material.GOLD_BLOCK, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is58);

						break;
					case 46:

						ItemStack is59 = new ItemStack(Material.IRON_INGOT, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is59);

						break;
					case 47:

						ItemStack is60 = new ItemStack(Material.EGG, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is60);

						break;
					case 48:

						ItemStack is61 = new ItemStack(Material.SNOW_BALL, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is61);

						break;
					case 49:

						// Raw fish with data value 3, in a stack of 1 to 64.
						ItemStack is62 = new ItemStack(Material.RAW_FISH, RandomAmount(64) + 1, (short) 3);
						b.getWorld().dropItemNaturally(b.getLocation(), is62);

						break;
					case 50:

						ItemStack is63 = new ItemStack(Material.BONE);
						ItemMeta im63 = is63.getItemMeta();
						im63.setDisplayName("§eHit me!");
						// Looting 10 on a bone, with a display name inviting the player to use it.
						im63.addEnchant(Enchantment.LOOT_BONUS_MOBS, 10, true);
						is63.setItemMeta(im63);
						b.getWorld().dropItemNaturally(b.getLocation(), is63);

						break;
					case 51:

						// Three identical skeletons spawn at the player. SPEED amplifier 9 is
						// Speed X and DAMAGE_RESISTANCE amplifier 1 is Resistance II, each lasting
						// about 4.9 hours.
						Skeleton s1 = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						s1.setSkeletonType(Skeleton.SkeletonType.WITHER);
						s1.setCustomName("§e§lSpeedy");
						s1.setCustomNameVisible(true);
						s1.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 9, true));
						s1.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 356000, 1, true));
						EntityEquipment equip3 = s1.getEquipment();
						equip3.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						equip3.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip3.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip3.setBoots(new ItemStack(Material.IRON_BOOTS));

						Skeleton s2 = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						s2.setCustomName("§e§lSpeedy");
						s2.setCustomNameVisible(true);
						s2.setSkeletonType(Skeleton.SkeletonType.WITHER);
						s2.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 9, true));
						s2.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 356000, 1, true));
						EntityEquipment equip4 = s2.getEquipment();
						equip4.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						equip4.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip4.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip4.setBoots(new ItemStack(Material.IRON_BOOTS));

						Skeleton s3 = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						s3.setCustomName("§e§lSpeedy");
						s3.setCustomNameVisible(true);
						s3.setSkeletonType(Skeleton.SkeletonType.WITHER);
						s3.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 9, true));
						s3.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 356000, 1, true));
						EntityEquipment equip5 = s3.getEquipment();
						equip5.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						equip5.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip5.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip5.setBoots(new ItemStack(Material.IRON_BOOTS));

						break;
					case 52:

						// Tipped arrows apply their custom effect to whatever they hit. Here 100
						// ticks is 5 seconds and amplifier 1 gives Poison II, for a stack of 1 to
						// 64 arrows.
						ItemStack is64 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im64 = (PotionMeta) is64.getItemMeta();
						im64.addCustomEffect(new PotionEffect(PotionEffectType.POISON, 100, 1, true), true);
						is64.setItemMeta(im64);
						b.getWorld().dropItemNaturally(b.getLocation(), is64);

						break;
					case 53:

						ItemStack is65 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im65 = (PotionMeta) is65.getItemMeta();
						im65.addCustomEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1, true), true);
						is65.setItemMeta(im65);
						b.getWorld().dropItemNaturally(b.getLocation(), is65);

						break;
					case 54:

						// Shield with Protection II. Case 67 drops a plain shield without
						// enchantments.
						ItemStack is66 = new ItemStack(Material.SHIELD);
						ItemMeta im66 = is66.getItemMeta();
						im66.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
						is66.setItemMeta(im66);
						b.getWorld().dropItemNaturally(b.getLocation(), is66);

						break;
					case 55:

						ItemStack is67 = new ItemStack(Material.CHORUS_FLOWER, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is67);

						break;
					case 56:

						ItemStack is68 = new ItemStack(Material.ELYTRA);
						b.getWorld().dropItemNaturally(b.getLocation(), is68);

						break;
					case 57:

						ItemStack is69 = new ItemStack(Material.BOW);
						ItemMeta im69 = is69.getItemMeta();
						im69.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
						im69.addEnchant(Enchantment.ARROW_FIRE, 1, true);
						// Cases 57 to 60 share this name and hide their enchantments, so all four
						// look the same although their power ranges from Power II with Flame to
						// Power X with Infinity and Mending.
						im69.setDisplayName("§5Mystery Bow");
						im69.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is69.setItemMeta(im69);
						b.getWorld().dropItemNaturally(b.getLocation(), is69);

						break;
					case 58:

						ItemStack is70 = new ItemStack(Material.BOW);
						ItemMeta im70 = is70.getItemMeta();
						im70.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
						im70.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
						im70.addEnchant(Enchantment.MENDING, 1, true);
						im70.setDisplayName("§5Mystery Bow");
						im70.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is70.setItemMeta(im70);
						b.getWorld().dropItemNaturally(b.getLocation(), is70);

						break;
					case 59:

						ItemStack is71 = new ItemStack(Material.BOW);
						ItemMeta im71 = is71.getItemMeta();
						im71.addEnchant(Enchantment.ARROW_FIRE, 5, true);
						im71.addEnchant(Enchantment.MENDING, 1, true);
						im71.addEnchant(Enchantment.ARROW_KNOCKBACK, 3, true);
						im71.setDisplayName("§5Mystery Bow");
						im71.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is71.setItemMeta(im71);
						b.getWorld().dropItemNaturally(b.getLocation(), is71);

						break;
					case 60:

						ItemStack is72 = new ItemStack(Material.BOW);
						ItemMeta im72 = is72.getItemMeta();
						im72.addEnchant(Enchantment.ARROW_DAMAGE, 10, true);
						im72.addEnchant(Enchantment.ARROW_FIRE, 3, true);
						im72.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
						im72.addEnchant(Enchantment.MENDING, 1, true);
						im72.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
						im72.setDisplayName("§5Mystery Bow");
						im72.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is72.setItemMeta(im72);
						b.getWorld().dropItemNaturally(b.getLocation(), is72);

						break;
					case 61:

						// Eight nether-themed stacks, each with its own roll of 1 to 64, so 8 to
						// 512 items drop together.
						ItemStack is73 = new ItemStack(Material.MAGMA, RandomAmount(64) + 1);
						ItemStack is74 = new ItemStack(Material.NETHER_WART_BLOCK, RandomAmount(64) + 1);
						ItemStack is75 = new ItemStack(Material.RED_NETHER_BRICK, RandomAmount(64) + 1);
						ItemStack is76 = new ItemStack(Material.SOUL_SAND, RandomAmount(64) + 1);
						ItemStack is78 = new ItemStack(Material.NETHERRACK, RandomAmount(64) + 1);
						ItemStack is79 = new ItemStack(Material.NETHER_BRICK, RandomAmount(64) + 1);
						ItemStack is80 = new ItemStack(Material.NETHER_BRICK_ITEM, RandomAmount(64) + 1);
						ItemStack is81 = new ItemStack(Material.QUARTZ_ORE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is73);
						b.getWorld().dropItemNaturally(b.getLocation(), is74);
						b.getWorld().dropItemNaturally(b.getLocation(), is75);
						b.getWorld().dropItemNaturally(b.getLocation(), is76);
						b.getWorld().dropItemNaturally(b.getLocation(), is78);
						b.getWorld().dropItemNaturally(b.getLocation(), is79);
						b.getWorld().dropItemNaturally(b.getLocation(), is80);
						b.getWorld().dropItemNaturally(b.getLocation(), is81);

						break;
					case 62:

						ItemStack is82 = new ItemStack(Material.BONE_BLOCK, RandomAmount(64) + 1);
						ItemStack is83 = new ItemStack(Material.BONE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is82);
						b.getWorld().dropItemNaturally(b.getLocation(), is83);

						break;
					case 63:

						// Both amounts here are fixed: one skull with data value 5 and five bowls
						// of beetroot soup, without RandomAmount.
						ItemStack is84 = new ItemStack(Material.SKULL_ITEM, 1, (short) 5);
						ItemStack is85 = new ItemStack(Material.BEETROOT_SOUP, 5);
						b.getWorld().dropItemNaturally(b.getLocation(), is84);
						b.getWorld().dropItemNaturally(b.getLocation(), is85);

						break;
					case 64:

						// Nine end-themed stacks, each sized independently from 1 to 64.
						ItemStack is86 = new ItemStack(Material.PURPUR_STAIRS, RandomAmount(64) + 1);
						ItemStack is87 = new ItemStack(Material.PURPUR_BLOCK, RandomAmount(64) + 1);
						ItemStack is88 = new ItemStack(Material.PURPUR_PILLAR, RandomAmount(64) + 1);
						ItemStack is89 = new ItemStack(Material.PURPUR_SLAB, RandomAmount(64) + 1);
						ItemStack is90 = new ItemStack(Material.END_BRICKS, RandomAmount(64) + 1);
						ItemStack is91 = new ItemStack(Material.CHORUS_PLANT, RandomAmount(64) + 1);
						ItemStack is92 = new ItemStack(Material.END_ROD, RandomAmount(64) + 1);
						ItemStack is93 = new ItemStack(Material.CHORUS_FLOWER, RandomAmount(64) + 1);
						ItemStack is94 = new ItemStack(Material.ENDER_STONE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is86);
						b.getWorld().dropItemNaturally(b.getLocation(), is87);
						b.getWorld().dropItemNaturally(b.getLocation(), is88);
						b.getWorld().dropItemNaturally(b.getLocation(), is89);
						b.getWorld().dropItemNaturally(b.getLocation(), is90);
						b.getWorld().dropItemNaturally(b.getLocation(), is91);
						b.getWorld().dropItemNaturally(b.getLocation(), is92);
						b.getWorld().dropItemNaturally(b.getLocation(), is93);
						b.getWorld().dropItemNaturally(b.getLocation(), is94);

						break;
					case 65:

						// PRISMARINE uses data values 0, 1 and 2 for its three variants, each
						// rolled separately alongside the lantern, shard and crystal stacks.
						ItemStack is95 = new ItemStack(Material.SEA_LANTERN, RandomAmount(64) + 1);
						ItemStack is96 = new ItemStack(Material.PRISMARINE, RandomAmount(64) + 1);
						ItemStack is97 = new ItemStack(Material.PRISMARINE, RandomAmount(64) + 1, (short) 1);
						ItemStack is98 = new ItemStack(Material.PRISMARINE, RandomAmount(64) + 1, (short) 2);
						ItemStack is99 = new ItemStack(Material.PRISMARINE_SHARD, RandomAmount(64) + 1);
						ItemStack is100 = new ItemStack(Material.PRISMARINE_CRYSTALS, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is95);
						b.getWorld().dropItemNaturally(b.getLocation(), is96);
						b.getWorld().dropItemNaturally(b.getLocation(), is97);
						b.getWorld().dropItemNaturally(b.getLocation(), is98);
						b.getWorld().dropItemNaturally(b.getLocation(), is99);
						b.getWorld().dropItemNaturally(b.getLocation(), is100);

						break;
					case 66:

						// Six stone and brick stacks. SMOOTH_BRICK uses data values 1, 2 and 3, so
						// value 0 is not part of this drop.
						ItemStack is101 = new ItemStack(Material.COBBLESTONE, RandomAmount(64) + 1);
						ItemStack is102 = new ItemStack(Material.MOSSY_COBBLESTONE, RandomAmount(64) + 1);
						ItemStack is105 = new ItemStack(Material.IRON_FENCE, RandomAmount(64) + 1);
						ItemStack is106 = new ItemStack(Material.SMOOTH_BRICK, RandomAmount(64) + 1, (short) 1);
						ItemStack is107 = new ItemStack(Material.SMOOTH_BRICK, RandomAmount(64) + 1, (short) 2);
						ItemStack is108 = new ItemStack(Material.SMOOTH_BRICK, RandomAmount(64) + 1, (short) 3);
						b.getWorld().dropItemNaturally(b.getLocation(), is101);
						b.getWorld().dropItemNaturally(b.getLocation(), is102);
						b.getWorld().dropItemNaturally(b.getLocation(), is105);
						b.getWorld().dropItemNaturally(b.getLocation(), is106);
						b.getWorld().dropItemNaturally(b.getLocation(), is107);
						b.getWorld().dropItemNaturally(b.getLocation(), is108);

						break;
					case 67:

						ItemStack is109 = new ItemStack(Material.SHIELD);
						b.getWorld().dropItemNaturally(b.getLocation(), is109);

						break;
					case 68:

						ItemStack is110 = new ItemStack(Material.SPECTRAL_ARROW, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is110);

						break;
					case 69:

						ItemStack is111 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im111 = (PotionMeta) is111.getItemMeta();
						// HARM is instant damage, so its one-tick duration is enough. Amplifier 3
						// gives level IV on each arrow hit.
						im111.addCustomEffect(new PotionEffect(PotionEffectType.HARM, 1, 3, true), true);
						is111.setItemMeta(im111);
						b.getWorld().dropItemNaturally(b.getLocation(), is111);

						break;
					case 70:

						ItemStack is112 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im112 = (PotionMeta) is112.getItemMeta();
						im112.addCustomEffect(new PotionEffect(PotionEffectType.WEAKNESS, 100, 1, true), true);
						is112.setItemMeta(im112);
						b.getWorld().dropItemNaturally(b.getLocation(), is112);

						break;
					case 71:

						ItemStack is113 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im113 = (PotionMeta) is113.getItemMeta();
						im113.addCustomEffect(new PotionEffect(PotionEffectType.POISON, 100, 2, true), true);
						is113.setItemMeta(im113);
						b.getWorld().dropItemNaturally(b.getLocation(), is113);

						break;
					case 72:

						ItemStack is114 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im114 = (PotionMeta) is114.getItemMeta();
						// INCREASE_DAMAGE is Strength. Like every tipped arrow here, it applies to
						// whatever the arrow strikes.
						im114.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 1, true), true);
						is114.setItemMeta(im114);
						b.getWorld().dropItemNaturally(b.getLocation(), is114);

						break;
					case 73:

						ItemStack is115 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im115 = (PotionMeta) is115.getItemMeta();
						// The Regeneration, Jump Boost and Speed arrows in cases 73 to 77 last 100
						// ticks, 5 seconds. They differ only in effect type and in amplifier 1 or
						// 2, giving level II or III.
						im115.addCustomEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2, true), true);
						is115.setItemMeta(im115);
						b.getWorld().dropItemNaturally(b.getLocation(), is115);

						break;
					case 74:

						ItemStack is116 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im116 = (PotionMeta) is116.getItemMeta();
						im116.addCustomEffect(new PotionEffect(PotionEffectType.JUMP, 100, 2, true), true);
						is116.setItemMeta(im116);
						b.getWorld().dropItemNaturally(b.getLocation(), is116);

						break;
					case 75:

						ItemStack is117 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im117 = (PotionMeta) is117.getItemMeta();
						im117.addCustomEffect(new PotionEffect(PotionEffectType.JUMP, 100, 1, true), true);
						is117.setItemMeta(im117);
						b.getWorld().dropItemNaturally(b.getLocation(), is117);

						break;
					case 76:

						ItemStack is118 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im118 = (PotionMeta) is118.getItemMeta();
						im118.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1, true), true);
						is118.setItemMeta(im118);
						b.getWorld().dropItemNaturally(b.getLocation(), is118);

						break;
					case 77:

						ItemStack is119 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im119 = (PotionMeta) is119.getItemMeta();
						im119.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2, true), true);
						is119.setItemMeta(im119);
						b.getWorld().dropItemNaturally(b.getLocation(), is119);

						break;
					case 78:

						// Two ice stacks, each sized from 1 to 64.
						ItemStack is120 = new ItemStack(Material.ICE, RandomAmount(64) + 1);
						ItemStack is121 = new ItemStack(Material.PACKED_ICE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is120);
						b.getWorld().dropItemNaturally(b.getLocation(), is121);

						break;
					case 79:

						ItemStack is122 = new ItemStack(Material.COAL, RandomAmount(64) + 1);
						// COAL with data value 1 is a separate stack from plain coal. The ore and
						// block are rolled independently as well.
						ItemStack is123 = new ItemStack(Material.COAL, RandomAmount(64) + 1, (short) 1);
						ItemStack is124 = new ItemStack(Material.COAL_ORE, RandomAmount(64) + 1);
						ItemStack is125 = new ItemStack(Material.COAL_BLOCK, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is122);
						b.getWorld().dropItemNaturally(b.getLocation(), is123);
						b.getWorld().dropItemNaturally(b.getLocation(), is124);
						b.getWorld().dropItemNaturally(b.getLocation(), is125);

						break;
					case 80: 

						// Skull with data value 3, whose SkullMeta owner is set to a fixed player
						// name so the head shows that name's skin.
						ItemStack is126 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta im126 = (SkullMeta) is126.getItemMeta();
						im126.setOwner("LuckyHeadOwner");
						im126.setDisplayName("§5§lLuckyHeadOwner");
						is126.setItemMeta(im126);
						// This is the only spawn placed at the block instead of the player. The
						// armor stand wears the named head together with mixed armor and drops
						// nothing on its own here.
						ArmorStand stand = (ArmorStand) p.getWorld().spawnEntity(b.getLocation(), EntityType.ARMOR_STAND);
						stand.setHelmet(is126);
						stand.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
						stand.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						stand.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
						break;
					case 81:

						// Five skull stacks with data values 0, 1, 2, 4 and 5. Value 3 is used
						// only by the owned head in case 80.
						ItemStack is127 = new ItemStack(Material.SKULL_ITEM, RandomAmount(64) + 1);
						ItemStack is128 = new ItemStack(Material.SKULL_ITEM, RandomAmount(64) + 1, (short) 1);
						ItemStack is129 = new ItemStack(Material.SKULL_ITEM, RandomAmount(64) + 1, (short) 2);
						ItemStack is130 = new ItemStack(Material.SKULL_ITEM, RandomAmount(64) + 1, (short) 4);
						ItemStack is131 = new ItemStack(Material.SKULL_ITEM, RandomAmount(64) + 1, (short) 5);
						b.getWorld().dropItemNaturally(b.getLocation(), is127);
						b.getWorld().dropItemNaturally(b.getLocation(), is128);
						b.getWorld().dropItemNaturally(b.getLocation(), is129);
						b.getWorld().dropItemNaturally(b.getLocation(), is130);
						b.getWorld().dropItemNaturally(b.getLocation(), is131);

						break;
					case 82: 
						// Ten flower stacks. RED_ROSE uses data values 0 through 8, each sized
						// from 1 to 64, so between 10 and 640 flowers drop.
						ItemStack is132 = new ItemStack(Material.YELLOW_FLOWER, RandomAmount(64) + 1);
						ItemStack is133 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1);
						ItemStack is134 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 1);
						ItemStack is135 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 2);
						ItemStack is136 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 3);
						ItemStack is137 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 4);
						ItemStack is138 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 5);
						ItemStack is139 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 6);
						ItemStack is140 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 7);
						ItemStack is141 = new ItemStack(Material.RED_ROSE, RandomAmount(64) + 1, (short) 8);
						b.getWorld().dropItemNaturally(b.getLocation(), is132);
						b.getWorld().dropItemNaturally(b.getLocation(), is133);
						b.getWorld().dropItemNaturally(b.getLocation(), is134);
						b.getWorld().dropItemNaturally(b.getLocation(), is135);
						b.getWorld().dropItemNaturally(b.getLocation(), is136);
						b.getWorld().dropItemNaturally(b.getLocation(), is137);
						b.getWorld().dropItemNaturally(b.getLocation(), is138);
						b.getWorld().dropItemNaturally(b.getLocation(), is139);
						b.getWorld().dropItemNaturally(b.getLocation(), is140);
						b.getWorld().dropItemNaturally(b.getLocation(), is141);
						break;
					}
				} else {

					// The break is blocked only when this option is true. When it is false,
					// breaking non-sponge blocks is left to other handlers.
					if(pl.getConfig().getBoolean("World Protection.Break Blocks") == true) { 

						if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {

							// The break is cancelled first and only re-allowed when both
							// conditions hold. A survival player with the build permission, or a
							// creative player without it, stays blocked. The world test here
							// repeats the check already made on entry to this branch.
							e.setCancelled(true);
							if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE) {

								// Un-cancelling also overrides a cancellation set by any earlier
								// handler, so a permitted creative builder can always break
								// non-sponge blocks in this world.
								e.setCancelled(false);

							}

						} else {

							e.setCancelled(false);

						}
					}
				}
			} 

		} else {

			// With lucky blocks off, this rule covers every block type, sponge included, because
			// no material check happens on this path.
			if(pl.getConfig().getBoolean("World Protection.Break Blocks") == true) { 

				// Unlike the lucky-block branch, the world has not been checked yet on this path,
				// so this test decides whether protection applies at all.
				if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {

					// Same cancel-then-allow order as above: the break is blocked by default and
					// only the build permission together with creative mode reopens it.
					e.setCancelled(true);
					if(p.hasPermission("SkyPvP.Build") && p.getGameMode() == GameMode.CREATIVE) {

						e.setCancelled(false);

					}

				} else {

					// Outside the configured world the break is explicitly allowed. This would
					// undo a cancellation made by a handler that ran earlier for the same event.
					e.setCancelled(false);

				}

			}

		}
	}
}

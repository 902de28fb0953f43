// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	private final List<PotionEffect> effects = new ArrayList<>();

	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		// Without overwrite a same-type effect is still added, where Bukkit refuses it.
		effects.removeIf(e -> overwrite && e.getType() == effect.getType());
		return effects.add(effect);
	}
}

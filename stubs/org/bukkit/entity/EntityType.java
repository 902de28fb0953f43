// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND(ArmorStand.class), ARROW(Arrow.class), BLAZE(Blaze.class), ITEM_FRAME(ItemFrame.class),
	SHEEP(Sheep.class), SKELETON(Skeleton.class), VILLAGER(Villager.class), ZOMBIE(Zombie.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}

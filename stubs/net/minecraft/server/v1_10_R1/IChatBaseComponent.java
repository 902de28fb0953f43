// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package net.minecraft.server.v1_10_R1;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A chat text; only its plain text is kept. */
public class IChatBaseComponent {
	final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	public static class ChatSerializer {
		/** Reads a JSON text such as {"text": "Hi"}; JSON is YAML, so SnakeYAML parses it. */
		public static IChatBaseComponent a(String json) {
			Map<?, ?> map = new Yaml().load(json);
			// Drops "extra" and styles, unlike Minecraft.
			return new IChatBaseComponent(String.valueOf(map.get("text")));
		}
	}
}

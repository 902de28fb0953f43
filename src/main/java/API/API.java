package API;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends title and subtitle to one player over NMS packets, so it works only on the v1_10_R1 server
 * build this class imports.
 */
public class API {
/**
 * Sends the title with timing fadein/stay/fadeout and the subtitle with fadein1/stay1/fadeout1.
 * All times are in ticks.
 */
public static void sendTitle(Player p, String t, int fadein, int stay, int fadeout, String t1, int fadein1, int stay1, int fadeout1){

	String title = t;
	String subtitle = t1;
	// Null text becomes an empty string so the JSON built below stays well formed.
	if(title == null)
		title = "";
	if(subtitle == null)
		subtitle = "";
	// A backslash or quote in the text is escaped so the JSON string holds the text as it stands.
	title = title.replace("\\", "\\\\").replace("\"", "\\\"");
	subtitle = subtitle.replace("\\", "\\\\").replace("\"", "\\\"");
	// The cast fails with ClassCastException for any Player that is not a CraftBukkit player.
	PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;
	// The text is wrapped as a JSON text component, so "Hi" becomes {"text": "Hi"} before it is
	// parsed.
	IChatBaseComponent titleComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\"}");
	IChatBaseComponent subtitleComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
	PacketPlayOutTitle titletimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, titleComponent, fadein, stay, fadeout);
	PacketPlayOutTitle subtitletimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitleComponent, fadein1, stay1, fadeout1);
	PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleComponent);
	PacketPlayOutTitle subtitelPacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleComponent);
	// The TIMES packets go before TITLE and SUBTITLE so the fade and stay ticks are in place when
	// the text appears. The client keeps one timing for both lines, the last one sent: the title's.
	Connection.sendPacket(subtitletimes);
	Connection.sendPacket(titletimes);
	Connection.sendPacket(titlePacket);
	Connection.sendPacket(subtitelPacket);
	}

/**
 * Sends msg once to the action bar. Null is sent as an empty bar, and the text is escaped the same
 * way as in sendTitle.
 */
public static void sendActionBar(Player p, String msg){
	
	String Msg = msg;
	if(Msg == null)
		Msg = "";
	// Backslashes are doubled before quotes are escaped, so the backslash added in front of a
	// quote is not doubled again.
	Msg = Msg.replace("\\", "\\\\").replace("\"", "\\\"");
	PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;
	  
	IChatBaseComponent ABchat = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + Msg + "\"}");
	// Chat type byte 2 puts the message in the action bar, not the chat box.
	PacketPlayOutChat ABpacket = new PacketPlayOutChat(ABchat, (byte) 2);
	Connection.sendPacket(ABpacket);
	}
}

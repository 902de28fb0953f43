/*
 * Renders a per-player sidebar with kills, deaths, a kill/death ratio and the online/maximum
 * player count. The constructor stores the plugin in a static field so the static updateScoreboard
 * can read config text, so it must run before any update. Each call builds a new board, fills
 * seven fixed rows and assigns it to the player, with counts read from SQL_Stats or StatsListener
 * according to Config.Use MySQL.
 */
package Listeners;

import Main.Main_2;

import MySQL_Database.SQL_Stats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Builds a fresh sidebar for one player from config text and their kill/death counts, read from
 * MySQL or the local stats depending on Config.Use MySQL.
 */
public class StatsScoreboardListener implements Listener {
	
	/**
	 * Static so updateScoreboard can reach the config without an instance; set only by the
	 * constructor.
	 */
	private static Main_2 pl;
	
	/**
	 * Shared by all calls and players; each update overwrites it with that player's new board
	 * before assigning it.
	 */
	private static Scoreboard board;
	
	public StatsScoreboardListener(Main_2 main){
		pl = main;
	}

	public static void updateScoreboard(Player p){
		
		// The title puts the player's name in place of [P]; every config string turns & into § so
		// colour codes render.
		String ScoreName = pl.getConfig().getString("Scoreboard.Title").replace("[P]", p.getName()).replace("&", "§");
		
		String Score6 = pl.getConfig().getString("Scoreboard.ScoreSix Kills").replace("&", "§");
        String Score4 = pl.getConfig().getString("Scoreboard.ScoreFour Deaths").replace("&", "§");
        String Score2 = pl.getConfig().getString("Scoreboard.ScoreTwo KD").replace("&", "§");
        String Score0 = pl.getConfig().getString("Scoreboard.ScoreZero Players").replace("&", "§");
		
        // A fresh board per call keeps old rows from lingering, since entries are keyed by their
        // text and a changed count is a new entry.
        board = Bukkit.getScoreboardManager().getNewScoreboard();
	  	Objective obj = board.registerNewObjective("aaa", "bbb");
	  	obj.setDisplaySlot(DisplaySlot.SIDEBAR);
	  	obj.setDisplayName(ScoreName);
	   
	   
	  	if(!(pl.getConfig().getBoolean("Config.Use MySQL"))){
	    
	  		int kills = StatsListener.getKills(p.getUniqueId());
	  		int deaths = StatsListener.getDeaths(p.getUniqueId());
	    
	  		int onpl = Bukkit.getOnlinePlayers().size();
	  		int maxpl = Bukkit.getMaxPlayers();
	   
	  		// Rounds to two decimals: 7 kills and 3 deaths give 2.333..., times 100 is 233.33,
	  		// rounded to 233, divided back to 2.33.
	  		double kd = (double) kills / deaths;
	  		kd = kd * 100;
	  		kd = Math.round(kd);
	  		kd = kd /100D;

	  		// With no deaths the computed ratio is ignored and the K/D row shows kills as a
	  		// double, so 5 kills reads 5.0.
	  		if(deaths == 0){
	   
	  			Score six = obj.getScore(Score6 + kills);
	  			// Spacer rows use one, three and two spaces because identical entry text would
	  			// collapse into a single row.
	  			Score five = obj.getScore(" ");
	  			Score four = obj.getScore(Score4 + "0");
	  			Score three = obj.getScore("   ");
	  			Score two = obj.getScore(Score2 + ((double) kills));
	  			Score one = obj.getScore("  ");
	  			Score zero = obj.getScore(Score0 + "§a" + onpl + "§8/§c" + maxpl);
	   
	  			// The sidebar sorts by score descending, so 6 puts the kills row at the top and 0
	  			// puts the player count at the bottom.
	  			six.setScore(6);
	  			five.setScore(5);
	  			four.setScore(4);
	  			three.setScore(3);
	  			two.setScore(2);
	  			one.setScore(1);
	  			zero.setScore(0);
	  		}else{
	   
	  			Score six = obj.getScore(Score6 + kills);
	  			Score five = obj.getScore(" ");
	  			Score four = obj.getScore(Score4 + deaths);
	  			Score three = obj.getScore("   ");
	  			Score two = obj.getScore(Score2 + kd);
	  			Score one = obj.getScore("  ");
	  			Score zero = obj.getScore(Score0 + "§a" + onpl + "§8/§c" + maxpl);
	   
	  			six.setScore(6);
	  			five.setScore(5);
	  			four.setScore(4);
	  			three.setScore(3);
	  			two.setScore(2);
	  			one.setScore(1);
	  			zero.setScore(0);
	  		}
	  		p.setScoreboard(board);
	  	}else{
	  		
	    	
	  		// SQL_Stats takes the UUID as a string, while StatsListener takes the UUID itself.
	  		int kills = SQL_Stats.getKills(p.getUniqueId().toString());
	  		int deaths = SQL_Stats.getDeaths(p.getUniqueId().toString());
	    
	  		int onpl = Bukkit.getOnlinePlayers().size();
	  		int maxpl = Bukkit.getMaxPlayers();
	   
	  		double kd = (double) kills / deaths;
	  		kd = kd * 100;
	  		kd = Math.round(kd);
	  		kd = kd /100D;

	  		if(deaths == 0){
	   
	  			Score six = obj.getScore(Score6 + kills);
	  			Score five = obj.getScore(" ");
	  			Score four = obj.getScore(Score4 + "0");
	  			Score three = obj.getScore("   ");
	  			Score two = obj.getScore(Score2 + ((double) kills));
	  			Score one = obj.getScore("  ");
	  			Score zero = obj.getScore(Score0 + "§a" + onpl + "§8/§c" + maxpl);
	   
	  			six.setScore(6);
	  			five.setScore(5);
	  			four.setScore(4);
	  			three.setScore(3);
	  			two.setScore(2);
	  			one.setScore(1);
	  			zero.setScore(0);
	  		}else{
	   
	  			Score six = obj.getScore(Score6 + kills);
	  			Score five = obj.getScore(" ");
	  			Score four = obj.getScore(Score4 + deaths);
	  			Score three = obj.getScore("   ");
	  			Score two = obj.getScore(Score2 + kd);
	  			Score one = obj.getScore("  ");
	  			Score zero = obj.getScore(Score0 + "§a" + onpl + "§8/§c" + maxpl);
	   
	  			six.setScore(6);
	  			five.setScore(5);
	  			four.setScore(4);
	  			three.setScore(3);
	  			two.setScore(2);
	  			one.setScore(1);
	  			zero.setScore(0);
	  		}
	  		p.setScoreboard(board);
	  	}
	
	}
	
}

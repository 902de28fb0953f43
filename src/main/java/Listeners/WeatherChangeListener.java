/*
 * Cancels every weather change while World Protection.Weather is false and explicitly allows it
 * otherwise, reading the flag afresh on each event.
 */
package Listeners;

import Main.Main_2;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChangeListener implements Listener {
	
	private Main_2 pl;
	
	public WeatherChangeListener(Main_2 main){
		pl = main;
	}
	
	@EventHandler
	public void on(WeatherChangeEvent e){
		if(pl.getConfig().getBoolean("World Protection.Weather") == false){
			e.setCancelled(true);
		}else{
			e.setCancelled(false);
		}
	}
	
}

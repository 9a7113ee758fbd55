// Stand-in for the keepaway game's BotController type: the game itself is not part of this project.
package com.torlerix.keepaway;

import java.awt.Color;

public interface BotController {
	String getTeamName();
	Throttle move(Puck puck, Bot me, Bot rival, boolean haveControl, long millis);
	Color getHomeColor();
	Color getAwayColor();
}

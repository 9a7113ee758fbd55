// Stand-in for the keepaway game's Puck type: the game itself is not part of this project.
package com.torlerix.keepaway;

import org.dyn4j.geometry.Vector2;

public class Puck {
	public Vector2 position = new Vector2(), velocity = new Vector2();
}

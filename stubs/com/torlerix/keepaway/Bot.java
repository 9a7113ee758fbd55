// Stand-in for the keepaway game's Bot type: the game itself is not part of this project.
package com.torlerix.keepaway;

import org.dyn4j.geometry.Vector2;

public class Bot {
	public Vector2 position = new Vector2(), velocity = new Vector2();
	public double direction, angularVelocity;
}

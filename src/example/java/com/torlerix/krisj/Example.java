package com.torlerix.krisj;

import com.torlerix.keepaway.Bot;
import com.torlerix.keepaway.BotController;
import com.torlerix.keepaway.Puck;
import com.torlerix.keepaway.Throttle;

import org.dyn4j.geometry.Vector2;

// Plays the keepaway game's part for one tick: builds the state from the command line,
// asks CPU_HAT for its move and prints the throttle it answers with.
public class Example {

	public static void main(String[] args) {
		if (args.length != 11) {
			System.err.println("usage: Example puckX puckY puckVX puckVY botX botY botVX botVY direction angularVelocity haveControl");
			System.exit(1);
		}
		double[] n = new double[10];
		for (int i = 0; i < 10; i++) n[i] = Double.parseDouble(args[i]);

		BotController controller = new CPU_HAT();
		Throttle throttle = play(controller, Boolean.parseBoolean(args[10]), n);
		System.out.println(controller.getTeamName() + " home " + controller.getHomeColor() + " away " + controller.getAwayColor());
		System.out.println("thrust " + throttle.getThrust() + " torque " + throttle.getTorque());
	}

	// One tick: the state, in the command line's order, handed to the controller.
	static Throttle play(BotController controller, boolean haveControl, double... n) {
		Puck puck = new Puck();
		puck.position = new Vector2(n[0], n[1]);
		puck.velocity = new Vector2(n[2], n[3]);
		Bot me = new Bot();
		me.position = new Vector2(n[4], n[5]);
		me.velocity = new Vector2(n[6], n[7]);
		me.direction = n[8];
		me.angularVelocity = n[9];
		return controller.move(puck, me, new Bot(), haveControl, 16);
	}
}
